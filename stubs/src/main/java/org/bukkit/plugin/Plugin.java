// Stand-in for the Bukkit API (not served by any reachable registry): the type that
// PluginManager.registerEvents takes.
package org.bukkit.plugin;

public interface Plugin {
}
