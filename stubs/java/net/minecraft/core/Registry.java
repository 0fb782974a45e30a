// Stand-in for Minecraft (host).
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    /**
     * Minecraft's register is static and takes the registry as its first argument.
     */
    public <V extends T> V register(String id, V value) { ids.put(value, new ResourceLocation(id)); return value; }

    public ResourceLocation m_7981_(T value) { return ids.get(value); }
}
