// Stand-in for Minecraft's MutableText: the one kind of text here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal) {
        this.literal = literal;
    }

    public String method_54160() {
        return literal;
    }

    public class_2583 method_10866() {
        return style;
    }

    public List<class_2561> method_10855() {
        return siblings;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    public class_5250 method_27661() {
        class_5250 copy = method_27662().method_10862(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public class_5250 method_27662() {
        return new class_5250(literal);
    }

    public String getString() {
        StringBuilder value = new StringBuilder(literal);
        siblings.forEach(sibling -> value.append(sibling.getString()));
        return value.toString();
    }

    public class_5481 method_30937() {
        return visitor -> {
            int[] index = {0};
            // Siblings keep only their own style, where the game fills a sibling's unset style
            // from its parent.
            return literal.codePoints().allMatch(codePoint -> visitor.accept(index[0]++, style, codePoint))
                    && siblings.stream().allMatch(sibling -> sibling.method_30937().accept((i, s, c) -> visitor.accept(index[0]++, s, c)));
        };
    }
}
