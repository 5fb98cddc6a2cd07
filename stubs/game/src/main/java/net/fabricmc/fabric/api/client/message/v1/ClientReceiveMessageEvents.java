// Stand-in for Fabric API's ClientReceiveMessageEvents; the message type parameters are not modelled.
package net.fabricmc.fabric.api.client.message.v1;

import com.mojang.authlib.GameProfile;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;
import net.minecraft.class_7471;

public final class ClientReceiveMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(handlers -> (message, signedMessage, sender, params, receptionTimestamp) ->
            handlers.stream().allMatch(allow -> allow.allowReceiveChatMessage(message, signedMessage, sender, params, receptionTimestamp)));

    public interface AllowChat {
        boolean allowReceiveChatMessage(class_2561 message, class_7471 signedMessage, GameProfile sender, Object params, Instant receptionTimestamp);
    }
}
