package dev.quatevex;

public final class FormattingUtil {
    private FormattingUtil() {
    }

    /**
     * The legacy section-sign form of a hex colour: §x, then § before each of its six hex digits.
     */
    public static String legacyHex(int color) {
        StringBuilder legacy = new StringBuilder("\u00a7x");
        // Alpha is masked off and zeros padded: 0x00A2FF gives §x§0§0§a§2§f§f.
        for (char digit : String.format("%06x", color & 0xFFFFFF).toCharArray()) {
            legacy.append('\u00a7').append(digit);
        }
        return legacy.toString();
    }
}
