// Stand-in for Minecraft's Screen: a title, its widgets and the focused one; Escape closes it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 field_22785;
    public final List<Object> children = new ArrayList<>();
    public Object focused;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25395(Object element) {
        focused = element;
    }

    public boolean method_25404(class_11908 input) {
        // Closes on Escape without checking method_25421 as the game does, and passes no key on to
        // the focused widget.
        if (input.comp_4795() == 256) {
            field_22787.method_1507(null);
            return true;
        }
        return false;
    }

    public boolean method_25421() {
        return true;
    }
}
