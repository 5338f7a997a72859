// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_ENCHANTS
}
