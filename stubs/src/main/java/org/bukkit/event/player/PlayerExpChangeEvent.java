// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** An experience pick-up; the player gains the amount that the listeners leave. */
public class PlayerExpChangeEvent {
    private final Player player;
    private int amount;

    public PlayerExpChangeEvent(Player player, int amount) {
        this.player = player;
        this.amount = amount;
    }

    public Player getPlayer() {
        return player;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
