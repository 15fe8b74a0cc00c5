/*
 * Creates a custom registry of grenade types with one built-in entry, EXPLOSIVE. EXPLOSIVE damages
 * any entity a round hits and, on the server, explodes at the round's position. getOrDefault turns
 * a stored name back into a type.
 */
package com.fenneza.tomfoolery.common.core.registry;

import com.fenneza.tomfoolery.Tomfoolery;
import com.fenneza.tomfoolery.common.core.registry.types.GrenadeType;
import com.fenneza.tomfoolery.common.entity.GrenadeRoundEntity;
import com.fenneza.tomfoolery.common.util.TomDamageSource;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryBuilder;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's own registry of grenade types.
 */
public class TomGrenadeTypes {

    private static final double EXPLOSIVE_SAFETY_DIST = 4.0D;
    private static final float EXPLOSIVE_IMPACT_DAMAGE = 5.0F;
    private static final float EXPLOSIVE_POWER = 2.0F;

    public static final DeferredRegister<GrenadeType> GRENADE_TYPES = DeferredRegister.create(new ResourceLocation(Tomfoolery.MOD_ID, "grenade_types"), Tomfoolery.MOD_ID);

    /**
     * makeRegistry must run before GRENADE_TYPES is registered on the mod bus. Static
     * initialization guarantees this, because it runs when Tomfoolery's constructor first touches
     * GRENADE_TYPES.
     */
    public static final Supplier<IForgeRegistry<GrenadeType>> GRENADE_TYPE_REGISTRY = GRENADE_TYPES.makeRegistry(RegistryBuilder::new);

    /**
     * Safety distance 4.0 with trace particle f_123796_. ProjectileTest expects a round landing
     * about one block from its start to leave stone intact, and one falling about seven blocks to
     * destroy it.
     */
    public static final RegistryObject<GrenadeType> EXPLOSIVE = GRENADE_TYPES.register("explosive", () -> new GrenadeType(EXPLOSIVE_SAFETY_DIST, ParticleTypes.f_123796_) {
        @Override
        public void onEntityImpact(GrenadeRoundEntity grenade, @Nullable Entity owner, Level level, EntityHitResult hitResult) {
            // The hit entity takes 5.0 damage from a source whose direct entity is the grenade and
            // whose causing entity is the owner parameter, which may be null.
            hitResult.m_82443_().m_6469_(TomDamageSource.grenadeImpact(grenade, owner), EXPLOSIVE_IMPACT_DAMAGE);
        }

        @Override
        public void generalImpact(GrenadeRoundEntity grenade, @Nullable Entity owner, Level level, HitResult hitResult) {
            if (!level.f_46443_) {
                // Explodes with power 2.0 and TNT interaction at the grenade's own coordinates;
                // nothing happens when the level's f_46443_ flag is set.
                level.m_254849_(grenade, grenade.m_20185_(), grenade.m_20186_(), grenade.m_20189_(), EXPLOSIVE_POWER, Level.ExplosionInteraction.TNT);
            }
        }
    });

    /**
     * The registered type of that name, else EXPLOSIVE.
     */
    public static GrenadeType getOrDefault(ResourceLocation name) {
        IForgeRegistry<GrenadeType> registry = GRENADE_TYPE_REGISTRY.get();
        return registry.containsKey(name) ? registry.getValue(name) : EXPLOSIVE.get();
    }
}
