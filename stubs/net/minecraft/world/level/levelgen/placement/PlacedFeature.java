// Stand-in for Minecraft's PlacedFeature: the type of the placed-feature registry.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {}
