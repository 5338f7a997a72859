// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.boss;

public enum BarStyle {
    SEGMENTED_12
}
