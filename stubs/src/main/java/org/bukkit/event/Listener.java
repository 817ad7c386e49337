// Stand-in for the Bukkit API (not served by any reachable registry).
package org.bukkit.event;

public interface Listener {
}
