// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** An online player; what reaches the player is printed as [NAME] and what it is. */
public class Player implements CommandSender {
    private final String name;
    private final World world;
    private final PrintStream out;
    private final Location location = new Location();
    private boolean op;
    private Inventory menu;

    public Player(String name, World world, PrintStream out) {
        this.name = name;
        this.world = world;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    /** The offline-mode UUID, made from the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Operators hold every permission, other players none. */
    @Override
    public boolean hasPermission(String permission) {
        // Bukkit grants permissions by their defaults, so non-operators can hold some too.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        print(message);
    }

    /**
     * Location, volume and pitch are ignored here.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    public InventoryView openInventory(Inventory inventory) {
        menu = inventory;
        print("opened menu " + inventory.getTitle());
        return getOpenInventory();
    }

    public void closeInventory() {
        if (menu != null) {
            print("closed menu " + menu.getTitle());
        }
        menu = null;
    }

    public InventoryView getOpenInventory() {
        return new InventoryView(menu);
    }

    public void print(String text) {
        out.println("[" + name + "] " + text);
    }
}
