/*
 * Checks the mixins that show the fake name in place of the account name Steve: the local player's
 * name getters, scoreboard entries, STATE.replaceOwnName and the text renderer. Each test first
 * rejoins with Notch. The last test turns the mod off in the live config, and the next rejoin
 * replaces that config by reloading a freshly written file.
 */
package dev.quatevex;

import static dev.quatevex.QuateVexClient.STATE;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_5251;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_9011;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MixinTest {
    @BeforeEach
    void joinAsNotch() throws IOException {
        Game.rejoin("Notch");
    }

    @Test
    void localPlayerNamesReadTheCustomName() {
        class_746 local = class_310.method_1551().field_1724;
        assertEquals(List.of("Notch", "Notch", "Notch", "Notch"), List.of(local.method_5477().getString(),
                local.method_5476().getString(), local.method_74861(), local.method_5820()));
        // A player built separately from its own profile keeps its name, so only the local player
        // is renamed.
        class_742 other = new class_742(class_310.offlineProfile("Alex"));
        assertEquals(List.of("Alex", "Alex", "Alex", "Alex"), List.of(other.method_5477().getString(),
                other.method_5476().getString(), other.method_74861(), other.method_5820()));
    }

    @Test
    void scoreboardEntryOfTheRealNameShowsTheCustomName() {
        // An entry is renamed when its owner is Steve, or when its display text is exactly Steve
        // even though its owner is not; an entry owned by Alex is left alone.
        assertEquals("Notch", new class_9011("Steve", 1, null).method_55387().getString());
        assertEquals("Notch", new class_9011("#line", 1, class_2561.method_43470("Steve")).method_55387().getString());
        assertEquals("Alex", new class_9011("Alex", 1, null).method_55387().getString());
    }

    @Test
    void replaceOwnNameMatchesTheWholeStringOnly() {
        assertEquals("Notch", STATE.replaceOwnName(class_2561.method_43470("Steve")).getString());
        // Steve! is not equal to the name as a whole string, so replaceOwnName leaves it as it is.
        assertEquals("Steve!", STATE.replaceOwnName(class_2561.method_43470("Steve!")).getString());
    }

    @Test
    void textRendererReplacesTheRealNameKeepingStyles() {
        class_327 renderer = class_310.method_1551().field_1772;
        // Plain strings are replaced wherever Steve occurs, even inside Steve2, unlike
        // replaceOwnName's whole-string match.
        assertEquals("GG Notch, Notch2", renderer.method_27521("GG Steve, Steve2"));
        // Each character keeps its style; the name takes the style of its first character. The
        // emoji before it is one code point in two chars.
        class_2561 line = colored("\ud83d\udcf9", 0xFF00E3).method_10852(colored("St", 0xFF0000))
                .method_10852(colored("eve", 0x00FF00)).method_10852(colored("!", 0x0000FF));
        // The emoji and the ! keep their own colours, while the red St and the green eve merge
        // into a single red run for Notch.
        assertEquals("{#ff00e3}\ud83d\udcf9{#ff0000}Notch{#0000ff}!", renderer.method_22942(line.method_30937()));
        // With the mod disabled, both the plain-string path and the styled path render the
        // original text and styles unchanged.
        STATE.config().enabled = false;
        assertEquals("GG Steve", renderer.method_27521("GG Steve"));
        assertEquals("{#ff00e3}\ud83d\udcf9{#ff0000}St{#00ff00}eve{#0000ff}!", renderer.method_22942(line.method_30937()));
    }

    private static net.minecraft.class_5250 colored(String literal, int color) {
        return class_2561.method_43470(literal).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color)));
    }
}
