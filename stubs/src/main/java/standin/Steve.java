// Stand-in server (no Minecraft server runs here): its one player, who prints what he gets and sees.
package standin;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.entity.Player;

class Steve implements Player {

	private final World world;
	private final StandInInventory inventory = new StandInInventory(36, "Steve's inventory");
	final Set<String> permissions;
	InventoryView view;

	Steve(World world, Set<String> permissions) {
		this.world = world;
		this.permissions = permissions;
	}

	public String getName() {
		return "Steve";
	}

	public World getWorld() {
		return world;
	}

	/**
	 * A fixed spot in this stub, unlike Bukkit, which returns the player's current position.
	 */
	public Location getLocation() {
		return new Location(0, 64, 0);
	}

	public void sendMessage(String message) {
		System.out.println("[to Steve] " + message);
	}

	/**
	 * Only this set decides here; Bukkit also weighs operator status.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory window) {
		view = new InventoryView(window, this);
		System.out.println("Steve's window opens: \"" + window.getTitle() + "\", " + window.getSize() + " slots");
		for (int slot = 0; slot < window.getSize(); slot++) {
			if (window.getItem(slot) != null) {
				System.out.println("  " + slot + ": " + window.getItem(slot));
			}
		}
		return view;
	}

	public void closeInventory() {
		if (view != null) {
			view = null;
			System.out.println("Steve's window closes");
		}
	}
}
