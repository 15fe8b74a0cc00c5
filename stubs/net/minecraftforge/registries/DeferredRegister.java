// Stand-in for Forge's DeferredRegister: makes its entries and puts them in the registry when it is registered to the mod bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final String modId;
    private IForgeRegistry<T> registry;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    /**
     * The name is ignored here, where Forge looks the registry up by it.
     */
    public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modId) { return new DeferredRegister<>(null, modId); }

    public Supplier<IForgeRegistry<T>> makeRegistry(Supplier<RegistryBuilder<T>> builder) {
        registry = new ForgeRegistry<>();
        return () -> registry;
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modId, name);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.add(() -> {
            object.value = supplier.get();
            registry.register(id, object.value);
        });
        return object;
    }

    /**
     * The bus is ignored here, and entries register at once rather than on Forge's RegisterEvent.
     */
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}
