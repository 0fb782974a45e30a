/*
 * Reads per-dimension blocking rules from a JSON file into a map keyed by dimension id. The mixins
 * and event handlers then ask it whether a given id in a given category is blocked in a dimension.
 * load() must run before any lookup can find rules: until it succeeds the map is empty, so nothing
 * is blocked and getBypassLevel returns -1. A reload swaps in a whole new map, so callers see
 * either the old rules or the new ones, never a mix of both.
 */
package fr.norbenia.dimensionseparator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DimensionSeparatorConfig {

    private static final Logger LOGGER = LogManager.getLogger("DimensionSeparator");

    /**
     * Rules for one dimension. The five booleans turn checking on per category, and ids are full
     * "namespace:path" strings compared exactly.
     */
    public static class DimConfig {
        String mode = "blacklist";
        /**
         * A negative value turns off the summon bypass for this dimension.
         */
        int bypassLevel = -1;
        Set<String> namespaces = new HashSet<>();
        Set<String> blacklistedIds = new HashSet<>();
        Set<String> whitelistedIds = new HashSet<>();
        boolean features, mobs, loot, items, structures;
    }

    // volatile → visible immédiatement par tous les threads après un rechargement
    private static volatile Map<String, DimConfig> DIMENSIONS = new HashMap<>();
    /**
     * Relative path, resolved against the process working directory.
     */
    private static final Path CONFIG_PATH = Paths.get("config/dimensionseparator.json");

    public static void load() {
        try {
            // A missing file is replaced by the default, which this same pass then reads back.
            if (!Files.exists(CONFIG_PATH)) createDefault();

            JsonObject json = JsonParser.parseString(Files.readString(CONFIG_PATH)).getAsJsonObject();
            // If "dimensions" is absent this is null and the loop throws; the generic catch logs
            // it and the previous map stays in place.
            JsonObject dims = json.getAsJsonObject("dimensions");

            // Construction complète avant assignation → si erreur en cours de route, DIMENSIONS reste intact
            Map<String, DimConfig> newDimensions = new HashMap<>();

            for (String key : dims.keySet()) {
                JsonObject d = dims.getAsJsonObject(key);
                DimConfig cfg = new DimConfig();
                // Any mode string other than "whitelist", typos included, behaves as blacklist in
                // shouldBlock.
                cfg.mode = d.has("mode") ? d.get("mode").getAsString() : "blacklist";
                cfg.bypassLevel = d.has("bypassLevel") ? d.get("bypassLevel").getAsInt() : -1;
                if (d.has("namespaces")) d.getAsJsonArray("namespaces").forEach(e -> cfg.namespaces.add(e.getAsString()));
                if (d.has("blacklistedIds")) d.getAsJsonArray("blacklistedIds").forEach(e -> cfg.blacklistedIds.add(e.getAsString()));
                if (d.has("whitelistedIds")) d.getAsJsonArray("whitelistedIds").forEach(e -> cfg.whitelistedIds.add(e.getAsString()));
                // Unlike mode and the lists, the five category flags are required: a missing one
                // throws and aborts the whole load, not just this dimension.
                cfg.features   = d.get("features").getAsBoolean();
                cfg.mobs       = d.get("mobs").getAsBoolean();
                cfg.loot       = d.get("loot").getAsBoolean();
                cfg.items      = d.get("items").getAsBoolean();
                cfg.structures = d.get("structures").getAsBoolean();
                newDimensions.put(key, cfg);
            }

            DIMENSIONS = newDimensions;

            LOGGER.info("Config chargée : {} dimension(s) configurée(s)", DIMENSIONS.size());

        } catch (JsonParseException e) {
            LOGGER.error("Le fichier de config est invalide (JSON malformé) : {}", CONFIG_PATH, e);
        } catch (Exception e) {
            // Also catches IO errors and wrong JSON types, e.g. a string where an array or object
            // is expected.
            LOGGER.error("Erreur lors du chargement de la config : {}", CONFIG_PATH, e);
        }
    }

    private static void createDefault() throws Exception {
        Files.createDirectories(CONFIG_PATH.getParent());
        String defaultJson = """
{
            "dimensions": {
                "minecraft:overworld": {
                    "mode": "blacklist",
                    "bypassLevel": 2,
                    "namespaces": ["ars_nouveau", "iceandfire"],
                    "blacklistedIds": ["minecraft:zombie"],
                    "whitelistedIds": [],
                    "features": true,
                    "mobs": true,
                    "loot": true,
                    "items": true,
                    "structures": true
                }
            }
        }
""";
        Files.writeString(CONFIG_PATH, defaultJson);
        LOGGER.info("Fichier de config par défaut créé : {}", CONFIG_PATH);
    }

    /**
     * Returns -1 both for an unlisted dimension and for one whose entry has no bypassLevel.
     */
    public static int getBypassLevel(ResourceKey<Level> dim) {
        DimConfig cfg = DIMENSIONS.get(dim.m_135782_().toString());
        if (cfg == null) return -1;
        return cfg.bypassLevel;
    }

    // élément est bloqué ou non dans la dimension à partir du type, du namespace et de l'id
    public static boolean shouldBlock(ResourceKey<Level> dim, String namespace, String id, String type) {
        // The key is dim.m_135782_().toString(), so JSON keys such as minecraft:overworld must
        // match that string exactly.
        DimConfig cfg = DIMENSIONS.get(dim.m_135782_().toString());
        if (cfg == null) return false;

        // listes désactivées pour ce type ? jamais de blocage, quelle que soit la liste
        boolean categoryEnabled = switch (type) {
            // An unknown type string falls to default and is never blocked.
            case "features" -> cfg.features;
            case "mobs" -> cfg.mobs;
            case "loot" -> cfg.loot;
            case "items" -> cfg.items;
            case "structures" -> cfg.structures;
            default -> false;
        };
        if (!categoryEnabled) return false;

        // Blacklisted ids win over whitelisted ids and over the mode.
        if (cfg.blacklistedIds.contains(id)) return true;

        if (cfg.whitelistedIds.contains(id)) return false;

        // Example with the default overworld entry: minecraft:zombie as mobs hits the blacklist
        // and returns true. An ars_nouveau id is blocked because its namespace is listed and the
        // mode is blacklist. minecraft:cow returns false. In whitelist mode the same list would
        // instead block every namespace except ars_nouveau and iceandfire.
        return switch (cfg.mode) {
            case "whitelist" -> !cfg.namespaces.contains(namespace);
            default -> cfg.namespaces.contains(namespace);
        };
    }
}
