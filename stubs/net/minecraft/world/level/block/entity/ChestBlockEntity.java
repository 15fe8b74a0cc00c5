// Stand-in for Minecraft's ChestBlockEntity: a chest.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

/**
 * Holds no items, unlike Minecraft's chest.
 */
public class ChestBlockEntity extends BlockEntity {
    public ChestBlockEntity(BlockPos pos) { super(pos); }
}
