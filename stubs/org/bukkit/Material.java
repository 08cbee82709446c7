// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit;

public enum Material {
    RED_STAINED_GLASS_PANE, GREEN_STAINED_GLASS_PANE, WHITE_STAINED_GLASS_PANE, OAK_SIGN, NOTE_BLOCK, CLOCK
}
