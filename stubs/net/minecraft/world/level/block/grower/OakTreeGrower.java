// Stand-in for Minecraft's OakTreeGrower: grows a trunk of oak logs up from the position it is given.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class OakTreeGrower extends AbstractTreeGrower {
    @Override
    public boolean m_213817_(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Five logs, no leaves and it always succeeds, while Minecraft's tree varies and can fail.
        for (int i = 0; i < 5; i++) level.m_7731_(new BlockPos(pos.x(), pos.y() + i, pos.z()), Blocks.OAK_LOG.m_49966_(), 3);
        return true;
    }
}
