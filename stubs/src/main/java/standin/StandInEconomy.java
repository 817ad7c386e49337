// Stand-in server (no economy plug-in runs here): the in-memory economy that it registers as the
// service Vault would offer. Each balance change prints the new balance.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

class StandInEconomy implements Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public boolean has(OfflinePlayer player, double amount) {
		return getBalance(player) >= amount;
	}

	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		setBalance(player, getBalance(player) - amount);
		return new EconomyResponse();
	}

	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getName(), 0.0);
	}

	void setBalance(OfflinePlayer player, double balance) {
		balances.put(player.getName(), balance);
		System.out.println(player.getName() + "'s balance: " + balance);
	}
}
