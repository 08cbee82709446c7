// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Not cancellable, unlike Bukkit's event.
 */
public class PlayerBedEnterEvent {

    public enum BedEnterResult {
        OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, NOT_SAFE, OTHER_PROBLEM
    }

    private final Player player;
    private final BedEnterResult bedEnterResult;

    public PlayerBedEnterEvent(Player player, BedEnterResult bedEnterResult) {
        this.player = player;
        this.bedEnterResult = bedEnterResult;
    }

    public Player getPlayer() {
        return player;
    }

    public BedEnterResult getBedEnterResult() {
        return bedEnterResult;
    }
}
