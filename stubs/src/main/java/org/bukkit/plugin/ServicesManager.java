// Stand-in for the Bukkit API (not served by any reachable registry): only what MobShop calls.
package org.bukkit.plugin;

public interface ServicesManager {

	/** The provider registered for the service, null when none is. */
	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
