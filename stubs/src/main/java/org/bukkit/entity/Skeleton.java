// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {

	void setSkeletonType(SkeletonType type);

	enum SkeletonType {
		NORMAL, WITHER
	}
}
