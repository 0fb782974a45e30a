// Stand-in for Minecraft (host).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Booleans only; Minecraft's tag holds any tag type.
     */
    private final Map<String, Boolean> tags = new HashMap<>();

    public void m_128379_(String key, boolean value) { tags.put(key, value); }

    public boolean m_128471_(String key) { return tags.getOrDefault(key, false); }

    public void m_128473_(String key) { tags.remove(key); }
}
