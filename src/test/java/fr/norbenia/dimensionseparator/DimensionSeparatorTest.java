/*
 * Each test types lines into one console shared by the class and compares the single string
 * answered. Tests change the rules by rewriting config/dimensionseparator.json and reloading. The
 * file is deleted before start, so the server begins from its own default, which the cases show
 * blocks iceandfire and ars_nouveau ids in the overworld. After each test the file is deleted and
 * reloaded, so the next test sees the defaults again.
 */
package fr.norbenia.dimensionseparator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Function;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// every job through the stand-in server's console, started once, as a user types it
class DimensionSeparatorTest {
    private static final Path CONFIG = Paths.get("config/dimensionseparator.json");
    /**
     * All five categories are on; switchOff flips one by plain text replacement, so each key must
     * appear exactly as "name": true, spacing included.
     */
    private static final String FLAGS = "\"features\": true, \"mobs\": true, \"loot\": true, \"items\": true, \"structures\": true";
    /**
     * Set once in start; Launcher.start returns the same function on later calls, so every test
     * talks to one server and its current rules.
     */
    private static Function<String, String> console;

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(CONFIG);
        console = Launcher.start();
    }

    // chaque test repart de la config par défaut
    @AfterEach
    void restoreDefault() throws IOException {
        // Files.delete throws if the file is gone, so a config must exist after every test,
        // including those that write none; the reload is expected to leave the default file on
        // disk again.
        Files.delete(CONFIG);
        console.apply("dimensionseparator reload");
    }

    private static void overworld(String entry) throws IOException {
        Files.writeString(CONFIG, "{\"dimensions\": {\"minecraft:overworld\": {" + entry + "}}}");
        // The reply does not depend on whether the file parsed, so this only shows the command
        // ran.
        assertEquals("Config DimensionSeparator rechargée", console.apply("dimensionseparator reload"));
    }

    // la config par défaut, une catégorie désactivée
    private static void switchOff(String category) throws IOException {
        // Example: switchOff("mobs") writes namespaces ["iceandfire"] with "mobs": false and the
        // other four categories true.
        overworld("\"namespaces\": [\"iceandfire\"], " + FLAGS.replace("\"" + category + "\": true", "\"" + category + "\": false"));
    }

    private static void assertAnswers(String answer, String line) {
        assertEquals(answer, console.apply(line), line);
    }

    @Test
    void startWritesTheDefaultConfig() throws IOException {
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("\"namespaces\": [\"ars_nouveau\", \"iceandfire\"]"), config);
    }

    @Test
    void feature() {
        assertAnswers("not placed", "feature minecraft:overworld iceandfire:fire_lily");
        assertAnswers("placed", "feature minecraft:overworld minecraft:oak");
        assertAnswers("placed", "feature minecraft:the_nether iceandfire:fire_lily");
    }

    @Test
    void structure() throws IOException {
        assertAnswers("not placed", "structure minecraft:overworld iceandfire:dragon_roost");
        assertAnswers("pieces placed", "structure minecraft:overworld minecraft:village_plains");
        switchOff("structures");
        // With structures off, the namespace rule no longer reaches structures, so the roost
        // places its pieces.
        assertAnswers("pieces placed", "structure minecraft:overworld iceandfire:dragon_roost");
    }

    @Test
    void chunkgen() {
        // the blacklisted zombie cancels the whole chunk's spawn, the cow with it
        assertAnswers("spawned: []", "chunkgen minecraft:overworld minecraft:cow minecraft:zombie");
        assertAnswers("spawned: [minecraft:cow, minecraft:pig]", "chunkgen minecraft:overworld minecraft:cow minecraft:pig");
    }

    @Test
    void spawn() {
        assertAnswers("refused", "spawn minecraft:overworld minecraft:zombie");
        assertAnswers("added", "spawn minecraft:overworld minecraft:cow");
    }

    @Test
    void load() {
        assertAnswers("cancelled", "load minecraft:overworld iceandfire:fire_dragon");
        assertAnswers("joined", "load minecraft:overworld minecraft:cow");
    }

    @Test
    void summonBypassesFromTheDimensionsLevel() throws IOException {
        assertAnswers("summoned", "summon minecraft:overworld 2 minecraft:zombie");
        // The same zombie is summoned with 2 but refused with 0 under the default config.
        assertAnswers("refused", "summon minecraft:overworld 0 minecraft:zombie");
        overworld("\"blacklistedIds\": [\"minecraft:zombie\"], " + FLAGS);
        // With an overworld entry holding only the zombie id and the flags, even 4 is refused.
        assertAnswers("refused", "summon minecraft:overworld 4 minecraft:zombie");
    }

    @Test
    void loot() {
        assertAnswers("handed out: []", "loot minecraft:overworld iceandfire:chest/dragon_cave minecraft:diamond");
        assertAnswers("handed out: [minecraft:bread, minecraft:saddle]", "loot minecraft:overworld minecraft:chests/simple_dungeon minecraft:bread minecraft:saddle");
    }

    @Test
    void useOfAnItem() throws IOException {
        for (String click : new String[] {"block", "item", "entity"})
            assertAnswers("cancelled", "use minecraft:overworld " + click + " ars_nouveau:novice_spell_book");
        assertAnswers("used", "use minecraft:overworld item minecraft:stick");
        switchOff("items");
        assertAnswers("used", "use minecraft:overworld block ars_nouveau:novice_spell_book");
    }

    @Test
    void reloadAppliesTheNewRulesAtOnce() throws IOException {
        // Whitelist mode makes the namespace list the allowed set: minecraft:oak places, and
        // create:cogwheel, named nowhere, is blocked right after the reload.
        overworld("\"mode\": \"whitelist\", \"namespaces\": [\"minecraft\"], " + FLAGS);
        assertAnswers("placed", "feature minecraft:overworld minecraft:oak");
        assertAnswers("not placed", "feature minecraft:overworld create:cogwheel");
    }

    @Test
    void rulesOfShouldBlock() throws IOException {
        // an id on both lists is blocked; a whitelisted id beats the namespace rule
        overworld("\"namespaces\": [\"iceandfire\"], \"blacklistedIds\": [\"minecraft:oak\"], "
                + "\"whitelistedIds\": [\"minecraft:oak\", \"iceandfire:fire_lily\"], " + FLAGS);
        assertAnswers("not placed", "feature minecraft:overworld minecraft:oak");
        assertAnswers("placed", "feature minecraft:overworld iceandfire:fire_lily");
        // ice_lily is on neither id list, so only the namespace rule decides it; with features off
        // it places.
        assertAnswers("not placed", "feature minecraft:overworld iceandfire:ice_lily");
        switchOff("features");
        assertAnswers("placed", "feature minecraft:overworld iceandfire:ice_lily");
    }

    @Test
    void failedLoadKeepsThePreviousRules() throws IOException {
        // Cut-off JSON makes load() fail; the reply is not checked, since it reads the same either
        // way.
        Files.writeString(CONFIG, "{\"dimensions\": {");
        console.apply("dimensionseparator reload");
        assertAnswers("not placed", "feature minecraft:overworld iceandfire:fire_lily");
        // A valid file after the failure is applied: whitelist mode with no namespaces listed
        // blocks fire_lily but still places minecraft:oak.
        overworld("\"mode\": \"whitelist\", \"features\": true");
        assertAnswers("not placed", "feature minecraft:overworld iceandfire:fire_lily");
        assertAnswers("placed", "feature minecraft:overworld minecraft:oak");
    }
}
