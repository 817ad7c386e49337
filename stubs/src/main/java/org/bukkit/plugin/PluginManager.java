// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	/** Each @EventHandler method of the listener is called for the events its parameter takes. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Calls the plug-in's onDisable; its listeners get no more events and its commands no longer run. */
	void disablePlugin(Plugin plugin);
}
