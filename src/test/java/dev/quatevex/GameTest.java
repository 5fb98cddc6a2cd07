/*
 * Drives the running game through text commands and checks the mod end to end: the registered open
 * key, the settings screen and the config it saves, config loading, and the decorated own name in
 * chat, the nametag and the tab list. Before each test, Game.rejoin sets the fake name Notch. The
 * test then sets rank PLUS and staff badge STAFF and turns tier tags off in the live config, so
 * the marker symbols in the expected strings come from those values.
 */
package dev.quatevex;

import static dev.quatevex.QuateVexClient.STATE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.quatevex.gui.QuateVexScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GameTest {
    private static final Path CONFIG = Game.DIR.resolve("config/quatevex.json");
    private final class_310 client = class_310.method_1551();

    @BeforeEach
    void joinWithMarkers() throws IOException {
        Game.rejoin("Notch");
        STATE.config().rank = FakeRank.PLUS;
        STATE.config().staffBadge = FakeStaffBadge.STAFF;
        STATE.config().tierTagsEnabled = false;
    }

    @Test
    void entrypointRegistersTheOpenKey() {
        class_304 open = KeyBindingHelper.REGISTERED.stream().filter(key -> key.id.equals("key.quatevex.open")).findFirst().orElseThrow();
        assertEquals('K', open.code);
        assertEquals("quatevex:controls", open.category.id().toString());
    }

    @Test
    void kOpensTheScreenOnlyWhileTheGuiIsEnabled() {
        STATE.config().guiEnabled = false;
        Game.run("key K");
        STATE.config().guiEnabled = true;
        // The empty command lets one tick pass with the GUI enabled. If the earlier K press had
        // not been consumed while the GUI was off, method_1436 would still report it here and the
        // screen would open.
        Game.run("");
        assertNull(client.field_1755);
        Game.run("key K");
        assertInstanceOf(QuateVexScreen.class, client.field_1755);
    }

    @Test
    void screenCyclesTogglesAndSavesTheName() throws IOException {
        STATE.config().rank = FakeRank.PLUS_PLUS_PLUS;
        STATE.config().staffBadge = FakeStaffBadge.DEV;
        // From PLUS_PLUS_PLUS and DEV, one click each wraps the rank to None and moves the badge
        // to Owner. Media, on here, and Tier Mods, switched off in joinWithMarkers, each flip
        // once.
        String screen = Game.run("key K", "click Rank", "click Staff", "click Media", "click Tier", "render");
        assertTrue(screen.contains("button: Rank: None\n  button: Staff: Owner\n  button: Media: off\n  button: Tier Mods: on\n"), screen);
        // The clicks are saved at once, so the file on disk already holds all four new values; the
        // booleans are read back as strings for one list comparison.
        JsonObject saved = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
        assertEquals(List.of("NONE", "OWNER", "false", "true"), List.of(saved.get("rank").getAsString(),
                saved.get("staffBadge").getAsString(), saved.get("mediaEnabled").getAsString(), saved.get("tierTagsEnabled").getAsString()));

        // Keypad Enter saves and closes the screen. The typed text alone gives the name, and the @
        // and ! are not kept, so the result is Ntch_.
        Game.run("type N@tch_!", "key KP_ENTER");
        assertNull(client.field_1755);
        assertEquals("Ntch_", STATE.customName());
        // Escape closes the screen without saving, so the typed Jeb is lost and the name stays
        // Ntch_.
        Game.run("key K", "type Jeb", "key ESCAPE");
        assertNull(client.field_1755);
        assertEquals("Ntch_", STATE.customName());
        // Text made only of characters that are not kept leaves the name empty, and Enter then
        // falls back to the account name Steve given at game start.
        Game.run("key K", "type !!", "key ENTER");
        assertEquals("Steve", STATE.customName());
    }

    @Test
    void configIsCreatedWhenMissingAndMalformedGivesDefaults() throws IOException {
        // With the file deleted, reload writes a new one that matches Gson's output for a fresh
        // QuateVexConfig. Whitespace is stripped on both sides so that the formatting of the JSON
        // does not matter.
        Files.delete(CONFIG);
        STATE.reload();
        assertEquals(new com.google.gson.Gson().toJson(new QuateVexConfig()).replaceAll("\\s", ""),
                Files.readString(CONFIG).replaceAll("\\s", ""));
        // A truncated object makes reload fall back to the defaults, with rank NONE, and leaves
        // the broken file byte for byte as it was.
        Files.writeString(CONFIG, "{\"rank\": \"PLUS\",");
        STATE.reload();
        assertEquals(FakeRank.NONE, STATE.config().rank);
        assertEquals("{\"rank\": \"PLUS\",", Files.readString(CONFIG));
    }

    @Test
    void ownChatLineShowsTheDecoratedName() {
        // Only Steve's own chat line is rewritten into the decorated Notch form without the angle
        // brackets; the server say line and Alex's line pass through unchanged.
        Game.run("chat Steve hi", "say restart soon", "chat Alex yo");
        STATE.config().chatPrefixEnabled = false;
        // With the chat prefix off, the own line keeps its plain <Steve> form, so this flag
        // controls the whole rewrite, not just the markers.
        Game.run("chat Steve hey");
        STATE.config().chatPrefixEnabled = true;
        // Only the last four lines are compared, so chat lines left from joining or from earlier
        // tests do not affect the result.
        List<class_2561> lines = client.field_1705.method_1743().lines;
        assertEquals(List.of("+\u2605\ud83d\udcf9Notch: hi", "[Server] restart soon", "<Alex> yo", "<Steve> hey"),
                lines.subList(lines.size() - 4, lines.size()).stream().map(class_2561::getString).toList());
    }

    @Test
    void nametagAndOwnTabRowShowTheDecoratedName() {
        // Each marker carries its own colour in the render output's {#rrggbb} form, followed by
        // the name in white. The expected text stops at the word skin, so any skin texture after
        // it still matches.
        String decorated = "{#00a2ff}+{#4bff8a}\u2605{#ff00e3}\ud83d\udcf9{#ffffff}Notch  skin";
        String shown = Game.run("render");
        assertTrue(shown.contains("nametag: " + decorated), shown);
        assertTrue(shown.contains("tab: " + decorated), shown);
        assertTrue(shown.contains("tab: Alex  skin"), shown);
    }
}
