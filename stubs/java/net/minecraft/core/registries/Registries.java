// Stand-in for Minecraft (host).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;

public class Registries {
    /**
     * These keys carry only a location; Minecraft's also carry the root registry name.
     */
    public static final ResourceKey<Registry<ConfiguredFeature<?, ?>>> f_256911_ = new ResourceKey<>(new ResourceLocation("worldgen/configured_feature"));
    public static final ResourceKey<Registry<Structure>> f_256944_ = new ResourceKey<>(new ResourceLocation("worldgen/structure"));
}
