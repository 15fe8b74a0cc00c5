// Stand-in for Minecraft's Block: a named block, sturdy or not, with its default state.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final boolean sturdy;
    private final BlockState defaultState = new BlockState(this, Map.of());

    /**
     * One sturdy flag covers all faces here, while Minecraft's checks the shape of each face.
     */
    public Block(String name, boolean sturdy) {
        this.name = name;
        this.sturdy = sturdy;
    }

    public BlockState m_49966_() { return defaultState; }

    public boolean isSturdy() { return sturdy; }

    @Override
    public String toString() { return name; }
}
