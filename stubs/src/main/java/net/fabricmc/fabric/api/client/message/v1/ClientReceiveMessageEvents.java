// Stand-in for Fabric API's incoming message events: a message shows only if every listener allows it.
// The signed message, sender profile and message type are plain objects here, since the mod reads
// only the text.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    public static final Event<AllowGame> ALLOW_GAME = new Event<>(listeners -> (message, overlay) -> {
        for (AllowGame listener : listeners) {
            if (!listener.allowReceiveGameMessage(message, overlay)) {
                return false;
            }
        }
        return true;
    });

    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(listeners -> (message, signedMessage, sender, params, receptionTimestamp) -> {
        for (AllowChat listener : listeners) {
            if (!listener.allowReceiveChatMessage(message, signedMessage, sender, params, receptionTimestamp)) {
                return false;
            }
        }
        return true;
    });

    private ClientReceiveMessageEvents() {
    }

    @FunctionalInterface
    public interface AllowGame {
        boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
    }

    @FunctionalInterface
    public interface AllowChat {
        boolean allowReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params, Instant receptionTimestamp);
    }
}
