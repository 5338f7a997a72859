// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.boss;

/** The plug-in passes no flags, so none is needed here. */
public enum BarFlag {
}
