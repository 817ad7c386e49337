// Stand-in for Vault's API (not served by any reachable registry): what a withdrawal returns.
package net.milkbowl.vault.economy;

public class EconomyResponse {

	public final double amount;
	public final double balance;

	public EconomyResponse(double amount, double balance) {
		this.amount = amount;
		this.balance = balance;
	}
}
