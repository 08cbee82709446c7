// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;

public class Player implements HumanEntity {

    private final String name;
    private Inventory openInventory = new Inventory(36, "Inventory");

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    /**
     * Bukkit returns an InventoryView here, not an Inventory.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
