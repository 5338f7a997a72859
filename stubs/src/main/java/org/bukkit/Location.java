// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit;

/** A spot in the world. Each player stands on a spot of its own. */
public class Location {
}
