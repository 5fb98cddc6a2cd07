/*
 * Checks that after a join the fake name's skin is fetched and used for the local player and for
 * both its nametag and tab rows until disconnect. Also checks that tier tags wrap the decorated
 * name.
 */
package dev.quatevex;

import static dev.quatevex.QuateVexClient.STATE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

class SkinAndTierTest {
    @Test
    void joinUsesTheFakeNamesSkinUntilDisconnect() throws Exception {
        Game.rejoin("Notch");
        // The skin is set on a later tick, not during the join, so the test ticks until it
        // appears.
        Game.tickUntil(() -> STATE.skinStealer().skin() != null);
        assertEquals("skins/Notch", class_310.method_1551().field_1724.method_52814().texture());
        assertEquals(List.of("skin: skins/Notch", "skin: skins/Notch", "skin: skins/Alex"),
                Game.run("render").lines().filter(line -> line.contains("skin: ")).map(line -> line.substring(line.indexOf("skin: "))).toList());

        Game.run("disconnect");
        assertNull(STATE.skinStealer().skin());
        // No has fewer than three characters, which the profile server answers with a 404. After
        // this join no skin is found, and Steve's own skin is shown.
        STATE.applyAndSave("No");
        Game.run("join");
        // A fixed wait is used because success here means the skin stays null, which tickUntil
        // cannot wait for.
        Thread.sleep(500);
        assertTrue(Game.run("render").contains("skin: skins/Steve"));
        assertNull(STATE.skinStealer().skin());
    }

    @Test
    void tierModsDecorateTheNameAfterTheMarkers() throws Exception {
        Game.rejoin("Notch");
        STATE.config().rank = FakeRank.PLUS;
        Game.tickUntil(() -> STATE.skinStealer().skin() != null);
        String name = STATE.decoratedNameText().getString();
        // The tier tag wraps the decorated name, with a tier number before it and H or L plus a
        // digit after it. There is no staff badge because this test sets none.
        assertTrue(name.matches("\\[Tier \\d] \\+\ud83d\udcf9Notch \\| [HL]T\\d"), name);
        Game.run("key K", "click Tier");
        // Clicking Tier in the screen turns the tags off, and the bare decorated name comes back.
        assertEquals("+\ud83d\udcf9Notch", STATE.decoratedNameText().getString());
    }
}
