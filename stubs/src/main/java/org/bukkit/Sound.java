// Stand-in for the Bukkit API, to build and run this plug-in here.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_ENDER_DRAGON_GROWL, ENTITY_VILLAGER_NO, ENTITY_WITHER_SPAWN
}
