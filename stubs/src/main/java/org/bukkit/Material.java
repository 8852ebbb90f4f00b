// Stand-in for Bukkit's Material: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, STORAGE_MINECART, MINECART, DOUBLE_PLANT
}
