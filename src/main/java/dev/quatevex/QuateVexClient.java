/*
 * Client entry point that connects the shared state to game events. A key binding opens the
 * settings screen, and joining a server starts the skin and tier lookups for the current fake
 * name. Disconnecting clears the fetched skin, and the player's own chat messages are redrawn
 * locally with the decorated fake name. STATE is created during class initialization, which also
 * loads the config from disk, and the other classes reach that single instance through this field.
 */
package dev.quatevex;

import dev.quatevex.gui.QuateVexScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class QuateVexClient implements ClientModInitializer {
    public static final QuateVexState STATE = new QuateVexState();

    private static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.quatevex.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                class_304.class_11900.method_74698(class_2960.method_60655("quatevex", "controls"))
            )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every press queued this tick. Presses made while the mod or the GUI is
            // disabled are still consumed and discarded, not left pending.
            while (openGuiKey.method_1436()) {
                if (!STATE.config().enabled || !STATE.config().guiEnabled) {
                    continue;
                }
                client.method_1507(new QuateVexScreen());
            }
        });

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
            STATE.requestSkinForCurrentName());
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) ->
            STATE.requestTiersForCurrentName());
        // clear also resets the remembered name, so the next join fetches the skin again even for
        // the same name.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
            STATE.skinStealer().clear());

        // Own chat messages are replaced locally with the decorated fake name
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            class_310 client = class_310.method_1551();
            if (!STATE.config().enabled || !STATE.config().chatPrefixEnabled || client.field_1724 == null) {
                return true;
            }
            // Only messages sent by the local profile are rewritten; everyone else's chat, and a
            // message with no sender profile, passes through unchanged.
            if (sender == null || !sender.id().equals(client.method_53462().id())) {
                return true;
            }

            // The rebuilt line is added to the chat display directly. Returning false then
            // suppresses the original, so the message is not shown twice.
            client.field_1705.method_1743().method_1812(STATE.localChatLine(signedMessage.method_44862()));
            return false;
        });
    }
}
