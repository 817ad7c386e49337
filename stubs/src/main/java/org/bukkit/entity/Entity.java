// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {

	Location getLocation();

	World getWorld();
}
