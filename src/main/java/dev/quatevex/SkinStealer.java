/*
 * Looks up a player profile by name from a web API, then fetches its skin textures. The profile
 * UUID and the skin are published through volatile fields that other threads read. request starts
 * the work on a background thread, and the skin itself is assigned on the client thread. Each
 * result is checked against requestedName, so a response for a name that has since changed is
 * dropped. clear resets all three fields.
 */
package dev.quatevex;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.yggdrasil.ProfileResult;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_310;
import net.minecraft.class_8685;

public class SkinStealer {
    private volatile class_8685 skin;
    private volatile UUID profileUuid;
    private volatile String requestedName = "";

    public class_8685 skin() {
        return skin;
    }

    public UUID profileUuid() {
        return profileUuid;
    }

    public void clear() {
        skin = null;
        profileUuid = null;
        requestedName = "";
    }

    public void request(String username) {
        String clean = username == null ? "" : username.trim();
        if (clean.isEmpty()) {
            return;
        }
        // A repeated name is skipped only once its skin has arrived. While a lookup is still
        // running, the same name starts another one.
        if (skin != null && clean.equalsIgnoreCase(requestedName)) {
            return;
        }

        // The skin is cleared so callers see no skin, rather than the previous player's, while the
        // lookup runs. profileUuid keeps the previous value until a new one is published.
        skin = null;
        requestedName = clean;
        // Any exception in the chain is swallowed by exceptionally, which leaves skin null and
        // requestedName set.
        CompletableFuture.supplyAsync(() -> this.profileFor(clean))
                .thenAccept(profile -> profile.ifPresent(this::fetchSkinTextures))
                .exceptionally((ex) -> null);
    }

    private void fetchSkinTextures(GameProfile profile) {
        class_310 client = class_310.method_1551();
        // The UUID is published before the textures arrive, so tier lookups can use it earlier,
        // unless the name is no longer requested.
        if (profile.name().equalsIgnoreCase(requestedName)) {
            profileUuid = profile.id();
        }
        client.method_1582().method_52863(profile).thenAccept((textures) -> {
            // Drop results for a name that is no longer requested
            if (!profile.name().equalsIgnoreCase(requestedName)) {
                return;
            }
            // The texture future may complete on another thread, so both fields are assigned
            // through client.execute.
            textures.ifPresent((found) -> client.execute(() -> {
                profileUuid = profile.id();
                skin = found;
            }));
        });
    }

    private Optional<GameProfile> profileFor(String username) {
        try {
            // The base URL can be replaced through the quatevex.profileApi system property. The
            // username is appended as is, and toASCIIString percent-encodes any non-ASCII
            // characters.
            String encoded = URI.create(System.getProperty("quatevex.profileApi", "https://api.mojang.com/users/profiles/minecraft/") + username).toASCIIString();
            HttpURLConnection connection = (HttpURLConnection)URI.create(encoded).toURL().openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("User-Agent", "QuateVex/1.0");
            // Any status other than 200 yields no profile.
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                return Optional.empty();
            }

            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
                // The id arrives without dashes, and undashedUuid restores the dashed UUID form.
                UUID uuid = undashedUuid(object.get("id").getAsString());
                String name = object.has("name") ? object.get("name").getAsString() : username;
                GameProfile profile = new GameProfile(uuid, name);
                // Falls back to the bare id-and-name profile when the profile fetch returns null.
                ProfileResult result = class_310.method_1551().method_73361().comp_837().fetchProfile(uuid, true);
                return Optional.of(result == null ? profile : result.profile());
            }
        } catch (RuntimeException | IOException ignored) {
            return Optional.empty();
        }
    }

    private UUID undashedUuid(String id) {
        String value = id.toLowerCase(Locale.ROOT);
        // Example: "0123456789abcdef0123456789abcdef" becomes
        // 01234567-89ab-cdef-0123-456789abcdef. An id shorter than 20 characters throws, and
        // profileFor catches that as a RuntimeException.
        return UUID.fromString(value.substring(0, 8) + "-" + value.substring(8, 12) + "-"
                + value.substring(12, 16) + "-" + value.substring(16, 20) + "-" + value.substring(20));
    }
}
