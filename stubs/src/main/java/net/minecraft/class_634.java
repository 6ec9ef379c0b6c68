// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler (intermediary class_634): the player list.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    private final Map<UUID, class_640> playerList = new HashMap<>();

    /** Stand-in only: lists a player with this latency. */
    public void addPlayer(UUID uuid, int latency) {
        playerList.put(uuid, new class_640(latency));
    }

    /** getPlayerListEntry; null for a player not listed */
    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }
}
