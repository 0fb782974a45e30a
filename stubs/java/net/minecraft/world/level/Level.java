// Stand-in for Minecraft (host).
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;

public abstract class Level implements LevelAccessor {
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess) { this.dimension = dimension; this.registryAccess = registryAccess; }

    public ResourceKey<Level> m_46472_() { return dimension; }

    public RegistryAccess m_9598_() { return registryAccess; }
}
