// Stand-in for Minecraft's TamableAnimal: an animal that can have an owner.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Holds no owner or tame state, unlike Minecraft's class.
 */
public abstract class TamableAnimal extends AgeableMob {
    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
}
