// Stand-in for Minecraft's DamageSources: the shared damage sources.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource genericKill = new DamageSource("genericKill", null, null);

    public DamageSource m_287172_() { return genericKill; }
}
