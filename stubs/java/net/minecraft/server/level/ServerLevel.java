// Stand-in for Minecraft (host).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    public final List<Entity> entities = new ArrayList<>();

    public ServerLevel(String dimension, RegistryAccess registryAccess) {
        super(new ResourceKey<>(new ResourceLocation(dimension)), registryAccess);
    }

    public ServerLevel m_6018_() { return this; }

    /**
     * No duplicate check; Minecraft refuses an entity whose UUID the level already holds.
     */
    public boolean addFreshEntity(Entity entity) { return addEntity(entity); }

    // l'entité rejoint le niveau sauf si EntityJoinLevelEvent est annulé
    private boolean addEntity(Entity entity) {
        return !MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)) && entities.add(entity);
    }
}
