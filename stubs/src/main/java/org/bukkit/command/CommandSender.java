// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
