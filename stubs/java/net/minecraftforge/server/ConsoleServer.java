// Stand-in server (host): its levels, and console verbs that run the host paths the mod hooks.
package net.minecraftforge.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.commands.SummonCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.random.WeightedRandomList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ConsoleServer implements Function<String, String> {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<String, ServerLevel> levels = new HashMap<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    // construit les mods, enregistre les @EventBusSubscriber, puis les commandes
    public ConsoleServer(List<String> mods, List<String> subscribers) throws ReflectiveOperationException {
        for (String mod : mods) Class.forName(mod).getConstructor().newInstance();
        for (String subscriber : subscribers) MinecraftForge.EVENT_BUS.register(Class.forName(subscriber));
        // The event is posted once here, while Forge posts it again on each data reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    private ServerLevel level(String dimension) {
        // Any dimension id gets a new level on first use, whereas a real server has only its
        // registered dimensions.
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(d, registryAccess));
    }

    private Entity entity(String dimension, String type) {
        return new Entity(new EntityType<>(type), level(dimension));
    }

    private static ItemStack item(String id) {
        return new ItemStack(BuiltInRegistries.f_257033_.register(id, new Item()));
    }

    // the host arguments that no stand-in body reads are passed as null
    public String apply(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            return switch (a[0]) {
                case "feature" -> registryAccess.m_175515_(Registries.f_256911_).register(a[2], new ConfiguredFeature<>())
                        .place(level(a[1]), null, null, null) ? "placed" : "not placed";
                case "structure" -> {
                    StructureStart start = new StructureStart(registryAccess.m_175515_(Registries.f_256944_).register(a[2], new Structure()));
                    start.placeInChunk(level(a[1]), new StructureManager(level(a[1])), null, null, null, null);
                    yield start.piecesPlaced ? "pieces placed" : "not placed";
                }
                case "chunkgen" -> {
                    // une région de génération et un biome dont les réglages de spawn contiennent ces types
                    ServerLevel level = level(a[1]);
                    List<MobSpawnSettings.SpawnerData> spawners = Arrays.stream(a, 2, a.length).map(id -> new MobSpawnSettings.SpawnerData(new EntityType<>(id))).toList();
                    int before = level.entities.size();
                    NaturalSpawner.spawnMobsForChunkGeneration(() -> level, new Holder.Reference<>(new Biome(new MobSpawnSettings(Map.of(MobCategory.CREATURE, new WeightedRandomList<>(spawners))))), null, null);
                    yield "spawned: " + level.entities.subList(before, level.entities.size()).stream().map(e -> EntityType.m_20613_(e.m_6095_())).toList();
                }
                case "spawn" -> level(a[1]).addFreshEntity(entity(a[1], a[2])) ? "added" : "refused";
                // une entité chargée avec son chunk : seulement l'événement
                case "load" -> MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity(a[1], a[2]), level(a[1]))) ? "cancelled" : "joined";
                case "summon" -> {
                    CommandSourceStack source = new CommandSourceStack(level(a[1]), Integer.parseInt(a[2]), feedback -> {});
                    yield level(a[1]).addFreshEntity(SummonCommand.createEntity(source, new Holder.Reference<>(new EntityType<>(a[3])), null, null, true)) ? "summoned" : "refused";
                }
                case "loot" -> {
                    List<ResourceLocation> handedOut = new ArrayList<>();
                    new LootTable(new ResourceLocation(a[2]), Arrays.stream(a, 3, a.length).map(ConsoleServer::item).toList())
                            .getRandomItems(new LootParams(level(a[1]), Map.of()), 0, stack -> handedOut.add(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_())));
                    yield "handed out: " + handedOut;
                }
                case "use" -> {
                    // le clic droit d'un joueur, l'objet en main
                    ServerLevel level = level(a[1]);
                    ItemStack stack = item(a[3]);
                    PlayerInteractEvent click = switch (a[2]) {
                        case "block" -> new PlayerInteractEvent.RightClickBlock(level, stack);
                        case "item" -> new PlayerInteractEvent.RightClickItem(level, stack);
                        default -> new PlayerInteractEvent.EntityInteract(level, stack);
                    };
                    yield MinecraftForge.EVENT_BUS.post(click) ? "cancelled" : "used";
                }
                default -> {
                    // une commande, lancée par la console (permission 4)
                    List<String> feedback = new ArrayList<>();
                    dispatcher.execute(line, new CommandSourceStack(level("minecraft:overworld"), 4, c -> feedback.add(c.text())));
                    yield String.join("\n", feedback);
                }
            };
        } catch (RuntimeException e) {
            return "error: " + e.getMessage();
        }
    }
}
