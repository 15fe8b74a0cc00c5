// Stand-in for Minecraft's Blocks: the blocks the mod, the example and the tests use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", false);
    public static final Block STONE = new Block("stone", true);
    public static final Block WATER = new Block("water", false);
    public static final Block OAK_LOG = new Block("oak_log", true);
    public static final Block f_50493_ = new Block("dirt", true);
    public static final Block f_50081_ = new Block("torch", false);
    public static final Block f_50082_ = new WallTorchBlock();
    public static final Block f_50142_ = new Block("nether_portal", false);
    public static final Block f_50446_ = new Block("end_gateway", false);
}
