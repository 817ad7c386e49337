// Stand-in for the Bukkit API (not served by any reachable registry): what World.spawnCreature returns.
package org.bukkit.entity;

public interface LivingEntity extends Entity {
}
