/*
 * Passes the given explosion power straight to LargeFireball. MobTest shows that the Ghastinator's
 * shots take the power from TomConfig at the time of each shot.
 */
package com.fenneza.tomfoolery.common.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.level.Level;

/**
 * The Ghastinator's fireball: a large fireball with the explosion power it is given.
 */
public class HugeFireball extends LargeFireball {

    public HugeFireball(Level level, LivingEntity shooter, double x, double y, double z, int explosionPower) {
        super(level, shooter, x, y, z, explosionPower);
    }
}
