/*
 * Lists the staff badges that can precede the fake name, each a coloured star with its own label.
 * next() cycles through them in declaration order and returns to NONE after OWNER.
 */
package dev.quatevex;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

public enum FakeStaffBadge {
    NONE("None", "", 0xFFFFFF),
    STAFF("Staff", "\u2605", 0x4BFF8A),
    DEV("Dev", "\u2605", 0x9400FF),
    OWNER("Owner", "\u2605", 0x00A2FF);

    private static final List<FakeStaffBadge> CYCLE = List.of(values());

    private final String label;
    private final String display;
    private final int color;

    FakeStaffBadge(String label, String display, int color) {
        this.label = label;
        this.display = display;
        this.color = color;
    }

    public FakeStaffBadge next() {
        // Modulo wrap: OWNER is ordinal 3, and (3 + 1) % 4 = 0 gives NONE.
        return CYCLE.get((ordinal() + 1) % CYCLE.size());
    }

    public String buttonLabel() {
        return "Staff: " + label;
    }

    public boolean visible() {
        return this != NONE;
    }

    public class_5250 asText() {
        // Bold is set to false explicitly, so the star does not take bold from a surrounding text.
        return class_2561.method_43470(display)
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(color)).method_10982(false));
    }
}
