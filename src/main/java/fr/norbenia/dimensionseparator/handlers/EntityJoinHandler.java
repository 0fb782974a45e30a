/*
 * Cancels an entity joining a server level when its type id is blocked under "mobs" for that
 * dimension. An entity carrying the DimSepBypass flag, set by SummonCommandMixin, is let through
 * once, and the flag is cleared here.
 */
package fr.norbenia.dimensionseparator.handlers;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dimensionseparator")
public class EntityJoinHandler {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // Client levels are ignored, so the check only runs server-side.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        Entity entity = event.getEntity();

        // flag posé par /summon pour une source autorisée : on laisse passer
        // on efface le tag pour ne pas polluer la mémoire
        if (entity.getPersistentData().m_128471_("DimSepBypass")) {
            // Once the flag is gone, later joins of the same entity are checked like any other.
            entity.getPersistentData().m_128473_("DimSepBypass");
            return;
        }

        ResourceLocation id = EntityType.m_20613_(entity.m_6095_());
        if (id == null) return;

        ResourceKey<Level> dim = level.m_46472_();
        if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "mobs")) {
            event.setCanceled(true);
        }
    }
}
