// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit.enchantments;

public enum Enchantment {
    PROTECTION_ENVIRONMENTAL
}
