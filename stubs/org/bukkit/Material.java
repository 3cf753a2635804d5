// Stand-in for the Bukkit API: the materials the plug-in names.
package org.bukkit;

public enum Material
{
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS, REDSTONE_LAMP_ON
}
