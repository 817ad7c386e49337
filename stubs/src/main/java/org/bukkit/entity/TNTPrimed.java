// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {

	void setFuseTicks(int fuseTicks);
}
