// Stand-in server side (host): one ServerLevel per dimension, and the console verbs that run each host
// path the mod hooks and report what the host then did.
package net.minecraftforge.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class ConsoleServer implements Function<String, String> {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<String, ServerLevel> levels = new HashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    // construit les mods, enregistre les @EventBusSubscriber, puis les commandes
    public ConsoleServer(List<String> mods, List<String> subscribers) throws ReflectiveOperationException {
        for (String mod : mods) Class.forName(mod).getConstructor().newInstance();
        for (String subscriber : subscribers) MinecraftForge.EVENT_BUS.register(Class.forName(subscriber));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private ServerLevel level(String dimension) {
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(d, registryAccess));
    }

    // the host arguments that no stand-in body reads are passed as null
    public String apply(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "feature":
                    ConfiguredFeature<?, ?> feature = registryAccess.m_175515_(Registries.f_256911_).register(a[2], new ConfiguredFeature<>());
                    return feature.place(level(a[1]), null, null, null) ? "placed" : "not placed";
                default:
                    // une commande, lancée par la console (permission 4)
                    List<String> feedback = new ArrayList<>();
                    dispatcher.execute(line, new CommandSourceStack(level("minecraft:overworld"), 4, c -> feedback.add(c.text())));
                    return String.join("\n", feedback);
            }
        } catch (RuntimeException e) {
            return "error: " + e.getMessage();
        }
    }
}
