// Stand-in for Minecraft's client main: starts the stand-in client with the mods on the class path,
// then runs one command a line from standard input, with a client tick after each.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_342;
import net.minecraft.class_355;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_640;
import net.minecraft.class_746;
import net.minecraft.class_7471;
import net.minecraft.class_9011;
import org.lwjgl.glfw.GLFW;

public final class Main {
    private static final Map<String, Integer> KEYS = Map.of("K", GLFW.GLFW_KEY_K, "ENTER", GLFW.GLFW_KEY_ENTER,
            "KP_ENTER", GLFW.GLFW_KEY_KP_ENTER, "ESCAPE", GLFW.GLFW_KEY_ESCAPE);
    private static final List<String> DRAWN = new ArrayList<>();

    /**
     * Reads one command a line until end of input or a line of quit, where the game's main opens a
     * window and runs its own loop.
     */
    public static void main(String[] args) throws Exception {
        start(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.equals("quit");) {
            System.out.print(command(line));
        }
    }

    public static void start(String... args) throws ReflectiveOperationException {
        List<String> words = List.of(args);
        // Only --username and --gameDir are read, each as the word after its flag; a missing flag
        // makes indexOf give -1, so the first argument is used.
        new class_310(words.get(words.indexOf("--username") + 1));
        FabricLoader.getInstance().startClient(Path.of(words.get(words.indexOf("--gameDir") + 1)));
    }

    /**
     * Runs one command, then a client tick, and returns what the command printed.
     */
    public static String command(String line) {
        class_310 client = class_310.method_1551();
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        StringBuilder out = new StringBuilder();
        switch (words[0]) {
            case "join" -> {
                client.field_1724 = new class_746(client.method_53462());
                client.playerList.add(new class_640(client.method_53462()));
                for (String other : rest.split(" ")) {
                    if (!other.isBlank()) {
                        client.playerList.add(new class_640(class_310.offlineProfile(other)));
                    }
                }
                // Handlers get null for the network handler and packet sender, which the game
                // fills in.
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
            }
            case "disconnect" -> {
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client);
                client.field_1724 = null;
                client.playerList.clear();
                client.sidebar.clear();
            }
            case "key" -> {
                int code = KEYS.get(rest);
                if (client.field_1755 != null) {
                    client.field_1755.method_25404(new class_11908(code));
                } else {
                    KeyBindingHelper.REGISTERED.stream().filter(binding -> binding.code == code).forEach(class_304::press);
                }
            }
            case "type" -> {
                if (client.field_1755 != null && client.field_1755.focused instanceof class_342 field) {
                    field.method_1852(rest);
                }
            }
            case "click" -> {
                if (client.field_1755 != null) {
                    client.field_1755.children.stream()
                            .filter(child -> child instanceof class_4185 button && button.method_25369().getString().startsWith(rest))
                            .findFirst().ifPresent(button -> ((class_4185) button).method_25306());
                }
            }
            case "chat" -> {
                String[] chat = rest.split(" ", 2);
                String message = chat.length > 1 ? chat[1] : "";
                receiveChat(client, class_2561.method_43470("<" + chat[0] + "> " + message), new class_7471(message), class_310.offlineProfile(chat[0]));
            }
            // A server line, sent with no signed message and no sender profile, as a disguised chat message is.
            case "say" -> receiveChat(client, class_2561.method_43470("[Server] " + rest), null, null);
            case "score" -> {
                String[] score = rest.split(" ");
                client.sidebar.removeIf(entry -> entry.comp_2127().equals(score[0]));
                client.sidebar.add(new class_9011(score[0], Integer.parseInt(score[1]), null));
            }
            case "draw" -> DRAWN.add(rest);
            case "render" -> render(client, out);
            default -> {
            }
        }
        runTasks(client);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        return out.toString();
    }

    /**
     * Shows the line in the chat HUD unless a handler of ALLOW_CHAT stops it.
     */
    private static void receiveChat(class_310 client, class_2561 vanilla, class_7471 signedMessage, GameProfile sender) {
        // The message parameters are passed as null, where the game gives a signed chat message
        // its parameters.
        if (ClientReceiveMessageEvents.ALLOW_CHAT.invoker().allowReceiveChatMessage(vanilla, signedMessage, sender, null, Instant.now())) {
            client.field_1705.method_1743().method_1812(vanilla);
        }
    }

    private static void runTasks(class_310 client) {
        client.tasks.removeIf(task -> {
            task.run();
            return true;
        });
    }

    /**
     * Like a frame, it first runs the tasks queued since the last tick.
     */
    private static void render(class_310 client, StringBuilder out) {
        runTasks(client);
        class_327 text = client.field_1772;
        class_437 screen = client.field_1755;
        if (screen != null) {
            out.append("screen: ").append(text.method_22942(screen.field_22785.method_30937())).append('\n');
            for (Object child : screen.children) {
                out.append(child instanceof class_4185 button ? "  button: " + text.method_22942(button.method_25369().method_30937())
                        : "  field: " + text.method_27521(((class_342) child).method_1882())).append('\n');
            }
        }
        if (client.field_1724 != null) {
            class_10055 state = new class_10055();
            new class_1007().method_62604(client.field_1724, state, 0);
            out.append("nametag: ").append(text.method_22942(state.field_53337.method_30937()))
                    .append("  skin: ").append(state.field_53520.texture()).append('\n');
        }
        for (class_640 entry : client.playerList) {
            out.append("tab: ").append(text.method_22942(new class_355().method_1918(entry).method_30937()))
                    .append("  skin: ").append(entry.method_52810().texture()).append('\n');
        }
        for (class_9011 entry : client.sidebar) {
            out.append("score: ").append(text.method_22942(entry.method_55387().method_30937())).append(' ').append(entry.comp_2128()).append('\n');
        }
        for (class_2561 line : client.field_1705.method_1743().lines) {
            out.append("chat: ").append(text.method_22942(line.method_30937())).append('\n');
        }
        for (String drawn : DRAWN) {
            out.append("hud: ").append(text.method_27521(drawn)).append('\n');
        }
    }
}
