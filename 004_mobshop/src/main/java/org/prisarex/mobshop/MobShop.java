/*
 * Sells mobs to players for Vault money through a chest-style menu. When the plugin is enabled it
 * saves the default config, looks up the Vault economy, and registers itself as a listener only if
 * an economy was found. The /mobshop command fills a 27-slot menu with priced spawn eggs. The
 * click handler recognises that menu only by its title, stops items moving, maps the clicked egg's
 * durability to a mob, charges the configured price and spawns the mob at the player. Prices are
 * read from the config each time the menu opens and again on every click, so a reload affects
 * both.
 */
package org.prisarex.mobshop;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.SpawnEgg;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin and its own event listener; onEnable passes this instance twice to
 * registerEvents for that reason.
 */
public class MobShop extends JavaPlugin implements Listener {

	/**
	 * Stays null until setupEconomy finds a provider. The click handler calls it with no null
	 * check, which relies on the listener being registered only after setupEconomy succeeds.
	 */
	public static Economy economy = null;

	/**
	 * Setting the spawned type on the SpawnEgg material data is what stores the mob's id in the
	 * item's durability, and onInventoryClick later reads that durability back. The lore joins
	 * price_front, the price and price_back; for example "$", 25.0 and "" give "Price: $25.0",
	 * because a double always prints with a decimal part.
	 */
	public ItemStack createEgg(EntityType creature, String title, double price) {
		SpawnEgg spawnEgg = new SpawnEgg();
		spawnEgg.setSpawnedType(creature);
		// The returned stack holds one egg; the menu only displays it, and purchases spawn a mob
		// instead of handing the egg over.
		ItemStack is = new ItemStack(spawnEgg.toItemStack(1));
		ItemMeta meta = is.getItemMeta();
		meta.setDisplayName(title);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§ePrice: " + this.getConfig().getString("price_front") + price + this.getConfig().getString("price_back"));
		meta.setLore(lore);
		is.setItemMeta(meta);
		return is;
	}
	
	/**
	 * Builds the menu's reload button. The click handler recognises it by its EYE_OF_ENDER
	 * material, not by this display name.
	 */
	public ItemStack reload() {
		ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§bReload Configuration");
		item.setItemMeta(meta);
		return item;
	}

