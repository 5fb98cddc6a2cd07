/*
 * Lists the rank tags that can be shown before the fake name, each with a button label, display
 * string, RGB colour and bold flag. next() steps through them in declaration order and wraps
 * around, so the settings screen can cycle ranks with one button.
 */
package dev.quatevex;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

public enum FakeRank {
    NONE("None", "", 0xFFFFFF, false),
    PLUS("+", "+", 0x00A2FF, false),
    PLUS_PLUS("++", "++", 0x00A2FF, false),
    PLUS_PLUS_PLUS("+++", "+++", 0x00A2FF, false);

    private static final List<FakeRank> CYCLE = List.of(values());

    private final String label;
    private final String display;
    private final int color;
    private final boolean bold;

    FakeRank(String label, String display, int color, boolean bold) {
        this.label = label;
        this.display = display;
        this.color = color;
        this.bold = bold;
    }

    public FakeRank next() {
        // Wraps with modulo. PLUS_PLUS_PLUS has ordinal 3, and (3 + 1) % 4 = 0 gives NONE.
        return CYCLE.get((ordinal() + 1) % CYCLE.size());
    }

    public String buttonLabel() {
        return "Rank: " + label;
    }

    public boolean visible() {
        return this != NONE;
    }

    public class_5250 asText() {
        return class_2561.method_43470(display)
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color)).method_10982(bold));
    }

    public String asLegacy() {
        if (!visible()) {
            return "";
        }
        return FormattingUtil.legacyHex(color) + (bold ? "\u00a7l" : "") + display;
    }
}
