// Stand-in for the Bukkit API (not served by any reachable registry): the owner type that
// Bukkit.createInventory takes.
package org.bukkit.inventory;

public interface InventoryHolder {
}
