// Stand-in for Minecraft's LookControl: turns its mob towards a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Turns instantly, while Minecraft's turns over later ticks.
     */
    public void m_24946_(double x, double y, double z) { mob.lookAt(x, y, z); }

    protected boolean m_8106_() { return true; }
}
