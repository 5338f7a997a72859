// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit;

import java.util.Collection;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

/** Reaches the running server. */
public final class Bukkit {
    static Server server;

    private Bukkit() {
    }

    /** The online player of that name, in any case, or null. */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /** Sends the message to every player and the console. */
    public static void broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        server.out.println(message);
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    /**
     * Style and flags are ignored here; Bukkit applies them to the bar.
     */
    public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
        return new BossBar(title, color);
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }
}
