// Stand-in for Minecraft (host).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public record Entity(EntityType<?> m_6095_, Level m_9236_, CompoundTag getPersistentData) {
    public Entity(EntityType<?> type, Level level) { this(type, level, new CompoundTag()); }
}
