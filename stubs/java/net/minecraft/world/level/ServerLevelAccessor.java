// Stand-in for Minecraft (host).
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();

    default net.minecraft.core.RegistryAccess m_9598_() { return m_6018_().m_9598_(); }
}
