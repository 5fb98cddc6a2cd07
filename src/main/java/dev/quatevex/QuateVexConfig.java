/*
 * Holds the mod's settings as public fields and reads or writes them as pretty-printed JSON in
 * quatevex.json under the Fabric config directory. A missing file yields defaults that are saved
 * at once. An unreadable or malformed file yields defaults that are not saved. save gives up
 * silently on an I/O failure.
 */
package dev.quatevex;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class QuateVexConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("quatevex.json");

    public boolean enabled = true;
    public boolean guiEnabled = true;
    public boolean skinStealEnabled = true;
    public boolean chatPrefixEnabled = true;
    public boolean nametagEnabled = true;
    public boolean mediaEnabled = true;
    public boolean tierTagsEnabled = true;
    public boolean smoothGuiAnimations = false;
    public boolean blossomHidden = true;
    public String customName = "";
    public FakeRank rank = FakeRank.NONE;
    public FakeStaffBadge staffBadge = FakeStaffBadge.NONE;

    public static QuateVexConfig load() {
        if (Files.notExists(PATH)) {
            QuateVexConfig created = new QuateVexConfig();
            created.save();
            return created;
        }

        try (Reader reader = Files.newBufferedReader(PATH)) {
            QuateVexConfig config = GSON.fromJson(reader, QuateVexConfig.class);
            // Gson returns null for an empty file. Fields missing from the JSON keep their
            // initializer values, and an enum name Gson cannot match comes back as null, which
            // callers treat as NONE.
            return config == null ? new QuateVexConfig() : config;
        } catch (IOException | RuntimeException ignored) {
            return new QuateVexConfig();
        }
    }

    public void save() {
        try {
            // Creates the config directory if it is absent, so the first write does not fail.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException ignored) {
        }
    }
}
