// Stand-in for the Bukkit API (not served by any reachable registry): the type Vault's Economy takes.
package org.bukkit;

public interface OfflinePlayer {

	String getName();
}
