// Stand-in for Minecraft's Ghast: a hostile mob with a charging flag and an explosion power.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Ghast extends Mob implements Enemy {
    public boolean charging;

    public Ghast(EntityType<? extends Ghast> type, Level level) { super(type, level); }

    public void m_32758_(boolean charging) { this.charging = charging; }

    /**
     * Always 1 here, while Minecraft's returns a saved value for each ghast, 1 by default.
     */
    public int m_32751_() { return 1; }
}
