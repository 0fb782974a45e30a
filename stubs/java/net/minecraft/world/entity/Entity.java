// Stand-in for Minecraft (host).
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public EntityType<?> m_6095_() { return type; }

    public CompoundTag getPersistentData() { return persistentData; }
}
