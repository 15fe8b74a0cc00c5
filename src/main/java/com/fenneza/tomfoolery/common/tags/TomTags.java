/*
 * Placed-feature tag keys in the tomfoolery namespace. Data generation writes ores.json as a
 * single reference to #tomfoolery:overworld_ores, and that tag lists tomfoolery:cake_ore and
 * tomfoolery:ore_ore.
 */
package com.fenneza.tomfoolery.common.tags;

import com.fenneza.tomfoolery.Tomfoolery;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class TomTags {

    public static class PlacedFeatures {
        public static final TagKey<PlacedFeature> OVERWORLD_ORES = tag("overworld_ores");
        public static final TagKey<PlacedFeature> ORES = tag("ores");

        private static TagKey<PlacedFeature> tag(String name) {
            return TagKey.m_203882_(Registries.f_256988_, new ResourceLocation(Tomfoolery.MOD_ID, name));
        }
    }
}
