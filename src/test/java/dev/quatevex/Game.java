package dev.quatevex;

import com.mojang.api.ProfileApiServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;

/**
 * Starts the stand-in game once for all tests, as its main does, with the profile API stand-in.
 */
final class Game {
    static final Path DIR;

    static {
        try {
            DIR = Files.createTempDirectory("quatevex");
            // Port 0 lets the system choose a free port; the property sends profile lookups there.
            int port = ProfileApiServer.start(0).getAddress().getPort();
            System.setProperty("quatevex.profileApi", "http://localhost:" + port + "/users/profiles/minecraft/");
            Main.start("--username", "Steve", "--gameDir", DIR.toString());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Starts a test from the default settings with the given fake name, joined with Alex in the tab list.
     */
    static void rejoin(String customName) throws IOException {
        class_310.method_1551().method_1507(null);
        // The name goes into the JSON unescaped, so it must contain no quote or backslash.
        Files.writeString(DIR.resolve("config/quatevex.json"), "{\"customName\": \"" + customName + "\"}");
        QuateVexClient.STATE.reload();
        run("disconnect", "join Alex");
    }

    static String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(Main.command(command));
        }
        return out.toString();
    }

    /**
     * Ticks until the condition holds, for five seconds at most.
     */
    static void tickUntil(BooleanSupplier condition) throws InterruptedException {
        // 100 tries of 50 ms give the five seconds; on timeout it returns quietly, so callers
        // assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            run("");
        }
    }
}
