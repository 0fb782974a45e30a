// Stand-in for Minecraft (host).
package net.minecraft.world.level;

import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

public final class NaturalSpawner {
    // un mob par spawner de chaque catégorie du biome, ajouté par le niveau donné
    public static void spawnMobsForChunkGeneration(ServerLevelAccessor level, Holder<Biome> biome, ChunkPos chunkPos, RandomSource random) {
        for (MobCategory category : MobCategory.values())
            for (MobSpawnSettings.SpawnerData data : biome.m_203334_().m_47518_().m_151798_(category).m_146338_())
                level.m_6018_().addFreshEntity(new Entity(data.f_48404_, level.m_6018_()));
    }
}
