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
	private final boolean shiftClick;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, int rawSlot, boolean rightClick, boolean shiftClick) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.rightClick = rightClick;
		this.shiftClick = shiftClick;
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

	/** The slot's number in the whole view: below the window's size, a slot of the window. */
	public int getRawSlot() {
		return rawSlot;
	}

	public boolean isRightClick() {
		return rightClick;
	}

	/** A shift click moves the item to the other half of the view, unless it is cancelled. */
	public boolean isShiftClick() {
		return shiftClick;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
