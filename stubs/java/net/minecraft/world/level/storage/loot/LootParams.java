// Stand-in for Minecraft (host).
package net.minecraft.world.level.storage.loot;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public record LootParams(ServerLevel m_287182_, Map<LootContextParam<?>, Object> params) {
    @SuppressWarnings("unchecked")
    public <T> T m_287251_(LootContextParam<T> param) { return (T) params.get(param); }
}
