// Stand-in for Forge's mod loader, the host entry point: constructs a @Mod class by name and posts the load events, once a class.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    private static final Map<String, Object> MODS = new HashMap<>();

    public static synchronized Object load(String className) {
        Object mod = MODS.get(className);
        if (mod == null) {
            try {
                Class<?> type = Class.forName(className);
                if (!type.isAnnotationPresent(Mod.class)) throw new IllegalArgumentException(className + " is not a @Mod class");
                mod = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            MODS.put(className, mod);
            // Only the attribute-creation event is posted, not Forge's other load events.
            FMLJavaModLoadingContext.get().getModEventBus().post(new EntityAttributeCreationEvent());
        }
        return mod;
    }
}
