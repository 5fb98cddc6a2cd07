/*
 * Checks that FakeRank's legacy text is its colour in the §x section-sign form followed by its
 * symbol, that NONE gives an empty string, and that next() on FakeRank and FakeStaffBadge wraps
 * from the last value to NONE.
 */
package dev.quatevex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FakeRankTest {
    @Test
    void asLegacyGivesHexColourThenSymbol() {
        assertEquals("\u00a7x\u00a70\u00a70\u00a7a\u00a72\u00a7f\u00a7f++", FakeRank.PLUS_PLUS.asLegacy());
        assertEquals("", FakeRank.NONE.asLegacy());
    }

    @Test
    void cyclesWrapBackToNone() {
        assertEquals(FakeRank.PLUS, FakeRank.NONE.next());
        assertEquals(FakeRank.NONE, FakeRank.PLUS_PLUS_PLUS.next());
        assertEquals(FakeStaffBadge.DEV, FakeStaffBadge.STAFF.next());
        assertEquals(FakeStaffBadge.NONE, FakeStaffBadge.OWNER.next());
    }
}
