/*
 * Declares five entity types on a deferred register that Tomfoolery's constructor attaches to the
 * mod bus. Each supplier runs only when registration fires, so the RegistryObjects are usable only
 * after that. Projectiles use MISC, the buffcat CREATURE and the Ghastinator MONSTER, and the
 * string passed to m_20712_ repeats each registry name.
 */
package com.fenneza.tomfoolery.common.core.registry;

import com.fenneza.tomfoolery.Tomfoolery;
import com.fenneza.tomfoolery.common.entity.GrenadeRoundEntity;
import com.fenneza.tomfoolery.common.entity.InstaSaplingEntity;
import com.fenneza.tomfoolery.common.entity.LaunchedTorch;
import com.fenneza.tomfoolery.common.entity.living.BuffcatEntity;
import com.fenneza.tomfoolery.common.entity.living.Ghastinator;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types. LaunchedTorchEntity and Buffcat are not registered: LaunchedTorch and
 * BuffcatEntity are the fuller classes of each pair.
 */
public class TomEntities {

    /**
     * Entries land in the game's entity type registry under the tomfoolery namespace, for example
     * tomfoolery:buffcat. TomfooleryTest looks up all five names and expects m_20615_ to build an
     * instance of each matching class.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Tomfoolery.MOD_ID);

    public static final RegistryObject<EntityType<LaunchedTorch>> LAUNCHED_TORCH = ENTITY_TYPES.register("launched_torch",
            () -> EntityType.Builder.<LaunchedTorch>m_20704_(LaunchedTorch::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("launched_torch"));

    public static final RegistryObject<EntityType<GrenadeRoundEntity>> GRENADE_ROUND = ENTITY_TYPES.register("grenade_round",
            () -> EntityType.Builder.<GrenadeRoundEntity>m_20704_(GrenadeRoundEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("grenade_round"));

    public static final RegistryObject<EntityType<InstaSaplingEntity>> INSTA_SAPLING = ENTITY_TYPES.register("insta_sapling",
            () -> EntityType.Builder.<InstaSaplingEntity>m_20704_(InstaSaplingEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("insta_sapling"));

    public static final RegistryObject<EntityType<BuffcatEntity>> BUFFCAT = ENTITY_TYPES.register("buffcat",
            () -> EntityType.Builder.<BuffcatEntity>m_20704_(BuffcatEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.7F).m_20712_("buffcat"));

    /**
     * The Ghastinator's builder takes 16.0F and 64.0F, far above the 0.25F pairs of the
     * projectiles and the 0.6F and 0.7F of the buffcat.
     */
    public static final RegistryObject<EntityType<Ghastinator>> GHASTINATOR = ENTITY_TYPES.register("ghastinator",
            () -> EntityType.Builder.<Ghastinator>m_20704_(Ghastinator::new, MobCategory.MONSTER).m_20699_(16.0F, 64.0F).m_20712_("ghastinator"));
}
