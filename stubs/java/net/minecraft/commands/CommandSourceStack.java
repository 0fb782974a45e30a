// Stand-in for Minecraft (host).
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel m_81372_, int permission, Consumer<Component> feedback) {
    public boolean m_6761_(int level) { return permission >= level; }

    /**
     * The flag is ignored; Minecraft also tells other operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) { feedback.accept(message.get()); }
}
