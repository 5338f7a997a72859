// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit;

import org.bukkit.entity.Player;

public class World {
    /** The sound reaches the players who stand at the location. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getLocation().equals(location)) {
                player.playSound(location, sound, volume, pitch);
            }
        }
    }
}
