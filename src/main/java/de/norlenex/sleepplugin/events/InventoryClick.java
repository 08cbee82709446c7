/*
 * Handles clicks in the shared menus when the German setup is active, with German chat and label
 * texts. Every click reloads the config and refreshes the current-delay pane in slot 4 of the
 * delay menu. When the click lands in either menu, the clicked item is matched against the
 * MenuCommand buttons to toggle Chatmessage, flip Language, open the delay menu, or step Delay by
 * 1, 5 or 10 ticks. Each change is written back with saveConfig, so the file stays the shared
 * state that the sleep listeners read.
 */
package de.norlenex.sleepplugin.events;

import de.norlenex.sleepplugin.Main;
import de.norlenex.sleepplugin.commands.MenuCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryClick implements Listener {
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Reloading first makes each toggle and step start from the saved file, so edits made to
        // the file on disk are picked up before the change is applied.
        Main.getPlugin().reloadConfig();
        // The pane is rebuilt and put into slot 4 on every click event on the server, not only on
        // menu clicks, so the delay menu shows the saved value whenever it is next opened.
        ItemStack currentdelay = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
        ItemMeta delaymeta = currentdelay.getItemMeta();
        delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
        currentdelay.setItemMeta(delaymeta);
        MenuCommand.delayInv.setItem(4, currentdelay);

        // This is a reference comparison with the static menus. Clicks in any other inventory only
        // get the pane refresh above.
        if (e.getInventory() == MenuCommand.inv || e.getInventory() == MenuCommand.delayInv) {
            // Clicking an empty slot gives no item, and returning here also skips the cancel at
            // the end.
            if (e.getCurrentItem() == null) {
                return;
            }

            if (e.getCurrentItem().equals(MenuCommand.chatmessage)) {
                // Chatmessage is stored as the text true or false, and any stored value other than
                // true becomes true on click. The sleep listeners compare it ignoring case.
                if (Main.getPlugin().getConfig().getString("Chatmessage").equals("true")) {
                    Main.getPlugin().getConfig().set("Chatmessage", "false");
                } else {
                    Main.getPlugin().getConfig().set("Chatmessage", "true");
                }
                Main.getPlugin().saveConfig();
                if (Main.getPlugin().getConfig().getString("Chatmessage").equals("true")) {
                    Bukkit.broadcastMessage(ChatColor.ITALIC + "Chatmessages sind jetzt aktiviert");
                } else {
                    Bukkit.broadcastMessage(ChatColor.ITALIC + "Chatmessages sind jetzt deaktiviert");
                }
            } else if (e.getCurrentItem().equals(MenuCommand.language)) {
                // Only the stored value flips, because the listeners already registered were
                // chosen in onEnable.
                if (Main.getPlugin().getConfig().getString("Language").equals("german")) {
                    Main.getPlugin().getConfig().set("Language", "english");
                } else {
                    Main.getPlugin().getConfig().set("Language", "german");
                }
                Main.getPlugin().saveConfig();
                Bukkit.broadcastMessage(ChatColor.ITALIC + "Die Sprache ist nun auf " + Main.getPlugin().getConfig().getString("Language") + " gestellt");
            } else if (e.getCurrentItem().equals(MenuCommand.delay)) {
                // The cast requires the clicker to be a player.
                Player p = (Player) e.getWhoClicked();
                p.openInventory(MenuCommand.delayInv);
            } else if (e.getCurrentItem().equals(MenuCommand.back1)) {
                // Each step button reads the saved Delay, adds its step and saves. For example, 60
                // with back5 becomes 55, and the pane is relabelled to 55 Ticks.
                Main.getPlugin().getConfig().set("Delay", Main.getPlugin().getConfig().getInt("Delay") - 1);
                Main.getPlugin().saveConfig();
                delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
                currentdelay.setItemMeta(delaymeta);
                MenuCommand.delayInv.setItem(4, currentdelay);
            } else if (e.getCurrentItem().equals(MenuCommand.back5)) {
                Main.getPlugin().getConfig().set("Delay", Main.getPlugin().getConfig().getInt("Delay") - 5);
                Main.getPlugin().saveConfig();
                delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
                currentdelay.setItemMeta(delaymeta);
                MenuCommand.delayInv.setItem(4, currentdelay);
            } else if (e.getCurrentItem().equals(MenuCommand.back10)) {
                Main.getPlugin().getConfig().set("Delay", Main.getPlugin().getConfig().getInt("Delay") - 10);
                Main.getPlugin().saveConfig();
                delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
                currentdelay.setItemMeta(delaymeta);
                MenuCommand.delayInv.setItem(4, currentdelay);
            } else if (e.getCurrentItem().equals(MenuCommand.forward1)) {
                Main.getPlugin().getConfig().set("Delay", Main.getPlugin().getConfig().getInt("Delay") + 1);
                Main.getPlugin().saveConfig();
                delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
                currentdelay.setItemMeta(delaymeta);
                MenuCommand.delayInv.setItem(4, currentdelay);
            } else if (e.getCurrentItem().equals(MenuCommand.forward5)) {
                Main.getPlugin().getConfig().set("Delay", Main.getPlugin().getConfig().getInt("Delay") + 5);
                Main.getPlugin().saveConfig();
                delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
                currentdelay.setItemMeta(delaymeta);
                MenuCommand.delayInv.setItem(4, currentdelay);
            } else if (e.getCurrentItem().equals(MenuCommand.forward10)) {
                Main.getPlugin().getConfig().set("Delay", Main.getPlugin().getConfig().getInt("Delay") + 10);
                Main.getPlugin().saveConfig();
                delaymeta.setDisplayName("Das aktuelle Delay ist " + Main.getPlugin().getConfig().getInt("Delay") + " Ticks");
                currentdelay.setItemMeta(delaymeta);
                MenuCommand.delayInv.setItem(4, currentdelay);
            }
            // Cancelling keeps items from being taken or moved for every non-empty click in either
            // menu, including slots that hold no button.
            e.setCancelled(true);
        }
    }
}
