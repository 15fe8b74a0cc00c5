// Stand-in for Minecraft's LevelReader: what can be read of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface LevelReader {
    BlockEntity getExistingBlockEntity(BlockPos pos);
}
