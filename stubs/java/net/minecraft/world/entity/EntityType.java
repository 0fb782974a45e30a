// Stand-in for Minecraft (host).
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public class EntityType<T> {
    private final ResourceLocation id;

    public EntityType(String id) { this.id = new ResourceLocation(id); }

    public static ResourceLocation m_20613_(EntityType<?> type) { return type.id; }
}
