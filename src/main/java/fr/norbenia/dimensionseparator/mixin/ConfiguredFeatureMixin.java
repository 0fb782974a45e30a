/*
 * Injects at the start of ConfiguredFeature.place. When the feature's id is blocked under
 * "features" for the dimension being generated, it sets the return value to false, so place
 * returns without placing. The dimension comes from the world-gen context's m_6018_() level.
 */
package fr.norbenia.dimensionseparator.mixin;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ConfiguredFeature.class)
public class ConfiguredFeatureMixin {

    @Inject(method = "place", at = @At("HEAD"), cancellable = true)
    private void preventNamespaceGen(WorldGenLevel context, ChunkGenerator chunkGenerator, RandomSource random, BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        ResourceKey<Level> dim = context.m_6018_().m_46472_();

        // The cast through Object lets the mixin treat itself as the target ConfiguredFeature. A
        // feature with no id in that registry yields null and is placed normally.
        ResourceLocation id = context.m_9598_()
                .m_175515_(Registries.f_256911_)
                .m_7981_((ConfiguredFeature<?, ?>) (Object) this);

        if (id != null) {
            if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "features")) cir.setReturnValue(false);
        }
    }
}
