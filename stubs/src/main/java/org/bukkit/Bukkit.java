// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

import standin.StandInInventory;

public final class Bukkit {

	private Bukkit() {
	}

	/** A new, empty window of the given size and title. */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}
}
