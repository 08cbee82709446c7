// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class Inventory {

    private final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    /** The title and the display name in each filled slot, as a player sees them. */
    @Override
    public String toString() {
        StringJoiner slots = new StringJoiner(", ", title + " [", "]");
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                slots.add(i + ": " + items[i].getItemMeta().getDisplayName());
            }
        }
        return slots.toString();
    }
}
