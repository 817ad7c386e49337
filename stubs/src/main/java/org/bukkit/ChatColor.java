// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BLUE('9'), BOLD('l'), DARK_GRAY('8'), DARK_GREEN('2'), DARK_RED('4'), RED('c'), RESET('r'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The colour code as the client reads it, for example "§2". */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
