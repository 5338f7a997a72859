// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.inventory;

/** What a player has open: a menu, or with none (null) the player's own "Crafting" window. */
public class InventoryView {
    private final Inventory top;

    public InventoryView(Inventory top) {
        this.top = top;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public String getTitle() {
        return top == null ? "Crafting" : top.getTitle();
    }
}
