// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /**
     * Bukkit's version returns the scheduled BukkitTask.
     */
    void runTaskLater(Plugin plugin, Runnable task, long delay);
}
