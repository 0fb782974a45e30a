/*
 * Cancels StructureStart.placeInChunk for structures blocked under "structures" in the generating
 * dimension. The structure's id is looked up in the Registries.f_256944_ registry from the level's
 * registry access, using the value this start returns from m_226861_(). The check runs once per
 * chunk call, so each chunk a structure spans is skipped separately.
 */
package fr.norbenia.dimensionseparator.mixin;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StructureStart.class)
public class StructureStartMixin {

    @Inject(method = "placeInChunk", at = @At("HEAD"), cancellable = true)
    private void blockStructure(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, CallbackInfo ci) {
        ResourceKey<Level> dim = level.m_6018_().m_46472_();

        ResourceLocation id = level.m_9598_()
                .m_175515_(Registries.f_256944_)
                .m_7981_(((StructureStart) (Object) this).m_226861_());

        // A structure with no registered id is placed normally.
        if (id == null) return;

        if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "structures")) ci.cancel();
    }
}
