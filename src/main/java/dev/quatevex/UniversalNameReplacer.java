/*
 * Swaps every occurrence of the real player name for the custom name, in plain strings and in
 * styled character sequences. Nothing changes while the mod is disabled, when either name is empty
 * or when the two are equal. Both overloads read the name pair from the shared client state on
 * each call and return the input unchanged if anything throws. The styled overload flattens the
 * sequence once, then returns a lazy sequence that replays it with the substitutions each time it
 * is visited.
 */
package dev.quatevex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2583;
import net.minecraft.class_5481;

public final class UniversalNameReplacer {
    private UniversalNameReplacer() {
    }

    public static String replace(String value) {
        if (value == null) {
            return null;
        }
        try {
            NamePair names = activeNames();
            // Case-sensitive and non-overlapping: with real Steve and custom Alex, "Steve and
            // SteveX" becomes "Alex and AlexX".
            return names == null ? value : value.replace(names.real(), names.custom());
        } catch (Throwable ignored) {
            return value;
        }
    }

    public static class_5481 replace(class_5481 value) {
        if (value == null) {
            return null;
        }
        try {
            NamePair names = activeNames();
            if (names == null) {
                return value;
            }

            // Flatten to plain text with one style per code point
            StringBuilder plain = new StringBuilder();
            List<class_2583> styles = new ArrayList<>();
            value.accept((index, style, codePoint) -> {
                plain.appendCodePoint(codePoint);
                styles.add(style);
                return true;
            });

            String source = plain.toString();
            // When there is nothing to replace, the original sequence is returned instead of a
            // replay wrapper.
            if (!source.contains(names.real())) {
                return value;
            }

            // The scan walks chars, but styles is indexed by code point, so the real name's length
            // is also counted in code points.
            int realCodePoints = names.real().codePointCount(0, names.real().length());
            // Replayed output: each occurrence of the real name is emitted as the custom name in the style of its first character
            return visitor -> {
                int sourceChar = 0;
                int sourceCodePoint = 0;
                // Output indices restart at zero and count emitted code points, so they drift from
                // the source indices whenever the two names differ in length.
                int outputIndex = 0;

                while (sourceChar < source.length()) {
                    if (source.startsWith(names.real(), sourceChar)) {
                        // The whole replacement takes the style of the real name's first
                        // character, and the styles of its other characters are dropped. Example:
                        // with real Steve and custom Al, both A and l get the style of S, and the
                        // replay resumes after the final e.
                        class_2583 style = styles.get(sourceCodePoint);
                        for (int customChar = 0; customChar < names.custom().length();) {
                            int codePoint = names.custom().codePointAt(customChar);
                            // A visitor that returns false stops the replay, and the false is
                            // passed on to the caller.
                            if (!visitor.accept(outputIndex++, style, codePoint)) {
                                return false;
                            }
                            customChar += Character.charCount(codePoint);
                        }
                        // Both cursors advance past the name, by chars and by code points, so
                        // styles stays aligned with the source.
                        sourceChar += names.real().length();
                        sourceCodePoint += realCodePoints;
                        continue;
                    }

                    int codePoint = source.codePointAt(sourceChar);
                    if (!visitor.accept(outputIndex++, styles.get(sourceCodePoint), codePoint)) {
                        return false;
                    }
                    sourceChar += Character.charCount(codePoint);
                    sourceCodePoint++;
                }
                return true;
            };
        } catch (Throwable ignored) {
            return value;
        }
    }

    private static NamePair activeNames() {
        QuateVexState state = QuateVexClient.STATE;
        if (state == null || !state.enabled()) {
            return null;
        }
        String real = state.realPlayerName();
        String custom = state.customName();
        if (real == null || real.isEmpty() || custom == null || custom.isEmpty() || real.equals(custom)) {
            return null;
        }
        return new NamePair(real, custom);
    }

    private record NamePair(String real, String custom) {
    }
}
