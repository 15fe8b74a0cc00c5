/*
 * Boots the mod. The constructor hands the entity and grenade-type deferred registers to the mod
 * event bus and registers the common config spec. It then subscribes this instance to the mod bus
 * and the class to the Forge bus. The instance methods therefore receive attribute-creation and
 * data-gathering events, while the static join handler receives game events and gives creepers a
 * chest-hiding goal.
 */
package com.fenneza.tomfoolery;

import com.fenneza.tomfoolery.common.core.config.TomConfig;
import com.fenneza.tomfoolery.common.core.registry.TomEntities;
import com.fenneza.tomfoolery.common.core.registry.TomGrenadeTypes;
import com.fenneza.tomfoolery.common.entity.living.BuffcatEntity;
import com.fenneza.tomfoolery.common.entity.living.Ghastinator;
import com.fenneza.tomfoolery.common.entity.living.ai.CreeperChestHideGoal;
import com.fenneza.tomfoolery.datagen.tag.TomPlacedFeatureTagsProvider;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers its entity types, grenade types and config, and listens for
 * attribute creation, data gathering and creepers joining a level.
 */
@Mod(Tomfoolery.MOD_ID)
public class Tomfoolery {

    public static final String MOD_ID = "tomfoolery";

    /**
     * Goal priority, movement speed and search range passed to every CreeperChestHideGoal; all
     * creepers share the same three values.
     */
    private static final int CREEPER_HIDE_PRIORITY = 3;
    private static final double CREEPER_HIDE_SPEED = 1.0D;
    private static final int CREEPER_HIDE_RANGE = 16;

    public Tomfoolery() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        TomEntities.ENTITY_TYPES.register(modBus);
        TomGrenadeTypes.GRENADE_TYPES.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TomConfig.SPEC);
        // Registering the instance subscribes only its non-static @SubscribeEvent methods, and
        // registering the class on the next line subscribes only static ones, so each handler must
        // keep the matching modifier or it never fires.
        modBus.register(this);
        MinecraftForge.EVENT_BUS.register(Tomfoolery.class);
    }

    @SubscribeEvent
    public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // TomfooleryTest expects these attribute sets to give Attributes.f_22276_ the value 75.0
        // for the buffcat and 200.0 for the Ghastinator.
        event.put(TomEntities.BUFFCAT.get(), BuffcatEntity.createBuffcatAttributes().m_22265_());
        event.put(TomEntities.GHASTINATOR.get(), Ghastinator.createGhastinatorAttributes().m_22265_());
    }

    @SubscribeEvent
    public void onGatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        // The tags provider is added only when event.includeServer() is true.
        generator.addProvider(event.includeServer(), new TomPlacedFeatureTagsProvider(generator, event.getLookupProvider(), event.getExistingFileHelper()));
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // The goal is added only when the level's f_46443_ flag is false; TomfooleryTest expects a
        // ServerLevel creeper to get it and a plain Level creeper not to.
        if (!event.getLevel().f_46443_ && event.getEntity() instanceof Creeper creeper) {
            creeper.f_21345_.m_25352_(CREEPER_HIDE_PRIORITY, new CreeperChestHideGoal(creeper, CREEPER_HIDE_SPEED, CREEPER_HIDE_RANGE));
        }
    }
}
