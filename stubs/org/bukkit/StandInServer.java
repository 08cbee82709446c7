// Stand-in for the Minecraft server that hosts the plug-in, not the real one: it loads the plug-in
// from its plugin.yml and plays the players and the world from typed lines (see README).
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class StandInServer implements PluginManager, BukkitScheduler {

    private record Handler(Listener listener, Method method) {
    }

    private record Task(long due, Runnable task) {
    }

    final PrintStream out;
    final Map<String, Player> players = new LinkedHashMap<>();
    final World world = new World();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private final JavaPlugin plugin;
    private long currentTick;

    /** Loads the plug-in named by plugin.yml, keeps its files in folder/plugins/NAME and enables it. */
    @SuppressWarnings("unchecked")
    public StandInServer(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        String name = (String) description.get("name");
        Logger logger = new Logger(name, null) {
            @Override
            public void log(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }
        };
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + name), logger, ((Map<String, Object>) description.get("commands")).keySet());
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File("."), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace(out);
            }
        }
        server.disable();
    }

    /** One typed line: join, cmd, click, bed, wake, time, storm or tick. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = words.length > 1 ? players.get(words[1]) : null;
        switch (words[0]) {
            case "" -> {
            }
            case "join" -> players.put(words[1], new Player(words[1]));
            case "cmd" -> {
                PluginCommand command = plugin.getCommand(words[2]);
                if (command == null) {
                    out.println("Unknown command: " + words[2]);
                    return;
                }
                command.execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
                out.println(player.getName() + " sees " + player.getOpenInventory());
            }
            case "click" -> {
                Inventory inventory = player.getOpenInventory();
                int slot = Integer.parseInt(words[2]);
                InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory.getItem(slot));
                callEvent(event);
                if (!event.isCancelled()) {
                    inventory.setItem(slot, null);
                }
                out.println(player.getName() + " sees " + player.getOpenInventory());
            }
            case "bed" -> callEvent(new PlayerBedEnterEvent(player, words.length > 2
                    ? PlayerBedEnterEvent.BedEnterResult.valueOf(words[2]) : PlayerBedEnterEvent.BedEnterResult.OK));
            case "wake" -> callEvent(new PlayerBedLeaveEvent(player));
            case "time" -> world.setTime(Long.parseLong(words[1]));
            case "storm" -> {
                world.setStorm(true);
                world.setThundering(true);
            }
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    currentTick++;
                    world.time++;
                    List<Task> due = tasks.stream().filter(task -> task.due() <= currentTick).toList();
                    tasks.removeAll(due);
                    due.forEach(task -> task.task().run());
                }
                out.println(world);
            }
            default -> out.println("Unknown line: " + line);
        }
    }

    public void disable() {
        plugin.onDisable();
    }

    /** Calls each registered @EventHandler method whose parameter takes this event. */
    public void callEvent(Object event) {
        // Handlers run in registration order with no priority or ignoreCancelled handling, unlike
        // Bukkit.
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    // A failing handler ends the whole call here; Bukkit logs a handler's
                    // exception and goes on to the next one.
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    @Override
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        // No task handle comes back here, unlike Bukkit's runTaskLater, which returns a
        // BukkitTask.
        tasks.add(new Task(currentTick + delay, task));
    }
}
