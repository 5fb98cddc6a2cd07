// Stand-in for Minecraft's Text: a literal with a style and siblings.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }

    String method_54160();

    class_2583 method_10866();

    List<class_2561> method_10855();

    class_5250 method_27661();

    class_5250 method_27662();

    String getString();

    class_5481 method_30937();
}
