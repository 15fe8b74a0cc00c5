// Stand-in for Minecraft's ParticleTypes: the particles the mod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123795_ = new SimpleParticleType();
    public static final SimpleParticleType f_123796_ = new SimpleParticleType();
}
