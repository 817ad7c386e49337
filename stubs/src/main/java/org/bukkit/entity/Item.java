// Stand-in for the Bukkit API (not served by any reachable registry): an item lying on the ground.
package org.bukkit.entity;

public interface Item extends Entity {
}
