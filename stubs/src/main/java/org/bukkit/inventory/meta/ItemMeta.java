// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

	/** The display name, null when none is set. */
	String getDisplayName();

	void setDisplayName(String name);

	void setLore(List<String> lore);
}
