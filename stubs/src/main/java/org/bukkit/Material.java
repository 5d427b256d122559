// Stand-in for Bukkit's Material: the materials the plug-ins name.
package org.bukkit;

public enum Material {
	WOOD_SWORD, STONE_SWORD, IRON_SWORD, GOLD_SWORD, DIAMOND_SWORD
}
