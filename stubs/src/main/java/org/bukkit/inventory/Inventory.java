// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop and the
// stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	int getSize();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Puts each item into the first empty slot; returns those that found none, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
