/*
 * Runtime state shared by the client. It owns the loaded config and the skin fetcher, decides
 * which name to show and builds the styled texts for the fake name and for local chat lines. Most
 * setters change the config and save it at once, then restart the skin or tier lookups that depend
 * on the name. A decorated name is built by running the plain white name through the tier bridge,
 * then inserting rank, staff and media markers directly before the text node holding the name, so
 * tier decorations around it stay where they were.
 */
package dev.quatevex;

import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_5251;

public class QuateVexState {
    public static final int MEDIA_COLOR = 0xFF00E3;
    public static final String MEDIA_ICON = "\ud83d\udcf9";

    private final SkinStealer skinStealer = new SkinStealer();
    /**
     * Loaded when the state is built, which is at class init of QuateVexClient.
     */
    private QuateVexConfig config = QuateVexConfig.load();

    public QuateVexConfig config() {
        return config;
    }

    public SkinStealer skinStealer() {
        return skinStealer;
    }

    /**
     * Rereads the file, which discards a name set through setCustomName but not yet saved, then
     * refetches the skin for the possibly different name.
     */
    public void reload() {
        config = QuateVexConfig.load();
        requestSkinForCurrentName();
    }

    public String realPlayerName() {
        class_310 client = class_310.method_1551();
        // Falls back to the literal "Player" when the client has no account object to read the
        // name from.
        return client.method_1548() != null ? client.method_1548().method_1676() : "Player";
    }

    public String customName() {
        String name = config.customName == null ? "" : config.customName.trim();
        // A blank or whitespace-only custom name means no disguise, so the real name is shown.
        return name.isEmpty() ? realPlayerName() : name;
    }

    public boolean enabled() {
        return config.enabled;
    }

    public boolean isLocalUuid(UUID uuid) {
        class_310 client = class_310.method_1551();
        return uuid != null && client.method_53462() != null && uuid.equals(client.method_53462().id());
    }

