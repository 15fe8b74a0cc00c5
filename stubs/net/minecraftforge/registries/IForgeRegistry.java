// Stand-in for Forge's IForgeRegistry: values by name, both ways.
package net.minecraftforge.registries;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);
    ResourceLocation getKey(V value);
    boolean containsKey(ResourceLocation key);
    V getValue(ResourceLocation key);
    boolean containsValue(V value);
    Set<ResourceLocation> getKeys();
}
