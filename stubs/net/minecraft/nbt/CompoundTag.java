// Stand-in for Minecraft's CompoundTag: named strings (tag type 8) and booleans stored as bytes (type 1).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128359_(String key, String value) { values.put(key, value); }
    public String m_128461_(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void m_128379_(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Byte b && b != 0; }

    /**
     * Minecraft treats type 99 as any number, but in this stub type 99 never matches.
     */
    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        return value != null && type == (value instanceof Byte ? 1 : 8);
    }
}
