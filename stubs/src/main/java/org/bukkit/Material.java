// Stand-in for the Bukkit API (not served by any reachable registry): the materials MobShop uses.
package org.bukkit;

public enum Material {
	COAL, DRAGON_EGG, EMERALD, EYE_OF_ENDER, IRON_BLOCK, MONSTER_EGG, PUMPKIN, SOUL_SAND, SPONGE, STAINED_GLASS_PANE, TNT
}
