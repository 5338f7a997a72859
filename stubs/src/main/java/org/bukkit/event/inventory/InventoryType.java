// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.event.inventory;

public class InventoryType {
    public enum SlotType {
        CONTAINER, OUTSIDE
    }
}
