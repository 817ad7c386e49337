// Stand-in for the Bukkit API (not served by any reachable registry): a click on a raw slot of an
// open view, with what MobShop calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final InventoryView view;
	private final int rawSlot;
	private final boolean rightClick;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, boolean rightClick) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.rightClick = rightClick;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	/** The item in the clicked slot, null for an empty slot or a click outside the view. */
	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}

	/** The open window, whichever half of the view was clicked. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public boolean isRightClick() {
		return rightClick;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
