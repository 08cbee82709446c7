/*
 * Boots the plugin: adds missing config defaults, binds the sleepmenu command and registers one
 * sleep listener and one menu-click listener, with the pair picked by the Language setting. Other
 * classes reach this instance through getPlugin.
 */
package de.norlenex.sleepplugin;

import de.norlenex.sleepplugin.commands.MenuCommand;
import de.norlenex.sleepplugin.events.InventoryClick;
import de.norlenex.sleepplugin.events.InventoryClickEnglish;
import de.norlenex.sleepplugin.events.SleepEvent;
import de.norlenex.sleepplugin.events.SleepEventEnglish;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set in onEnable, so getPlugin returns null before the plugin has been enabled.
     */
    private static Main plugin;

    @Override
    public void onEnable() {
        plugin = this;

        // Reading the file first lets the contains checks keep saved values and fill in only the
        // keys that are absent.
        this.reloadConfig();

        if (!this.getConfig().contains("Chatmessage")) {
            this.getConfig().set("Chatmessage", "true");
            this.saveConfig();
        }
        if (!this.getConfig().contains("Delay")) {
            this.getConfig().set("Delay", 60);
            this.saveConfig();
        }
        if (!this.getConfig().contains("Language")) {
            this.getConfig().set("Language", "german");
            this.saveConfig();
        }

        this.getCommand("sleepmenu").setExecutor(new MenuCommand());

        this.getLogger().info("<<<SleepPlugin enabled>>>");

        PluginManager manager = Bukkit.getPluginManager();
        // Language is read only here, and any value other than german selects the English pair.
        if (this.getConfig().getString("Language").equals("german")) {
            manager.registerEvents(new SleepEvent(), this);
            manager.registerEvents(new InventoryClick(), this);
        } else {
            manager.registerEvents(new SleepEventEnglish(), this);
            manager.registerEvents(new InventoryClickEnglish(), this);
        }
    }

    @Override
    public void onDisable() {
        this.getLogger().info("<<<SleepPlugin disabled>>>");
    }

    public static Main getPlugin() {
        return plugin;
    }
}
