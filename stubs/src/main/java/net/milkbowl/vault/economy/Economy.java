// Stand-in for Vault's API (not served by any reachable registry): only what MobShop calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	boolean has(OfflinePlayer player, double amount);

	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);

	double getBalance(OfflinePlayer player);
}
