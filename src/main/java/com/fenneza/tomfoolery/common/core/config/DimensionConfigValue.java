/*
 * Matches the level's dimension id against the text before each entry's last '=' and parses the
 * text after it. An empty list always yields the fallback.
 */
package com.fenneza.tomfoolery.common.core.config;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * A config list of "namespace:path=value" entries that gives a number for each listed dimension.
 */
public class DimensionConfigValue {

    public final ForgeConfigSpec.ConfigValue<List<? extends String>> entries;

    public DimensionConfigValue(ForgeConfigSpec.ConfigValue<List<? extends String>> entries) {
        this.entries = entries;
    }

    /**
     * The value listed for the level's dimension, else the fallback.
     */
    public double getOrElse(Level level, BlockPos pos, double fallback) {
        String dimension = level.m_46472_().m_135782_().toString();

        for (String entry : this.entries.get()) {
            int split = entry.lastIndexOf('=');

            // Entries with no '=' or a leading '=' give split ≤ 0 and are skipped. The first match
            // wins, so "minecraft:overworld=1" (with '=' at index 19) returns 1.0 and any later
            // duplicate is ignored. A non-numeric value makes Double.parseDouble throw
            // NumberFormatException.
            if (split > 0 && entry.substring(0, split).equals(dimension)) {
                return Double.parseDouble(entry.substring(split + 1));
            }
        }
        return fallback;
    }
}
