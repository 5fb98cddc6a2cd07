// Stand-in for Minecraft's TextRenderer: draws a line as plain text, marking each change of colour as {#rrggbb}.
package net.minecraft;

public class class_327 {
    public String method_27521(String text) {
        return text;
    }

    public String method_22942(class_5481 text) {
        StringBuilder line = new StringBuilder();
        class_5251[] color = {null};
        text.accept((index, style, codePoint) -> {
            if (style.color() != null && !style.color().equals(color[0])) {
                color[0] = style.color();
                line.append(String.format("{#%06x}", color[0].rgb()));
            }
            line.appendCodePoint(codePoint);
            return true;
        });
        return line.toString();
    }
}
