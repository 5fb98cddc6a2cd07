/*
 * Passes a player name text through two optional tier mods, returning the input text when a mod is
 * absent, a lookup fails or a call returns something that is not a text. Whether each mod is
 * present is checked once, at class load, through the Fabric loader. The mods' methods are found
 * by reflection on first use and cached in static fields. apply runs the tier-tagger step first,
 * keyed by UUID, then passes its output to the tiers step, keyed by username, so both decorations
 * can stack.
 */
package dev.quatevex;

import java.lang.reflect.Method;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

public final class ExternalTierBridge {

    private static final boolean TIER_TAGGER_LOADED = FabricLoader.getInstance().isModLoaded("tier-tagger");
    private static final boolean TIERS_LOADED = FabricLoader.getInstance().isModLoaded("tiers");

    // Resolved lazily via reflection so the optional mods are not hard dependencies
    private static Method tierTaggerAppendTier;
    private static Method tiersAddGetPlayer;
    private static Method tiersProfileGetFullName;

    private ExternalTierBridge() {
    }

    public static boolean loaded() {
        return TIER_TAGGER_LOADED || TIERS_LOADED;
    }

    public static class_2561 apply(String username, UUID uuid, class_2561 name) {
        if (username == null || username.isBlank()) {
            return name;
        }
        return applyTiers(username, applyTierTagger(uuid, name));
    }

    private static class_2561 applyTierTagger(UUID uuid, class_2561 name) {
        if (!TIER_TAGGER_LOADED || uuid == null) {
            return name;
        }
        try {
            if (tierTaggerAppendTier == null) {
                Class<?> tierTagger = Class.forName("com.kevin.tiertagger.TierTagger");
                tierTaggerAppendTier = tierTagger.getMethod("appendTier", UUID.class, class_2561.class);
            }
            Object result = tierTaggerAppendTier.invoke(null, uuid, name);
            // A null result, or a result that is not a text, falls back to the undecorated name.
            return result instanceof class_2561 text ? text : name;
        } catch (ReflectiveOperationException | LinkageError ignored) {
            return name;
        }
    }

    private static class_2561 applyTiers(String username, class_2561 name) {
        if (!TIERS_LOADED) {
            return name;
        }
        try {
            // Only the lookup method is resolved here. The profile method depends on the runtime
            // class of a returned profile, so it is resolved below once a non-null profile exists.
            if (tiersAddGetPlayer == null || tiersProfileGetFullName == null) {
                Class<?> tiersClient = Class.forName("com.tiers.TiersClient");
                tiersAddGetPlayer = tiersClient.getMethod("addGetPlayer", String.class, boolean.class);
            }
            // A null profile means nothing is known for this username, and the name is returned
            // unchanged.
            Object profile = tiersAddGetPlayer.invoke(null, username, false);
            if (profile == null) {
                return name;
            }
            if (tiersProfileGetFullName == null) {
                // Resolved from the first profile's class and cached, so later profiles are
                // expected to share that class.
                tiersProfileGetFullName = profile.getClass().getMethod("getFullName", class_2561.class);
            }
            Object result = tiersProfileGetFullName.invoke(profile, name);
            return result instanceof class_2561 text ? text : name;
        } catch (ReflectiveOperationException | LinkageError ignored) {
            return name;
        }
    }
}
