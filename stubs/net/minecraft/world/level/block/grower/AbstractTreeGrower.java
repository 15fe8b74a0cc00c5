// Stand-in for Minecraft's AbstractTreeGrower: grows a tree at a position.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public abstract class AbstractTreeGrower {
    /**
     * Abstract here, while Minecraft's grows a feature that each subclass chooses.
     */
    public abstract boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random);
}
