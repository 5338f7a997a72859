// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** A click; when no listener cancels it, the clicked item is taken out of its slot. */
public class InventoryClickEvent {
    private final Player whoClicked;
    private final InventoryType.SlotType slotType;
    private final ItemStack currentItem;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, InventoryType.SlotType slotType, ItemStack currentItem) {
        this.whoClicked = whoClicked;
        this.slotType = slotType;
        this.currentItem = currentItem;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
