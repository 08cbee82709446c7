/*
 * Holds the two shared chest menus and the button items that the click listeners compare against.
 * Running the command fills the main menu with three buttons and the delay menu with six step
 * buttons, then opens the main menu for the sender. The click listeners open the delay menu and
 * write the current-delay pane into it. The inventories and items are static, so every player sees
 * and edits the same instances.
 */
package de.norlenex.sleepplugin.commands;

import de.norlenex.sleepplugin.utils.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MenuCommand implements CommandExecutor {
    /**
     * The listeners recognise these menus by reference identity, not by title, so each must stay a
     * single shared instance.
     */
    public static Inventory inv = Bukkit.createInventory(null, 9, "SkipNight menu");
    public static Inventory delayInv = Bukkit.createInventory(null, 9, "Delay menu");

    /**
     * Each button is built once when the class loads. The click listeners find out which one was
     * clicked by ItemStack equality with these fields, so changing one here changes what a click
     * must match.
     */
    public static ItemStack back1 = ItemStackBuilder.builditemstack(Material.RED_STAINED_GLASS_PANE,
            "1 tick shorter",
            "1 Tick kürzer",
            ChatColor.RED);

    public static ItemStack back5 = ItemStackBuilder.builditemstack(Material.RED_STAINED_GLASS_PANE,
            "5 ticks shorter",
            "5 Ticks kürzer",
            ChatColor.RED);

    public static ItemStack back10 = ItemStackBuilder.builditemstack(Material.RED_STAINED_GLASS_PANE,
            "10 ticks shorter",
            "10 Ticks kürzer",
            ChatColor.RED);

    public static ItemStack forward1 = ItemStackBuilder.builditemstack(Material.GREEN_STAINED_GLASS_PANE,
            "1 tick longer",
            "1 Tick länger",
            ChatColor.GREEN);

    public static ItemStack forward5 = ItemStackBuilder.builditemstack(Material.GREEN_STAINED_GLASS_PANE,
            "5 ticks longer",
            "5 Ticks länger",
            ChatColor.GREEN);

    public static ItemStack forward10 = ItemStackBuilder.builditemstack(Material.GREEN_STAINED_GLASS_PANE,
            "10 ticks longer",
            "10 ticks länger",
            ChatColor.GREEN);

    public static ItemStack chatmessage = ItemStackBuilder.builditemstack(Material.OAK_SIGN,
            "Chatmessage",
            "Chatmessage",
            ChatColor.DARK_GREEN);

    public static ItemStack language = ItemStackBuilder.builditemstack(Material.NOTE_BLOCK,
            "change language",
            "Sprache ändern",
            ChatColor.BLUE);

    public static ItemStack delay = ItemStackBuilder.builditemstack(Material.CLOCK,
            "delay",
            "Delay",
            ChatColor.RED);

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // The cast requires the sender to be a player.
        Player p = ((Player) s);

        inv.setItem(0, chatmessage);
        inv.setItem(1, language);
        inv.setItem(2, delay);

        // Slots 3 to 5 are left empty here, and the click listeners place the current-delay pane
        // in slot 4.
        delayInv.setItem(0, back1);
        delayInv.setItem(1, back5);
        delayInv.setItem(2, back10);
        delayInv.setItem(6, forward1);
        delayInv.setItem(7, forward5);
        delayInv.setItem(8, forward10);

        p.openInventory(inv);
        return false;
    }
}
