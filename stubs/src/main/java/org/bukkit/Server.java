// Stand-in for a Minecraft server that runs Bukkit plug-ins, with its console, to build and run
// this plug-in here.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads plug-ins by their plugin.yml, and runs console lines (see the README) between ticks.
 * What reaches the console, and what reaches a player as [NAME] ..., is printed to out.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final PrintStream out;
    private final File folder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };

    /** A server whose plug-ins keep their data under folder/plugins. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new server replaces the static one, so tests can start fresh servers.
        // Bukkit.setServer refuses a second call instead.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Loads the plug-in that plugin.yml in the class loader names, with its commands, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> own = new HashMap<>();
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
            own.put(command.getKey().toLowerCase(), new PluginCommand(plugin, (String) command.getValue().get("usage")));
        }
        commands.putAll(own);
        String name = (String) description.get("name");
        plugin.init(this, new File(folder, "plugins/" + name), own);
        plugins.add(plugin);
        // Only onEnable is called here, whereas Bukkit calls a plug-in's onLoad before enabling
        // it.
        plugin.onEnable();
        out.println("Enabled " + name);
        return plugin;
    }

    /** Runs one console line; answers false when the server stops. */
    public boolean run(String line) {
        String[] words = line.trim().split(" ");
        try {
            int colon = line.indexOf(": /");
            if (colon > 0) {
                boolean tab = line.startsWith("tab ");
                Player player = player(line.substring(tab ? 4 : 0, colon));
                String[] command = line.substring(colon + 3).split(" ", tab ? -1 : 0);
                PluginCommand found = command(player, command[0]);
                String[] args = Arrays.copyOfRange(command, 1, command.length);
                if (found != null && tab) {
                    player.print(String.join(", ", found.tabComplete(player, command[0], args)));
                } else if (found != null) {
                    found.execute(player, command[0], args);
                }
            } else if (words[0].equals("join")) {
                // Joining only adds the player to the map. Unlike Bukkit, no PlayerJoinEvent
                // reaches the plug-ins.
                players.put(words[1].toLowerCase(), new Player(words[1], world, out));
            } else if (words[0].equals("op")) {
                player(words[1]).setOp(true);
            } else if (words[0].equals("click")) {
                click(player(words[1]), Integer.parseInt(words[2]));
            } else if (words[0].equals("exp")) {
                PlayerExpChangeEvent event = new PlayerExpChangeEvent(player(words[1]), Integer.parseInt(words[2]));
                pluginManager.callEvent(event);
                event.getPlayer().print("gained " + event.getAmount() + " XP");
            } else if (words[0].equals("tick")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    scheduler.tick();
                }
            } else if (words[0].equals("stop")) {
                for (JavaPlugin plugin : plugins) {
                    // Only onDisable runs here. When Bukkit disables a plug-in, it also cancels
                    // the plug-in's scheduled tasks and unregisters its listeners, but here both
                    // stay in place.
                    plugin.onDisable();
                }
                return false;
            } else if (!words[0].isEmpty()) {
                PluginCommand found = command(console, words[0]);
                if (found != null) {
                    found.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
                }
            }
        } catch (Exception e) {
            e.printStackTrace(out);
        }
        return true;
    }

    private Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " has not joined");
        }
        return player;
    }

    private PluginCommand command(CommandSender sender, String label) {
        PluginCommand found = commands.get(label.toLowerCase());
        if (found == null) {
            sender.sendMessage("Unknown command");
        }
        return found;
    }

    /** Clicks a slot of the player's open menu (-999: outside); an uncancelled click takes the item out. */
    private void click(Player player, int slot) throws ReflectiveOperationException {
        InventoryView view = player.getOpenInventory();
        Inventory menu = view.getTopInventory();
        ItemStack item = slot < 0 || menu == null ? null : menu.getItem(slot);
        InventoryClickEvent event = new InventoryClickEvent(player,
                slot < 0 ? InventoryType.SlotType.OUTSIDE : InventoryType.SlotType.CONTAINER, item);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && item != null) {
            menu.setItem(slot, null);
            player.print("took " + item.getType());
        }
    }

    /** Starts in this folder, loads each jar in plugins/, and runs 20 ticks a second with the lines typed between them. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        long next = System.currentTimeMillis();
        while (true) {
            String line = lines.poll(Math.max(0, next - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
            if (line == null) {
                server.scheduler.tick();
                next += 50;
            } else if (!server.run(line)) {
                return;
            }
        }
    }
}
