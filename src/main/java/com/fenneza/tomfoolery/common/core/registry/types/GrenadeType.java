/*
 * Holds a grenade round's fixed settings and three impact hooks. A plain instance works as is, as
 * ProjectileTest shows by registering one with safety distance 0.0. A subclass can override only
 * the hooks it needs, as EXPLOSIVE overrides the entity and general hooks but not the block one.
 */
package com.fenneza.tomfoolery.common.core.registry.types;

import com.fenneza.tomfoolery.common.entity.GrenadeRoundEntity;

import javax.annotation.Nullable;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * What a grenade round does: its safety distance, the particle it trails, and its impact hooks,
 * which do nothing unless a type overrides them.
 */
public class GrenadeType {

    /**
     * ProjectileTest shows that a round hitting a block within this distance of its start does not
     * break the block. It is fixed at construction.
     */
    private final double safetyDist;
    private final SimpleParticleType traceParticle;

    public GrenadeType(double safetyDist, SimpleParticleType traceParticle) {
        this.safetyDist = safetyDist;
        this.traceParticle = traceParticle;
    }

    public double getSafetyDist() {
        return this.safetyDist;
    }

    public SimpleParticleType getTraceParticle() {
        return this.traceParticle;
    }

    public void onEntityImpact(GrenadeRoundEntity grenade, @Nullable Entity owner, Level level, EntityHitResult hitResult) {}

    public void onBlockImpact(GrenadeRoundEntity grenade, @Nullable Entity owner, Level level, BlockHitResult hitResult) {}

    public void generalImpact(GrenadeRoundEntity grenade, @Nullable Entity owner, Level level, HitResult hitResult) {}
}
