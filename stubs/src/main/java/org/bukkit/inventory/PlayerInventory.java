// Stand-in for the Bukkit API (not served by any reachable registry): a player's own inventory.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
