// Stand-in for Minecraft (host).
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.Map;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public record MobSpawnSettings(Map<MobCategory, WeightedRandomList<MobSpawnSettings.SpawnerData>> spawners) {
    public WeightedRandomList<SpawnerData> m_151798_(MobCategory category) {
        return spawners.getOrDefault(category, new WeightedRandomList<>(List.of()));
    }

    public static class SpawnerData {
        public final EntityType<?> f_48404_;

        /**
         * Only the type; Minecraft's spawner data also has weight and group size.
         */
        public SpawnerData(EntityType<?> type) { f_48404_ = type; }
    }
}
