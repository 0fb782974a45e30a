/*
 * Adds a command tree rooted at the dimensionseparator literal whenever Forge fires its
 * command-registration event. Its reload child calls DimensionSeparatorConfig.load() and then
 * passes a confirmation text to the source that ran it, through m_288197_.
 */
package fr.norbenia.dimensionseparator;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

// /dimensionseparator reload (permission 2) : recharge la config sans redémarrer
public class DimensionSeparatorCommands {

    public DimensionSeparatorCommands() {
        // Registers this instance, so the non-static handler below receives events only once an
        // object has been built.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("dimensionseparator")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("reload").executes(context -> {
                    // en cas d'erreur, load() la journalise et garde les règles précédentes
                    DimensionSeparatorConfig.load();
                    // Sent after every load() call, so it does not tell a parsed file from a
                    // failed one.
                    context.getSource().m_288197_(() -> Component.m_237113_("Config DimensionSeparator rechargée"), true);
                    return 1;
                })));
    }
}
