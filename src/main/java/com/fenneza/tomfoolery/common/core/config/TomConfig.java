/*
 * Builds one ForgeConfigSpec holding three Ghastinator keys: explosionPower defaults to 4,
 * ignoreInvisibility to false, and despawnConditions to an empty list, under which no dimension
 * matches.
 */
package com.fenneza.tomfoolery.common.core.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The mod's common config.
 */
public class TomConfig {

    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Static fields initialize in textual order. BUILDER must exist before GENERAL defines its
     * keys, and SPEC must be built after that, or the spec would lack those keys.
     */
    public static final General GENERAL = new General(BUILDER);

    public static final ForgeConfigSpec SPEC = BUILDER.build();

    public static class General {
        public final GhastinatorConfig GHASTINATOR;

        General(ForgeConfigSpec.Builder builder) {
            this.GHASTINATOR = new GhastinatorConfig(builder);
        }
    }

    public static class GhastinatorConfig {
        public final ForgeConfigSpec.ConfigValue<Integer> explosionPower;
        public final ForgeConfigSpec.ConfigValue<Boolean> ignoreInvisibility;
        /**
         * Entries of "namespace:path=value"; the Ghastinator despawns in a dimension whose value is
         * above 0.
         */
        public final DimensionConfigValue despawnConditions;

        GhastinatorConfig(ForgeConfigSpec.Builder builder) {
            this.explosionPower = builder.define("ghastinator.explosionPower", 4);
            this.ignoreInvisibility = builder.define("ghastinator.ignoreInvisibility", false);
            // MobTest's resetConfig restores exactly these defaults after every test.
            this.despawnConditions = new DimensionConfigValue(builder.define("ghastinator.despawnConditions", List.of()));
        }
    }
}
