// Stand-in for Minecraft's MinecraftClient: the session, the world's player, tab list and sidebar,
// the open screen, the HUD and the tasks queued for the next tick.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final class_329 field_1705 = new class_329();
    public final List<class_640> playerList = new ArrayList<>();
    public final List<class_9011> sidebar = new ArrayList<>();
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public class_746 field_1724;
    public class_437 field_1755;
    private final class_320 session;
    private final GameProfile profile;
    private final class_1071 skinProvider = new class_1071();
    /**
     * Every profile lookup here gives null, where the game's session service asks the online
     * server.
     */
    private final class_7497 apiServices = new class_7497((id, requireSecure) -> null);

    public class_310(String username) {
        session = new class_320(username);
        profile = offlineProfile(username);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public static GameProfile offlineProfile(String name) {
        return new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    public class_320 method_1548() {
        return session;
    }

    public GameProfile method_53462() {
        return profile;
    }

    public class_1071 method_1582() {
        return skinProvider;
    }

    public class_7497 method_73361() {
        return apiServices;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Opens the screen at a fixed 427 by 240, where the game uses the scaled window size.
            screen.method_25423(this, 427, 240);
        }
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }
}
