// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import java.util.Collection;

public final class Bukkit {

    static StandInServer server;

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner is ignored here; Bukkit keeps it as the inventory's holder.
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager() {
        return server;
    }

    public static void broadcastMessage(String message) {
        server.out.println(message);
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static BukkitScheduler getScheduler() {
        return server;
    }

    public static World getWorld(String name) {
        return name.equals("world") ? server.world : null;
    }
}
