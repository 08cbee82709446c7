/*
 * Creates a one-item stack of the given material, named in German or English depending on the
 * plugin config's "Language" value and prefixed with the chat colour.
 */
package de.norlenex.sleepplugin.utils;

import de.norlenex.sleepplugin.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackBuilder {

    public static ItemStack builditemstack(Material material, String englishname, String germanname, ChatColor chatColor) {

        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // Only the exact string "german" selects German; any other value gives the English name.
        if (Main.getPlugin().getConfig().getString("Language").equals("german")) {
            meta.setDisplayName(chatColor + germanname);
        } else {
            meta.setDisplayName(chatColor + englishname);
        }
        // Bukkit's getItemMeta returns a copy, so the edited meta must be written back.
        item.setItemMeta(meta);

        return item;
    }

}
