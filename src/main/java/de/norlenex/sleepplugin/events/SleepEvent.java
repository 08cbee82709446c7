/*
 * Counts players in bed and, once the count reaches half the online players rounded down,
 * schedules a task on the world named world. The task clears any storm, or sets the time to 0 when
 * the weather is clear. The wait is the Delay setting in ticks, read when the threshold is hit,
 * and German chat messages report bed entries, leaves and the current count.
 */
package de.norlenex.sleepplugin.events;

import de.norlenex.sleepplugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;

public class SleepEvent implements Listener {

    /**
     * One count is shared by all players and worlds. It rises on each OK bed entry and falls on
     * every bed leave.
     */
    private int sleepers = 0;

    @EventHandler
    public void onSleep(PlayerBedEnterEvent e) {
        Main.getPlugin().reloadConfig();
        Player p = e.getPlayer();
        if (e.getBedEnterResult().equals(PlayerBedEnterEvent.BedEnterResult.OK)) {
            sleepers++;
            // Integer division applies: with 4 online the second sleeper schedules the task, and
            // with 5 online also the second (5/2 = 2). Because the test is equality, a later
            // sleeper does not schedule it again.
            if (Bukkit.getOnlinePlayers().size() / 2 == sleepers) {
                Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
                    public void run() {
                        if (Bukkit.getWorld("world").isThundering() || Bukkit.getWorld("world").hasStorm()) {
                            Bukkit.getWorld("world").setThundering(false);
                            Bukkit.getWorld("world").setStorm(false);
                        } else {
                            Bukkit.getWorld("world").setTime(0);
                        }
                    }
                }, Main.getPlugin().getConfig().getInt("Delay"));
            }

            if (Main.getPlugin().getConfig().getString("Chatmessage").equalsIgnoreCase("true")) {
                Bukkit.broadcastMessage(ChatColor.DARK_GREEN + p.getName() + " schläft jetzt");
            }

            // No count line is sent when only one player is online, and the verb form changes for
            // exactly one sleeper.
            if (!(Bukkit.getOnlinePlayers().size() == 1)) {
                if (sleepers == 1) {
                    Bukkit.broadcastMessage("Momentan liegt " + sleepers + " von " + Bukkit.getOnlinePlayers().size() + " Spielern im Bett");
                } else {
                    Bukkit.broadcastMessage("Momentan liegen " + sleepers + " von " + Bukkit.getOnlinePlayers().size() + " Spielern im Bett");
                }
            }
        }
    }

    @EventHandler
    public void onWakeup(PlayerBedLeaveEvent e) {
        Player p = e.getPlayer();
        sleepers--;
        if (Main.getPlugin().getConfig().getString("Chatmessage").equalsIgnoreCase("true")) {
            Bukkit.broadcastMessage(ChatColor.RED + p.getName() + " schläft jetzt nicht mehr");
        }
    }
}
