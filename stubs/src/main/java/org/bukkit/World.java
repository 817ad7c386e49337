// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public interface World {

	LivingEntity spawnCreature(Location loc, EntityType type);

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	/** Drops the item on the ground at the location, as an entity that can be picked up. */
	Item dropItem(Location location, ItemStack item);
}
