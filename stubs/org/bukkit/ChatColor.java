// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit;

public enum ChatColor {
    RED('c'), GREEN('a'), DARK_GREEN('2'), BLUE('9'), ITALIC('o');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
