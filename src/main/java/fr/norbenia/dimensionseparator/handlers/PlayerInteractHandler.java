/*
 * Cancels right-clicks on blocks, item use and entity interaction on the server when the item in
 * the event's stack is blocked under "items" in that dimension. The three listeners only filter
 * out client levels and then share checkAndBlock, so the rule is the same for all three.
 */
package fr.norbenia.dimensionseparator.handlers;

import fr.norbenia.dimensionseparator.DimensionSeparatorConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dimensionseparator")
public class PlayerInteractHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        checkAndBlock(event, level);
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        checkAndBlock(event, level);
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        checkAndBlock(event, level);
    }

    /**
     * The item's id comes from BuiltInRegistries.f_257033_, and a null id skips the check. The
     * id's m_135827_() value is passed as the namespace, and the full id string is matched against
     * the id lists.
     */
    private static void checkAndBlock(PlayerInteractEvent event, ServerLevel level) {
        Item item = event.getItemStack().m_41720_();
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
        if (id == null) return;

        ResourceKey<Level> dim = level.m_46472_();
        if (DimensionSeparatorConfig.shouldBlock(dim, id.m_135827_(), id.toString(), "items")) {
            event.setCanceled(true);
        }
    }
}
