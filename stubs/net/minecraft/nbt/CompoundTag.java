/* Stand-in for Minecraft 1.20.1 (the host), not part of the mod. */
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values; a read of a missing key or one of another type answers 0, false or an empty compound. */
public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    /** Int. */
    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /** Float. */
    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    /** Boolean, saved as a byte. */
    public boolean m_128471_(String key) {
        return values.get(key) instanceof Number n && n.byteValue() != 0;
    }

    /** Compound. */
    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public CompoundTag putInt(String key, int value) {
        values.put(key, value);
        return this;
    }

    public CompoundTag putFloat(String key, float value) {
        values.put(key, value);
        return this;
    }

    public CompoundTag putBoolean(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
        return this;
    }

    public CompoundTag put(String key, CompoundTag value) {
        values.put(key, value);
        return this;
    }
}
