/*
 * Resource keys for the tomfoolery:cake_ore and tomfoolery:ore_ore placed features. TomfooleryTest
 * expects the generated overworld_ores tag to list them in this order.
 */
package com.fenneza.tomfoolery.datagen.worldgen;

import com.fenneza.tomfoolery.Tomfoolery;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The keys of the mod's placed features.
 */
public class TomFeatureProvider {

    public static final ResourceKey<PlacedFeature> PLACED_CAKE_ORE = ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation(Tomfoolery.MOD_ID, "cake_ore"));
    public static final ResourceKey<PlacedFeature> PLACED_ORE_ORE = ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation(Tomfoolery.MOD_ID, "ore_ore"));
}
