// Stand-in for Minecraft's TheEndGatewayBlockEntity: lets any live entity teleport, to its exit when it has one.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class TheEndGatewayBlockEntity extends BlockEntity {
    public BlockPos exitPortal;

    public TheEndGatewayBlockEntity(BlockPos pos) { super(pos); }

    /**
     * Minecraft's also turns away spectators and entities on portal cooldown.
     */
    public static boolean m_59940_(Entity entity) { return entity.m_6084_(); }

    public static void m_155828_(Level level, BlockPos pos, BlockState state, Entity entity, TheEndGatewayBlockEntity gateway) {
        BlockPos exit = gateway.exitPortal;
        // Minecraft's looks for an exit when none is set.
        if (exit != null) entity.m_6034_(exit.x() + 0.5, exit.y(), exit.z() + 0.5);
    }
}
