// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.event;

public interface Listener {
}
