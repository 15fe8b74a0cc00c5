/*
 * Creates a damage source for grenade hits, naming the grenade as direct cause and the optional
 * shooter as indirect cause.
 */
package com.fenneza.tomfoolery.common.util;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.entity.Entity;

public class TomDamageSource {

    public static DamageSource grenadeImpact(Entity grenade, @Nullable Entity shooter) {
        // A new source is built on each call.
        return (new IndirectEntityDamageSource("tomfoolery.grenade_impact", grenade, shooter)).m_19366_();
    }
}
