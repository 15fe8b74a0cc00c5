// Stand-in for Minecraft's ChunkGenerator: passed to tree growers.
package net.minecraft.world.level.chunk;

public class ChunkGenerator {}
