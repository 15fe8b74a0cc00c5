/*
 * Checks the start-up wiring end to end: registry entries, attribute values, the creeper goal
 * hook, and the placed-feature tags written by data generation.
 */
package com.fenneza.tomfoolery;

import static org.junit.jupiter.api.Assertions.*;

import com.fenneza.tomfoolery.common.core.registry.TomEntities;
import com.fenneza.tomfoolery.common.core.registry.TomGrenadeTypes;
import com.fenneza.tomfoolery.common.entity.GrenadeRoundEntity;
import com.fenneza.tomfoolery.common.entity.InstaSaplingEntity;
import com.fenneza.tomfoolery.common.entity.LaunchedTorch;
import com.fenneza.tomfoolery.common.entity.living.BuffcatEntity;
import com.fenneza.tomfoolery.common.entity.living.Ghastinator;
import com.fenneza.tomfoolery.common.entity.living.ai.CreeperChestHideGoal;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TomfooleryTest {

    @Test
    void modStartRegistersTypesAttributesAndTheCreeperGoalOnServerLevelsOnly() {
        ServerLevel level = TestWorld.load();
        // Building each type with m_20615_ proves both that the name is registered and that its
        // factory makes the expected class.
        Map.of("launched_torch", LaunchedTorch.class, "grenade_round", GrenadeRoundEntity.class, "insta_sapling", InstaSaplingEntity.class,
                "buffcat", BuffcatEntity.class, "ghastinator", Ghastinator.class).forEach((name, type) ->
                assertInstanceOf(type, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(Tomfoolery.MOD_ID, name)).m_20615_(level)));
        assertTrue(TomGrenadeTypes.GRENADE_TYPE_REGISTRY.get().containsKey(new ResourceLocation(Tomfoolery.MOD_ID, "explosive")));
        // 75.0 and 200.0 come from the attribute sets put in onEntityAttributeCreation.
        assertEquals(75.0D, TomEntities.BUFFCAT.get().attributes.getValue(Attributes.f_22276_));
        assertEquals(200.0D, TomEntities.GHASTINATOR.get().attributes.getValue(Attributes.f_22276_));

        Creeper serverCreeper = TestWorld.add(level, EntityType.CREEPER.m_20615_(level), 0, 0, 0, 0, 0, 0);
        // The creeper in a plain Level must not get the goal, while the ServerLevel creeper must,
        // following the f_46443_ check in onEntityJoinLevel.
        Level client = new Level();
        Creeper clientCreeper = TestWorld.add(client, EntityType.CREEPER.m_20615_(client), 0, 0, 0, 0, 0, 0);
        assertTrue(serverCreeper.f_21345_.getAvailableGoals().anyMatch(CreeperChestHideGoal.class::isInstance));
        assertFalse(clientCreeper.f_21345_.getAvailableGoals().anyMatch(CreeperChestHideGoal.class::isInstance));
    }

    @Test
    void dataGenerationWritesThePlacedFeatureTags(@TempDir Path out) throws IOException {
        TestWorld.load();
        DataGenerator generator = new DataGenerator(out);
        // Posting on the mod bus reaches onGatherData only because the constructor registered the
        // instance there; generator.run() then writes the files.
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator));
        generator.run();
        Path tags = out.resolve("data/tomfoolery/tags/worldgen/placed_feature");
        // The expected JSON is exact text, including spacing, entry order and the trailing
        // newline, so any formatting change in the tag provider breaks these assertions.
        assertEquals("{\"values\": [\"tomfoolery:cake_ore\", \"tomfoolery:ore_ore\"]}\n", Files.readString(tags.resolve("overworld_ores.json")));
        // ores.json holds only a tag reference, so the ores tag resolves through overworld_ores to
        // cake_ore and ore_ore.
        assertEquals("{\"values\": [\"#tomfoolery:overworld_ores\"]}\n", Files.readString(tags.resolve("ores.json")));
    }
}
