/*
 * Generates placed-feature tag data for the tomfoolery namespace: the cake and ore placed features
 * go into an overworld-ores tag, which is then nested inside a broader ores tag. The overridden
 * hook fills both tags through two helpers, each of which fetches a tag's builder and appends
 * entries to it.
 */
package com.fenneza.tomfoolery.datagen.tag;

import com.fenneza.tomfoolery.common.tags.TomTags;
import com.fenneza.tomfoolery.datagen.worldgen.TomFeatureProvider;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TomPlacedFeatureTagsProvider extends TagsProvider<PlacedFeature> {

    public TomPlacedFeatureTagsProvider(DataGenerator dataGen, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(dataGen.getPackOutput(), Registries.f_256988_, lookupProvider, "tomfoolery", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider holderLookup) {
        // Any exception is caught and printed, so a failure leaves the tags partly filled instead
        // of stopping generation.
        try {
            addAll(TomTags.PlacedFeatures.OVERWORLD_ORES, List.of(TomFeatureProvider.PLACED_CAKE_ORE, TomFeatureProvider.PLACED_ORE_ORE));

            // The overworld tag is added as a nested entry, so the ores tag picks up both features
            // through it.
            addTags(TomTags.PlacedFeatures.ORES, TomTags.PlacedFeatures.OVERWORLD_ORES);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void addAll(TagKey<PlacedFeature> path, List<ResourceKey<PlacedFeature>> features) {
        var tag = m_206424_(path);
        features.forEach(tag::m_255204_);
    }

    @SafeVarargs
    protected final void addTags(TagKey<PlacedFeature> path, TagKey<PlacedFeature>... tags) {
        var tag = m_206424_(path);

        for (TagKey<PlacedFeature> tagKey : tags) {
            tag.m_206428_(tagKey);
        }
    }
}
