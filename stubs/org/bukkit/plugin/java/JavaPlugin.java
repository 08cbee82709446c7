// Stand-in for the Minecraft server's Bukkit API, not the real one: only what SleepPlugin calls.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final FileConfiguration config = new FileConfiguration();
    private File configFile;
    private Logger logger;

    /** Called by the server before onEnable, with what it read from plugin.yml. */
    public final void init(File dataFolder, Logger logger, Set<String> commandNames) {
        this.configFile = new File(dataFolder, "config.yml");
        this.logger = logger;
        commandNames.forEach(name -> commands.put(name, new PluginCommand()));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Bukkit loads the file on first call; here it stays empty until reloadConfig.
     */
    public FileConfiguration getConfig() {
        return config;
    }

    public void reloadConfig() {
        config.load(configFile);
    }

    public void saveConfig() {
        config.save(configFile);
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return logger;
    }
}
