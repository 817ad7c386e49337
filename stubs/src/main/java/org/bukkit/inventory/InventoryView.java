// Stand-in for the Bukkit API (not served by any reachable registry): an open window above the
// player's own inventory, numbered by raw slots as a real view is.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {

	private final Inventory top;
	private final HumanEntity player;

	public InventoryView(Inventory top, HumanEntity player) {
		this.top = top;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	/**
	 * Raw slots 0 to size-1 are the window; after them come the player's 27 storage slots (9 to 35)
	 * and then the hotbar (0 to 8). Any other number holds nothing.
	 */
	public ItemStack getItem(int rawSlot) {
		int own = rawSlot - top.getSize();
		if (rawSlot < 0 || own >= 36) {
			return null;
		}
		if (own < 0) {
			return top.getItem(rawSlot);
		}
		return player.getInventory().getItem(own < 27 ? own + 9 : own - 27);
	}
}
