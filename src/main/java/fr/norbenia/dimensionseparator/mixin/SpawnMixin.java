package fr.norbenia.dimensionseparator.mixin;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import java.util.Arrays;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NaturalSpawner.class)
public class SpawnMixin {

    // annule le spawn à la génération du chunk si le biome contient un mob bloqué
    @Inject(method = "spawnMobsForChunkGeneration", at = @At("HEAD"), cancellable = true)
    private static void blockBiomeSpawn(ServerLevelAccessor levelAccessor, Holder<Biome> biome, ChunkPos chunkPos, RandomSource random, CallbackInfo ci) {
        // A generation region here: its ServerLevel gives the dimension key.
        ServerLevel level = levelAccessor.m_6018_();

        ResourceKey<Level> dim = level.m_46472_();

        // Récupère les settings de spawn du biome
        MobSpawnSettings mobSettings = biome.m_203334_().m_47518_();

        // Vérifie si au moins un mob du biome est banni
        boolean shouldBlock = Arrays.stream(MobCategory.values())
                .flatMap(category -> mobSettings.m_151798_(category).m_146338_().stream())
                .anyMatch(spawnerData -> {
                    ResourceLocation id = EntityType.m_20613_(spawnerData.f_48404_);
                    return id != null && DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "mobs");
                });

        // Only spawning at chunk generation is cancelled here. Mobs added later still go through
        // the MobMixin checks.
        if (shouldBlock) ci.cancel();
    }
}