    public class_2561 plainNameText() {
        return class_2561.method_43470(customName())
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFFFFF)).method_10982(false));
    }

    public class_2561 replaceOwnName(class_2561 original) {
        if (!enabled() || original == null) {
            return original;
        }
        String value = original.getString();
        String realName = realPlayerName();
        // Only a whole-string match is replaced, so a text holding the name among other words is
        // returned unchanged. Both the real and the custom name map to the plain custom-name text.
        if (value.equals(realName) || value.equals(customName())) {
            return plainNameText();
        }
        return original;
    }

    public void setCustomName(String name) {
        // Not saved here. applyAndSave saves it afterwards, and reload before a save would drop
        // it.
        config.customName = sanitizeName(name);
    }

    public void cycleRank() {
        // A null rank, as left by an unmatched enum name in the file, counts as NONE before
        // stepping.
        config.rank = (config.rank == null ? FakeRank.NONE : config.rank).next();
        config.save();
    }

    public void cycleStaffBadge() {
        config.staffBadge = (config.staffBadge == null ? FakeStaffBadge.NONE : config.staffBadge).next();
        config.save();
    }

    public void toggleMedia() {
        config.mediaEnabled = !config.mediaEnabled;
        config.save();
    }

    public void toggleTierTags() {
        config.tierTagsEnabled = !config.tierTagsEnabled;
        config.save();
        requestTiersForCurrentName();
    }

    public void applyAndSave(String name) {
        setCustomName(name);
        config.save();
        requestSkinForCurrentName();
        requestTiersForCurrentName();
    }

    public void requestSkinForCurrentName() {
        if (!config.enabled || !config.skinStealEnabled) {
            return;
        }
        skinStealer.request(customName());
    }

    /**
     * Starts the tier mods' lookup for the current fake name, so its decorations are ready on a
     * later render.
     */
    public void requestTiersForCurrentName() {
        if (!config.enabled || !config.tierTagsEnabled) {
            return;
        }
        // The returned text is discarded. The UUID may still be null if no profile has been
        // fetched, and then only the username-keyed tiers mod is queried.
        ExternalTierBridge.apply(customName(), skinStealer.profileUuid(), plainNameText());
    }

    public class_5250 decoratedNameText() {
        class_2561 name = class_2561.method_43470(customName())
                .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFFFFF)).method_10982(false));
        // Tier decoration is skipped while the toggle is off. The UUID is whatever the skin lookup
        // has published so far and may be null.
        if (config.tierTagsEnabled) {
            name = ExternalTierBridge.apply(customName(), skinStealer.profileUuid(), name);
        }
        return insertMarkersBeforeName(name, customName(), markerText());
    }

    public class_5250 localChatLine(String message) {
        return decoratedNameText()
                .method_10852(class_2561.method_43470(": ")
                        .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFFFFF))))
                .method_10852(class_2561.method_43470(message)
                        .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(0xFFFFFF))));
    }

    // Keeps only letters, digits and underscores, at most 16 characters
    private String sanitizeName(String name) {
        // Example: "  Ab-c d! " trims to "Ab-c d!" and keeps "Abcd". A name made only of symbols
        // becomes the real player name. isLetterOrDigit also admits non-ASCII letters.
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) {
            return realPlayerName();
        }
        StringBuilder clean = new StringBuilder();
        // The cap counts kept characters, so skipped symbols do not use up any of the 16.
        for (int i = 0; i < trimmed.length() && clean.length() < 16; i++) {
            char c = trimmed.charAt(i);
            if (Character.isLetterOrDigit(c) || c == '_') {
                clean.append(c);
            }
        }
        return clean.isEmpty() ? realPlayerName() : clean.toString();
    }

    private class_5250 markerText() {
        // Markers are appended in a fixed order: rank, then staff badge, then media icon.
        class_5250 markers = class_2561.method_43473();
        FakeRank rank = config.rank == null ? FakeRank.NONE : config.rank;
        if (rank.visible()) {
            markers.method_10852(rank.asText());
        }
        FakeStaffBadge staffBadge = config.staffBadge == null ? FakeStaffBadge.NONE : config.staffBadge;
        if (staffBadge.visible()) {
            markers.method_10852(staffBadge.asText());
        }
        if (config.mediaEnabled) {
            markers.method_10852(class_2561.method_43470(MEDIA_ICON)
                    .method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(MEDIA_COLOR)).method_10982(false)));
        }
        return markers;
    }

    private class_5250 insertMarkersBeforeName(class_2561 text, String name, class_5250 markers) {
        // With no markers, the name text is copied unchanged.
        if (markers.getString().isEmpty()) {
            return text.method_27661();
        }

        Replacement replacement = replaceNameLeaf(text, name, markers);
        if (replacement.replaced()) {
            return replacement.text();
        }

        // If no node's own content equals the name, for example because a tier mod merged it with
        // other text, the markers are put in front of the whole text.
        return class_2561.method_43473()
                .method_10852(markers.method_27661())
                .method_10852(text.method_27661());
    }

    // Rebuilds the text tree, placing the markers before the leaf whose literal equals the name
    private Replacement replaceNameLeaf(class_2561 text, String name, class_5250 markers) {
        // Compares only this node's own content, not its children's. A match returns the markers
        // followed by a copy of the node, children included.
        String literal = text.method_54160();
        if (name.equals(literal)) {
            return new Replacement(class_2561.method_43473()
                    .method_10852(markers.method_27661())
                    .method_10852(text.method_27661()), true);
        }

        // Otherwise the node is shallow-copied with its style and each child is processed
        // recursively and appended. Every matching leaf gets markers, not only the first.
        class_5250 copy = text.method_27662()
                .method_10862(text.method_10866());
        boolean replaced = false;
        for (class_2561 sibling : text.method_10855()) {
            Replacement child = replaceNameLeaf(sibling, name, markers);
            copy.method_10852(child.text());
            replaced = replaced || child.replaced();
        }
        return new Replacement(copy, replaced);
    }

    /**
     * Carries whether any node in the subtree matched, so the caller can fall back to prepending
     * the markers.
     */
    private record Replacement(class_5250 text, boolean replaced) {
    }
}
