// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit;

public class World {

    /**
     * Counts up without wrapping. Bukkit's time of day stays within 0 to 23999.
     */
    long time;
    private boolean storm;
    private boolean thundering;

    public boolean isThundering() {
        return thundering;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "world: time " + time + ", storm " + storm + ", thundering " + thundering;
    }
}
