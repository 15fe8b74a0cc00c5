// Stand-in for Minecraft's BlockEntity: a block's data, with Forge's persistent data.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    public final BlockPos pos;
    private final CompoundTag persistentData = new CompoundTag();

    public BlockEntity(BlockPos pos) { this.pos = pos; }

    /**
     * This data is never saved here, unlike Forge's.
     */
    public CompoundTag getPersistentData() { return persistentData; }
}
