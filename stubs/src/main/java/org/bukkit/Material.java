// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit;

public enum Material {
    LIME_STAINED_GLASS_PANE, BLACK_STAINED_GLASS_PANE, GREEN_CONCRETE, RED_CONCRETE
}
