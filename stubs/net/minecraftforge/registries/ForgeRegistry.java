// Stand-in for Forge's ForgeRegistry: an ordered map of names and values.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();

    @Override
    public void register(ResourceLocation key, V value) { values.put(key, value); }

    @Override
    public ResourceLocation getKey(V value) {
        for (Map.Entry<ResourceLocation, V> entry : values.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }

    @Override
    public boolean containsKey(ResourceLocation key) { return values.containsKey(key); }

    @Override
    public V getValue(ResourceLocation key) { return values.get(key); }

    @Override
    public boolean containsValue(V value) { return values.containsValue(value); }

    @Override
    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
