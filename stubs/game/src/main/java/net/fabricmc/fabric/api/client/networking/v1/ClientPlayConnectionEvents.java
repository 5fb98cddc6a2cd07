// Stand-in for Fabric API's ClientPlayConnectionEvents; the network handler and packet sender are not modelled.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(handlers -> (handler, sender, client) ->
            handlers.forEach(join -> join.onPlayReady(handler, sender, client)));
    public static final Event<Disconnect> DISCONNECT = new Event<>(handlers -> (handler, client) ->
            handlers.forEach(disconnect -> disconnect.onPlayDisconnect(handler, client)));

    public interface Join {
        void onPlayReady(Object handler, Object sender, class_310 client);
    }

    public interface Disconnect {
        void onPlayDisconnect(Object handler, class_310 client);
    }
}
