// Stand-in for Minecraft's TagsProvider: writes each tag that m_6577_ adds to data/<namespace>/tags/<registry path>/<name>.json.
package net.minecraft.data.tags;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registry;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> tags = new LinkedHashMap<>();

    /**
     * The modId and existingFileHelper arguments are dropped in this stub, while Forge's provider
     * uses the helper to check referenced tags.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registry = registry;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected TagAppender<T> m_206424_(TagKey<T> tag) { return tags.computeIfAbsent(tag, key -> new TagAppender<>()); }

    @Override
    public void run() throws IOException {
        m_6577_(lookupProvider.join());
        for (Map.Entry<TagKey<T>, TagAppender<T>> tag : tags.entrySet()) {
            ResourceLocation id = tag.getKey().location();
            Path file = output.outputFolder().resolve("data/" + id.namespace() + "/tags/" + registry.location().path() + "/" + id.path() + ".json");
            Files.createDirectories(file.getParent());
            // Entries are written without checking that they exist, unlike Minecraft's provider,
            // which fails the run on missing references.
            Files.writeString(file, "{\"values\": [" + String.join(", ", tag.getValue().values) + "]}\n");
        }
    }

    public static class TagAppender<T> {
        private final List<String> values = new ArrayList<>();

        public TagAppender<T> m_255204_(ResourceKey<T> key) {
            values.add("\"" + key.location() + "\"");
            return this;
        }

        public TagAppender<T> m_206428_(TagKey<T> tag) {
            values.add("\"#" + tag.location() + "\"");
            return this;
        }
    }
}
