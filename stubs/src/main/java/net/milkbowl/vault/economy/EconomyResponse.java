// Stand-in for Vault's API (not served by any reachable registry): the type a withdrawal returns,
// which MobShop does not read.
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