	public void onEnable() {
		// Runs first so the price keys read later exist on disk before any menu is built.
		this.saveDefaultConfig();
		// Checks for an economy before registering events, so purchase handling never runs without
		// one.
		if (!setupEconomy()) {
			System.out.println("[MobShop] No Vault economy found, disabling!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		getServer().getPluginManager().registerEvents(this, this);
		System.out.print("[MobShop] Successfully enabled!");
	}

	public void onDisable() {
		System.out.println("[MobShop] Successfully disabled!");
	}

	/**
	 * Handles mobshop and shopreload. It returns true on every path, including the permission
	 * refusal, so Bukkit never prints the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mobshop")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("[MobShop] Only player's can access to shop!");
			} else {
				Player player = (Player) sender;
				// Three rows of nine slots. The title must match the string compared in
				// onInventoryClick exactly, colour codes included, or clicks in this menu are not
				// treated as shop clicks.
				Inventory inventory = Bukkit.createInventory(null, 27, "§8§l[()] §2§lMob Shop §8§l[()]");
				// Slots 0 to 22 hold 23 eggs. Each price is read fresh from the config at open
				// time and baked into the lore, so a menu left open keeps showing the old prices
				// after a reload.
				inventory.setItem(0, createEgg(EntityType.CHICKEN, "§bChicken", this.getConfig().getDouble("chicken")));
				inventory.setItem(1, createEgg(EntityType.COW, "§bCow", this.getConfig().getDouble("cow")));
				inventory.setItem(2, createEgg(EntityType.SHEEP, "§bSheep", this.getConfig().getDouble("sheep")));
				inventory.setItem(3, createEgg(EntityType.PIG, "§bPig", this.getConfig().getDouble("pig")));
				inventory.setItem(4, createEgg(EntityType.OCELOT, "§bOcelot", this.getConfig().getDouble("ocelot")));
				inventory.setItem(5, createEgg(EntityType.WOLF, "§bWolf", this.getConfig().getDouble("wolf")));
				inventory.setItem(6, createEgg(EntityType.HORSE, "§bHorse", this.getConfig().getDouble("horse")));
				inventory.setItem(7, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", this.getConfig().getDouble("mooshroom")));
				inventory.setItem(8, createEgg(EntityType.VILLAGER, "§bVillager", this.getConfig().getDouble("villager")));
				inventory.setItem(9, createEgg(EntityType.BAT, "§bBat", this.getConfig().getDouble("bat")));
				inventory.setItem(10, createEgg(EntityType.SQUID, "§bSquid", this.getConfig().getDouble("squid")));
				inventory.setItem(11, createEgg(EntityType.SPIDER, "§bSpider", this.getConfig().getDouble("spider")));
				inventory.setItem(12, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", this.getConfig().getDouble("cave_spider")));
				inventory.setItem(13, createEgg(EntityType.ZOMBIE, "§bZombie", this.getConfig().getDouble("zombie")));
				inventory.setItem(14, createEgg(EntityType.SKELETON, "§bSkeleton", this.getConfig().getDouble("skeleton")));
				inventory.setItem(15, createEgg(EntityType.CREEPER, "§bCreeper", this.getConfig().getDouble("creeper")));
				inventory.setItem(16, createEgg(EntityType.ENDERMAN, "§bEnderman", this.getConfig().getDouble("enderman")));
				inventory.setItem(17, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", this.getConfig().getDouble("zombie_pigman")));
				inventory.setItem(18, createEgg(EntityType.BLAZE, "§bBlaze", this.getConfig().getDouble("blaze")));
				inventory.setItem(19, createEgg(EntityType.GHAST, "§bGhast", this.getConfig().getDouble("ghast")));
				inventory.setItem(20, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", this.getConfig().getDouble("magma_cube")));
				inventory.setItem(21, createEgg(EntityType.SILVERFISH, "§bSilverfish", this.getConfig().getDouble("silverfish")));
				inventory.setItem(22, createEgg(EntityType.WITCH, "§bWitch", this.getConfig().getDouble("witch")));
				// Slot 26 is the last slot of the third row. Players who lack the reload
				// permission never see the button, and the click handler checks the permission
				// again.
				if (player.hasPermission("mobshop.reload")) {
					inventory.setItem(26, reload());
				}
				player.openInventory(inventory);
			}
		} else if (cmd.getName().equalsIgnoreCase("shopreload")) {
			// Senders that are not players, such as the console, reload without any permission
			// check.
			if (!(sender instanceof Player)) {
				this.reloadConfig();
				sender.sendMessage("[MobShop] Configuration reloaded!");
			} else {
				Player player = (Player) sender;
				if (!player.hasPermission("mobshop.reload")) {
					player.sendMessage("§2[MobShop]§r You do not have permission to do this!");
					return true;
				}
				this.reloadConfig();
				player.sendMessage("§2[MobShop]§r Configuration reloaded!");
			}
		}
		return true;
	}

	/**
	 * Stores the provider in the static field and reports success only when it is non-null. With
	 * no registration, economy stays at its previous value, which is null on first enable.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		return (economy != null);
	}

	/**
	 * Runs for clicks in every inventory on the server, so the title test below is what limits it
	 * to the shop.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The cast assumes the clicking entity is a player.
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		// getInventory is the top inventory of the open view, so its size, 27 for the shop,
		// separates shop slots from the player's own slots in the raw-slot tests below.
		Inventory inventory = event.getInventory();
		if (inventory.getTitle().equals("§8§l[()] §2§lMob Shop §8§l[()]")) {
			// Nothing moves into or out of the shop: a click on its slots is cancelled, and so is a
			// shift click that would send an item up from the player's own inventory
			if (event.getRawSlot() < inventory.getSize() || event.isShiftClick()) {
				event.setCancelled(true);
			}
			// Nothing in the player's own inventory is for sale
			if (event.getRawSlot() >= inventory.getSize()) {
				return;
			}
			// An empty slot can give a null current item, and the durability checks below would
			// fail on it.
			if (clicked == null) {
				return;
			}
			// The shop slot was already cancelled above, so the button never leaves the menu.
			// Execution falls through to the durability checks, but the eye's durability matches
			// none of the mob ids listed there.
			if (clicked.getType() == Material.EYE_OF_ENDER && player.hasPermission("mobshop.reload")) {
				this.reloadConfig();
				player.sendMessage("§2[MobShop]§r Configuration reloaded!");
				player.closeInventory();
			}
			// A spawn egg's durability holds the id of the entity type it spawns
			if (clicked.getDurability() == 50) {
				// The price is read twice, once for the check and once for the withdrawal, and
				// both reads see the same config because nothing reloads it in between.
				if (economy.has(player, this.getConfig().getDouble("creeper"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("creeper"));
					// The mob appears at the player's exact location, which can be inside blocks
					// if the player is standing in a tight space.
					player.getWorld().spawnCreature(player.getLocation(), EntityType.CREEPER);
					player.sendMessage("§2[MobShop]§r Bought 1 creeper!");
				} else {
					event.setCancelled(true);
					// When the player cannot afford the mob, nothing is withdrawn or spawned; only
					// the message is sent, and the click stays cancelled.
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 51) {
				if (economy.has(player, this.getConfig().getDouble("skeleton"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("skeleton"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SKELETON);
					player.sendMessage("§2[MobShop]§r Bought 1 skeleton!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 52) {
				if (economy.has(player, this.getConfig().getDouble("spider"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("spider"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SPIDER);
					player.sendMessage("§2[MobShop]§r Bought 1 spider!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 54) {
				if (economy.has(player, this.getConfig().getDouble("zombie"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("zombie"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.ZOMBIE);
					player.sendMessage("§2[MobShop]§r Bought 1 zombie!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 59) {
				if (economy.has(player, this.getConfig().getDouble("cave_spider"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("cave_spider"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.CAVE_SPIDER);
					player.sendMessage("§2[MobShop]§r Bought 1 cave spider!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 58) {
				if (economy.has(player, this.getConfig().getDouble("enderman"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("enderman"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.ENDERMAN);
					player.sendMessage("§2[MobShop]§r Bought 1 enderman!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 57) {
				if (economy.has(player, this.getConfig().getDouble("zombie_pigman"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("zombie_pigman"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.PIG_ZOMBIE);
					player.sendMessage("§2[MobShop]§r Bought 1 zombie pigman!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 61) {
				if (economy.has(player, this.getConfig().getDouble("blaze"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("blaze"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.BLAZE);
					player.sendMessage("§2[MobShop]§r Bought 1 blaze!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 56) {
				if (economy.has(player, this.getConfig().getDouble("ghast"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("ghast"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.GHAST);
					player.sendMessage("§2[MobShop]§r Bought 1 ghast!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 62) {
				if (economy.has(player, this.getConfig().getDouble("magma_cube"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("magma_cube"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.MAGMA_CUBE);
					player.sendMessage("§2[MobShop]§r Bought 1 magma cube!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 60) {
				if (economy.has(player, this.getConfig().getDouble("silverfish"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("silverfish"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SILVERFISH);
					player.sendMessage("§2[MobShop]§r Bought 1 silverfish!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 66) {
				if (economy.has(player, this.getConfig().getDouble("witch"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("witch"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.WITCH);
					player.sendMessage("§2[MobShop]§r Bought 1 witch!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// A separate if rather than an else-if, but no value here repeats one from the first
			// chain, so a single click triggers at most one purchase.
			if (clicked.getDurability() == 90) {
				if (economy.has(player, this.getConfig().getDouble("pig"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("pig"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.PIG);
					player.sendMessage("§2[MobShop]§r Bought 1 pig!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 91) {
				if (economy.has(player, this.getConfig().getDouble("sheep"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("sheep"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SHEEP);
					player.sendMessage("§2[MobShop]§r Bought 1 sheep!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 92) {
				if (economy.has(player, this.getConfig().getDouble("cow"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("cow"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.COW);
					player.sendMessage("§2[MobShop]§r Bought 1 cow!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 93) {
				if (economy.has(player, this.getConfig().getDouble("chicken"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("chicken"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.CHICKEN);
					player.sendMessage("§2[MobShop]§r Bought 1 chicken!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 98) {
				if (economy.has(player, this.getConfig().getDouble("ocelot"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("ocelot"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.OCELOT);
					player.sendMessage("§2[MobShop]§r Bought 1 ocelot!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 95) {
				if (economy.has(player, this.getConfig().getDouble("wolf"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("wolf"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.WOLF);
					player.sendMessage("§2[MobShop]§r Bought 1 wolf!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 100) {
				if (economy.has(player, this.getConfig().getDouble("horse"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("horse"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.HORSE);
					player.sendMessage("§2[MobShop]§r Bought 1 horse!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 96) {
				if (economy.has(player, this.getConfig().getDouble("mooshroom"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("mooshroom"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.MUSHROOM_COW);
					player.sendMessage("§2[MobShop]§r Bought 1 mooshroom cow!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 120) {
				if (economy.has(player, this.getConfig().getDouble("villager"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("villager"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.VILLAGER);
					player.sendMessage("§2[MobShop]§r Bought 1 villager!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 65) {
				if (economy.has(player, this.getConfig().getDouble("bat"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("bat"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.BAT);
					player.sendMessage("§2[MobShop]§r Bought 1 bat!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			} else if (clicked.getDurability() == 94) {
				if (economy.has(player, this.getConfig().getDouble("squid"))) {
					event.setCancelled(true);
					economy.withdrawPlayer(player, this.getConfig().getDouble("squid"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SQUID);
					player.sendMessage("§2[MobShop]§r Bought 1 squid!");
				} else {
					event.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
		}
	}
}
