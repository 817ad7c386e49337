// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class SpawnEgg {

	private EntityType type;

	public SpawnEgg() {
	}

	public SpawnEgg(EntityType type) {
		this.type = type;
	}

	public void setSpawnedType(EntityType type) {
		this.type = type;
	}

	/** Spawn eggs of the given amount; their durability is the spawned type's id. */
	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.MONSTER_EGG, amount, type.getTypeId());
	}
}
