// Stand-in for Minecraft's WallTorchBlock: a torch on a wall, facing out of it.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class WallTorchBlock extends Block {
    public static final DirectionProperty f_58119_ = new DirectionProperty();

    public WallTorchBlock() { super("wall_torch", false); }
}
