/*
 * Runs a chest-menu shop where players spend money from a Vault economy to spawn mobs or get spawn
 * eggs. The /mobshop command opens a nine-slot main menu of category icons. onInventoryClick
 * recognises every shop page by one shared title and builds each sub-page from the same item
 * factories. Purchases go to the static methods of Shop, with prices read from the config at click
 * time. setupEconomy must run in onEnable before any click reads the balance from the shared
 * static economy field.
 */
package org.prisarex.mobshop;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.prisarex.mobshop.shop.Shop;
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
 * The plugin is also its own Listener, so onEnable registers it to receive the InventoryClickEvent
 * handled at the bottom of the class.
 */
public class MobShop extends JavaPlugin implements Listener {

	/**
	 * Filled once by setupEconomy and read statically. When no Economy service is registered it
	 * stays null and onEnable disables the plugin, so no click ever dereferences it.
	 */
	public static Economy economy = null;

	/**
	 * Builds the emerald button placed in slots 0 and 8 of the main menu. The click handler
	 * matches it by material alone, so any emerald clicked in a shop page shows the balance.
	 */
	public ItemStack money() {
		ItemStack item = new ItemStack(Material.EMERALD);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§2§lClick to view your money.");
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Builds a two-price spawn-egg button. Through SpawnEgg material data the egg's entity type
	 * becomes the stack's durability, which is what the purchase branches in onInventoryClick
	 * compare against. The display name is also checked by some of those branches, so it must stay
	 * in step with the strings there.
	 */
	public ItemStack createEgg(EntityType type, String name, double mob, double egg) {
		SpawnEgg mobegg = new SpawnEgg();
		mobegg.setSpawnedType(type);
		ItemStack item = new ItemStack(mobegg.toItemStack(1));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		// Price text is prefix + double + suffix from the config. With price.front "$", mob 10 and
		// price.back " coins" this reads "Mob Cost: $10.0 coins", because Java prints a double
		// with at least one decimal.
		lore.add("§eMob Cost: " + getConfig().getString("price.front") + mob + getConfig().getString("price.back"));
		lore.add("§eEgg Cost: " + getConfig().getString("price.front") + egg + getConfig().getString("price.back"));
		lore.add("§eLeft Click for mob to spawn.");
		lore.add("§eRight Click to get an egg.");
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Single-price button for mobs bought through a block icon, such as the golem and snowman.
	 * Their purchase branches match the material (and the snowman also its name), not durability.
	 */
	public ItemStack createBlock(Material material, String name, double cost) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		lore.add("§ePrice: " + getConfig().getString("price.front") + cost + getConfig().getString("price.back"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The eye of ender closes every sub-page. Any clicked EYE_OF_ENDER in a shop-titled inventory
	 * rebuilds the main menu.
	 */
	public ItemStack back() {
		ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§bBack to MobShop");
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Builds the wither skeleton button as coal with no name check in the handler. Unlike
	 * createBlock, it reads its own price from the config directly instead of taking it as a
	 * parameter.
	 */
	public ItemStack witherSkeleton() {
		ItemStack item = new ItemStack(Material.COAL);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§bWither Skeleton");
		ArrayList<String> lore = new ArrayList<>();
		lore.add("§ePrice " + getConfig().getString("price.front") + getConfig().getDouble("wither_skeleton.mob") + getConfig().getString("price.back"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Category icon made from a spawn egg with a name but no lore. The handler recognises it by
	 * the egg's durability plus this exact name, and the name keeps it apart from the purchasable
	 * egg of the same type.
	 */
	public ItemStack createIcon(EntityType type, String name) {
		SpawnEgg egg = new SpawnEgg();
		egg.setSpawnedType(type);
		ItemStack item = new ItemStack(egg.toItemStack(1));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Category icon from a plain block. The name is what separates it from a goods button that
	 * uses the same material, such as the pumpkin icon versus the Snowman button.
	 */
	public ItemStack createBlockIcon(Material material, String name) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Entry point to openAll. It shares DRAGON_EGG with the Ender Dragon boss button, so the
	 * handler tells them apart only by display name.
	 */
	public ItemStack createAll() {
		ItemStack item = new ItemStack(Material.DRAGON_EGG);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§9§lAll Mobs");
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Identical in output to createBlock. It is kept separate for the three boss buttons, whose
	 * handler branches match material and, for the wither and dragon, also the name.
	 */
	public ItemStack createBoss(Material material, String name, double cost) {
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		lore.add("§ePrice: " + getConfig().getString("price.front") + cost + getConfig().getString("price.back"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * The TNT button has no left/right distinction. Any click on TNT buys it with the cost and
	 * fuse read from primed_tnt.
	 */
	public ItemStack primedTNT() {
		ItemStack item = new ItemStack(Material.TNT);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("§bPrimed TNT");
		ArrayList<String> lore = new ArrayList<>();
		lore.add("§ePrice: " + getConfig().getString("price.front") + getConfig().getDouble("primed_tnt.cost") + getConfig().getString("price.back"));
		// Fuse length comes from the config as an int and is passed unchanged to Shop.buyTNT when
		// clicked.
		lore.add("§4WARNING: §cTNT will detonate " + getConfig().getInt("primed_tnt.detonation") + " seconds after bought!");
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Shows every mob on one 36-slot page. The boss toggle only changes which goods appear and
	 * shifts the later slots; the back button always takes the last slot.
	 */
	public void openAll(Player player) {
		// When enabled, slots 0-33 are filled with three boss buttons at 3-5 and slot 34 stays
		// empty. When disabled, everything after the wither skeleton moves down three, so slots
		// 0-30 are used and 31-34 stay empty.
		if (getConfig().getBoolean("enable_boss_mobs")) {
			// Every page uses this exact title, and onInventoryClick recognises shop windows only
			// by title equality. A new page must reuse the string character for character or its
			// clicks will be ignored.
			Inventory mobshop = Bukkit.createInventory(null, 36, "§8§l[()] §2§lMob Shop §8§l[()]");
			mobshop.setItem(0, primedTNT());
			mobshop.setItem(1, createBlock(Material.PUMPKIN, "§bSnowman", getConfig().getDouble("snowman.mob")));
			mobshop.setItem(2, createBlock(Material.IRON_BLOCK, "§bIron Golem", getConfig().getDouble("iron_golem.mob")));
			mobshop.setItem(3, createBoss(Material.SPONGE, "§bElder Guardian", getConfig().getDouble("elder_guardian.mob")));
			mobshop.setItem(4, createBoss(Material.SOUL_SAND, "§bWither", getConfig().getDouble("wither.mob")));
			mobshop.setItem(5, createBoss(Material.DRAGON_EGG, "§bEnder Dragon", getConfig().getDouble("ender_dragon.mob")));
			mobshop.setItem(6, witherSkeleton());
			mobshop.setItem(7, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken.mob"), getConfig().getDouble("chicken.egg")));
			mobshop.setItem(8, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow.mob"), getConfig().getDouble("cow.egg")));
			mobshop.setItem(9, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep.mob"), getConfig().getDouble("sheep.egg")));
			mobshop.setItem(10, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig.mob"), getConfig().getDouble("pig.egg")));
			mobshop.setItem(11, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
			mobshop.setItem(12, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf.mob"), getConfig().getDouble("wolf.egg")));
			mobshop.setItem(13, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
			mobshop.setItem(14, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom.mob"), getConfig().getDouble("mooshroom.egg")));
			mobshop.setItem(15, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager.mob"), getConfig().getDouble("villager.egg")));
			mobshop.setItem(16, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat.mob"), getConfig().getDouble("bat.egg")));
			mobshop.setItem(17, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid.mob"), getConfig().getDouble("squid.egg")));
			mobshop.setItem(18, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider.mob"), getConfig().getDouble("spider.egg")));
			mobshop.setItem(19, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider.mob"), getConfig().getDouble("cave_spider.egg")));
			mobshop.setItem(20, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie.mob"), getConfig().getDouble("zombie.egg")));
			mobshop.setItem(21, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton.mob"), getConfig().getDouble("skeleton.egg")));
			mobshop.setItem(22, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper.mob"), getConfig().getDouble("creeper.egg")));
			mobshop.setItem(23, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
			mobshop.setItem(24, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
			mobshop.setItem(25, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze.mob"), getConfig().getDouble("blaze.egg")));
			mobshop.setItem(26, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast.mob"), getConfig().getDouble("ghast.egg")));
			mobshop.setItem(27, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube.mob"), getConfig().getDouble("magma_cube.egg")));
			mobshop.setItem(28, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish.mob"), getConfig().getDouble("silverfish.egg")));
			mobshop.setItem(29, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch.mob"), getConfig().getDouble("witch.egg")));
			mobshop.setItem(30, createEgg(EntityType.RABBIT, "§bRabbit", getConfig().getDouble("rabbit.mob"), getConfig().getDouble("rabbit.egg")));
			mobshop.setItem(31, createEgg(EntityType.GUARDIAN, "§bGuardian", getConfig().getDouble("guardian.mob"), getConfig().getDouble("guardian.egg")));
			mobshop.setItem(32, createEgg(EntityType.ENDERMITE, "§bEndermite", getConfig().getDouble("endermite.mob"), getConfig().getDouble("endermite.egg")));
			mobshop.setItem(33, createEgg(EntityType.SLIME, "§bSlime", getConfig().getDouble("slime.mob"), getConfig().getDouble("slime.egg")));
			// Slot 35 is the last index of a 36-slot (four-row) inventory.
			mobshop.setItem(35, back());
			player.closeInventory();
			player.openInventory(mobshop);
		} else {
			// Same title and size as the boss layout, so both layouts are handled by the same
			// click code.
			Inventory mobshop = Bukkit.createInventory(null, 36, "§8§l[()] §2§lMob Shop §8§l[()]");
			mobshop.setItem(0, primedTNT());
			mobshop.setItem(1, createBlock(Material.PUMPKIN, "§bSnowman", getConfig().getDouble("snowman.mob")));
			mobshop.setItem(2, createBlock(Material.IRON_BLOCK, "§bIron Golem", getConfig().getDouble("iron_golem.mob")));
			mobshop.setItem(3, witherSkeleton());
			mobshop.setItem(4, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken.mob"), getConfig().getDouble("chicken.egg")));
			mobshop.setItem(5, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow.mob"), getConfig().getDouble("cow.egg")));
			mobshop.setItem(6, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep.mob"), getConfig().getDouble("sheep.egg")));
			mobshop.setItem(7, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig.mob"), getConfig().getDouble("pig.egg")));
			mobshop.setItem(8, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
			mobshop.setItem(9, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf.mob"), getConfig().getDouble("wolf.egg")));
			mobshop.setItem(10, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
			mobshop.setItem(11, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom.mob"), getConfig().getDouble("mooshroom.egg")));
			mobshop.setItem(12, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager.mob"), getConfig().getDouble("villager.egg")));
			mobshop.setItem(13, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat.mob"), getConfig().getDouble("bat.egg")));
			mobshop.setItem(14, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid.mob"), getConfig().getDouble("squid.egg")));
			mobshop.setItem(15, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider.mob"), getConfig().getDouble("spider.egg")));
			mobshop.setItem(16, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider.mob"), getConfig().getDouble("cave_spider.egg")));
			mobshop.setItem(17, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie.mob"), getConfig().getDouble("zombie.egg")));
			mobshop.setItem(18, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton.mob"), getConfig().getDouble("skeleton.egg")));
			mobshop.setItem(19, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper.mob"), getConfig().getDouble("creeper.egg")));
			mobshop.setItem(20, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
			mobshop.setItem(21, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
			mobshop.setItem(22, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze.mob"), getConfig().getDouble("blaze.egg")));
			mobshop.setItem(23, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast.mob"), getConfig().getDouble("ghast.egg")));
			mobshop.setItem(24, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube.mob"), getConfig().getDouble("magma_cube.egg")));
			mobshop.setItem(25, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish.mob"), getConfig().getDouble("silverfish.egg")));
			mobshop.setItem(26, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch.mob"), getConfig().getDouble("witch.egg")));
			mobshop.setItem(27, createEgg(EntityType.RABBIT, "§bRabbit", getConfig().getDouble("rabbit.mob"), getConfig().getDouble("rabbit.egg")));
			mobshop.setItem(28, createEgg(EntityType.GUARDIAN, "§bGuardian", getConfig().getDouble("guardian.mob"), getConfig().getDouble("guardian.egg")));
			mobshop.setItem(29, createEgg(EntityType.ENDERMITE, "§bEndermite", getConfig().getDouble("endermite.mob"), getConfig().getDouble("endermite.egg")));
			mobshop.setItem(30, createEgg(EntityType.SLIME, "§bSlime", getConfig().getDouble("slime.mob"), getConfig().getDouble("slime.egg")));
			// The back button keeps slot 35 in both layouts, even though fewer goods are shown
			// here.
			mobshop.setItem(35, back());
			player.closeInventory();
			player.openInventory(mobshop);
		}
	}

	/**
	 * Bukkit calls this on load. The order matters because every later step reads config or
	 * economy.
	 */
	public void onEnable() {
		// Writes the bundled config.yml only if none exists, so every getConfig() lookup
		// afterwards has the shipped price keys. A key that is still missing reads as 0.0 through
		// getDouble.
		saveDefaultConfig();
		// Economy remains null if Vault offers no provider at this point; with nothing to pay
		// through, the plugin disables itself.
		if (!setupEconomy()) {
			System.out.println("[MobShop] No Vault economy found, disabling!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		// After this call, clicks in any inventory reach onInventoryClick, which then filters by
		// title.
		getServer().getPluginManager().registerEvents(this, this);
		System.out.print("[MobShop] Successfully enabled!");
	}

	public void onDisable() {
		System.out.println("[MobShop] Successfully disabled!");
	}

	/**
	 * Handles two commands. /mobshop with no arguments opens the main menu for players holding
	 * mobshop.use, "/mobshop reload" reloads for holders of mobshop.reload, and /shopreload
	 * reloads for any sender.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("mobshop")) {
			// Console senders are refused because the shop is an inventory GUI that needs a Player
			// to open it.
			if (!(sender instanceof Player)) {
				sender.sendMessage("[MobShop] Only player's can access to shop!");
			} else {
				// With no arguments the main menu is built. Its slot layout must match the icons
				// the click handler recognises by name and durability or material.
				if (args.length == 0) {
					Player player = (Player) sender;
					if (player.hasPermission("mobshop.use")) {
						// Nine slots form one row. The order places the all-mobs dragon egg in the
						// centre, slot 4, with money buttons at both ends.
						Inventory mobshop = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
						mobshop.setItem(0, money());
						mobshop.setItem(1, createBlockIcon(Material.PUMPKIN, "§9§lUtility Mobs"));
						mobshop.setItem(2, createIcon(EntityType.PIG, "§9§lPassive Mobs"));
						mobshop.setItem(3, createIcon(EntityType.OCELOT, "§9§lTamable Mobs"));
						mobshop.setItem(4, createAll());
						mobshop.setItem(5, createIcon(EntityType.SPIDER, "§9§lNeutral Mobs"));
						mobshop.setItem(6, createIcon(EntityType.CREEPER, "§9§lHostile Mobs"));
						mobshop.setItem(7, createBlockIcon(Material.SOUL_SAND, "§9§lBoss Mobs"));
						mobshop.setItem(8, money());
						player.openInventory(mobshop);
						player.sendMessage("§2[MobShop]§r Opened the MobShop!");
						return true;
					} else {
						player.sendMessage("§2[MobShop]§r You do not have permission to open the mob shop!");
					}
				}   if (args.length > 0 && args[0].equalsIgnoreCase("reload")) {
					Player player = (Player) sender;
					if (player.hasPermission("mobshop.reload")) {
						reloadConfig();
						player.sendMessage("§2[MobShop]§r MobShop reloaded!");
						return true;
					} else {
						player.sendMessage("§2[MobShop]§r You do not have permission to reload the mob shop!");
					}
				}
			}
		} else if (cmd.getName().equalsIgnoreCase("shopreload")) {
			// The console gets the same reload as a player; only the message text differs, with no
			// colour codes for the console.
			if (!(sender instanceof Player)) {
				reloadConfig();
				sender.sendMessage("[MobShop] Configuration reloaded!");
			} else {
				Player player = (Player) sender;
				reloadConfig();
				player.sendMessage("§2[MobShop]§r Configuration reloaded!");
			}
			return true;
		}
		// Every path except a successful menu open or reload ends here. Bukkit treats a false
		// return as a cue to show the command's usage text.
		return false;
	}

	/**
	 * Asks the Bukkit services manager for a registered Vault Economy and caches its provider in
	 * the static field. The method returns whether one was found.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		// The result is true only if a provider was registered and that provider returned a
		// non-null implementation.
		return (economy != null);
	}

	/**
	 * Dispatches every click in a shop-titled inventory. First it checks navigation between pages,
	 * then the back and money buttons, then two independent purchase chains. One click runs
	 * through all four blocks in turn, so the name checks on shared materials and durabilities are
	 * what stop a navigation icon from also triggering a purchase.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The cast assumes the clicker is always a Player.
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();
		// The title is the only marker of shop inventories. All pages share it, so this single
		// check covers the main menu, the category pages and the all-mobs page.
		if (inventory.getTitle().equals("§8§l[()] §2§lMob Shop §8§l[()]")) {
			// Nothing moves into or out of a shop page: a click on its slots is cancelled, and so is
			// a shift click that would send an item up from the player's own inventory.
			if (event.getRawSlot() < inventory.getSize() || event.isShiftClick()) {
				event.setCancelled(true);
			}
			// Clicks outside the inventory window carry no item
			if (clicked == null || clicked.getType() == null) {
				player.sendMessage("§2[MobShop]§r Please select a valid option!");
				return;
			}
			// Nothing in the player's own inventory is for sale; an emerald there only shows the
			// balance.
			if (event.getRawSlot() >= inventory.getSize() && clicked.getType() != Material.EMERALD) {
				return;
			}
			// The display-name check separates this icon from the Ender Dragon boss button, which
			// is also a DRAGON_EGG. Without it, clicking the boss button would open the all-mobs
			// page.
			if (clicked.getType() == Material.DRAGON_EGG && clicked.getItemMeta().getDisplayName().equals("§9§lAll Mobs")) {
				event.setCancelled(true);
				openAll(player);
			} else if (clicked.getDurability() == 90 && clicked.getItemMeta().getDisplayName().equals("§9§lPassive Mobs")) {
				event.setCancelled(true);
				// Eighteen slots are two rows. Eleven goods fill slots 0-10 and the back button
				// takes slot 17, the last slot.
				Inventory mobshop = Bukkit.createInventory(null, 18, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken.mob"), getConfig().getDouble("chicken.egg")));
				mobshop.setItem(1, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow.mob"), getConfig().getDouble("cow.egg")));
				mobshop.setItem(2, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep.mob"), getConfig().getDouble("sheep.egg")));
				mobshop.setItem(3, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig.mob"), getConfig().getDouble("pig.egg")));
				mobshop.setItem(4, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
				mobshop.setItem(5, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
				mobshop.setItem(6, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat.mob"), getConfig().getDouble("bat.egg")));
				mobshop.setItem(7, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid.mob"), getConfig().getDouble("squid.egg")));
				mobshop.setItem(8, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom.mob"), getConfig().getDouble("mooshroom.egg")));
				mobshop.setItem(9, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager.mob"), getConfig().getDouble("villager.egg")));
				mobshop.setItem(10, createEgg(EntityType.RABBIT, "§bRabbit", getConfig().getDouble("rabbit.mob"), getConfig().getDouble("rabbit.egg")));
				// The back button is always put in the final slot of whatever size the page has: 8
				// for nine slots, 17 for eighteen and 35 for thirty-six.
				mobshop.setItem(17, back());
				player.closeInventory();
				player.openInventory(mobshop);
			} else if (clicked.getDurability() == 52 && clicked.getItemMeta().getDisplayName().equals("§9§lNeutral Mobs")) {
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider.mob"), getConfig().getDouble("spider.egg")));
				mobshop.setItem(1, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider.mob"), getConfig().getDouble("cave_spider.egg")));
				mobshop.setItem(2, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
				mobshop.setItem(3, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			} else if (clicked.getDurability() == 98 && clicked.getItemMeta().getDisplayName().equals("§9§lTamable Mobs")) {
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
				mobshop.setItem(1, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf.mob"), getConfig().getDouble("wolf.egg")));
				mobshop.setItem(2, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			} else if (clicked.getDurability() == 50 && clicked.getItemMeta().getDisplayName().equals("§9§lHostile Mobs")) {
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 18, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, createEgg(EntityType.GUARDIAN, "§bGuardian", getConfig().getDouble("guardian.mob"), getConfig().getDouble("guardian.egg")));
				mobshop.setItem(1, createEgg(EntityType.ENDERMITE, "§bEndermite", getConfig().getDouble("endermite.mob"), getConfig().getDouble("endermite.egg")));
				mobshop.setItem(2, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie.mob"), getConfig().getDouble("zombie.egg")));
				mobshop.setItem(3, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton.mob"), getConfig().getDouble("skeleton.egg")));
				mobshop.setItem(4, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper.mob"), getConfig().getDouble("creeper.egg")));
				mobshop.setItem(5, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
				mobshop.setItem(6, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
				mobshop.setItem(7, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze.mob"), getConfig().getDouble("blaze.egg")));
				mobshop.setItem(8, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast.mob"), getConfig().getDouble("ghast.egg")));
				mobshop.setItem(9, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube.mob"), getConfig().getDouble("magma_cube.egg")));
				mobshop.setItem(10, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish.mob"), getConfig().getDouble("silverfish.egg")));
				mobshop.setItem(11, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch.mob"), getConfig().getDouble("witch.egg")));
				mobshop.setItem(12, createEgg(EntityType.SLIME, "§bSlime", getConfig().getDouble("slime.mob"), getConfig().getDouble("slime.egg")));
				mobshop.setItem(17, back());
				player.closeInventory();
				player.openInventory(mobshop);
			} else if (clicked.getType() == Material.PUMPKIN && clicked.getItemMeta().getDisplayName().equals("§9§lUtility Mobs")) {
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, createBlock(Material.IRON_BLOCK, "§bIron Golem", getConfig().getDouble("iron_golem.mob")));
				mobshop.setItem(1, createBlock(Material.PUMPKIN, "§bSnowman", getConfig().getDouble("snowman.mob")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			} else if (clicked.getType() == Material.SOUL_SAND && clicked.getItemMeta().getDisplayName().equals("§9§lBoss Mobs")) {
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, createBoss(Material.SPONGE, "§bElder Guardian", getConfig().getDouble("elder_guardian.mob")));
				mobshop.setItem(1, createBoss(Material.SOUL_SAND, "§bWither", getConfig().getDouble("wither.mob")));
				mobshop.setItem(2, createBoss(Material.DRAGON_EGG, "§bEnder Dragon", getConfig().getDouble("ender_dragon.mob")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			// This is a separate if, so it runs even after a navigation branch above has opened a
			// page. Navigation icons are never eyes of ender or emeralds, so nothing doubles up.
			if (clicked.getType() == Material.EYE_OF_ENDER) {
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				mobshop.setItem(0, money());
				mobshop.setItem(1, createBlockIcon(Material.PUMPKIN, "§9§lUtility Mobs"));
				mobshop.setItem(2, createIcon(EntityType.PIG, "§9§lPassive Mobs"));
				mobshop.setItem(3, createIcon(EntityType.OCELOT, "§9§lTamable Mobs"));
				mobshop.setItem(4, createAll());
				mobshop.setItem(5, createIcon(EntityType.SPIDER, "§9§lNeutral Mobs"));
				mobshop.setItem(6, createIcon(EntityType.CREEPER, "§9§lHostile Mobs"));
				mobshop.setItem(7, createBlockIcon(Material.SOUL_SAND, "§9§lBoss Mobs"));
				mobshop.setItem(8, money());
				player.closeInventory();
				player.openInventory(mobshop);
			} else if (clicked.getType() == Material.EMERALD) {
				event.setCancelled(true);
				// The balance is framed by the same price.front and price.back strings used on the
				// price lore, so it reads in the same currency format.
				player.sendMessage("§2[MobShop]§r You have " + getConfig().getString("price.front") + economy.getBalance(player) + getConfig().getString("price.back"));
			}
			// From here on, clicks on spawn eggs are mapped to purchases by durability, which is
			// the entity data that createEgg stored through SpawnEgg. A right click buys an egg;
			// any other click, including shift or middle click, spawns the mob. Branches without a
			// name check fire on any item in the window that has that durability.
			if (clicked.getDurability() == 50 && clicked.getItemMeta().getDisplayName().equals("§bCreeper")) {
				// Every purchase branch cancels the event, so the button stays in the GUI instead
				// of moving to the cursor or the player's inventory.
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyCreeperEgg(getConfig().getDouble("creeper.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyCreeper(getConfig().getDouble("creeper.mob"), player);
				}
			} else if (clicked.getDurability() == 55) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buySlimeEgg(getConfig().getDouble("slime.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buySlime(getConfig().getDouble("slime.mob"), player);
				}
			} else if (clicked.getDurability() == 51) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buySkeletonEgg(getConfig().getDouble("skeleton.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buySkeleton(getConfig().getDouble("skeleton.mob"), player);
				}
			} else if (clicked.getDurability() == 52 && clicked.getItemMeta().getDisplayName().equals("§bSpider")) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buySpiderEgg(getConfig().getDouble("spider.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buySpider(getConfig().getDouble("spider.mob"), player);
				}
			} else if (clicked.getDurability() == 54) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyZombieEgg(getConfig().getDouble("zombie.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyZombie(getConfig().getDouble("zombie.mob"), player);
				}
			} else if (clicked.getDurability() == 59) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyCaveSpiderEgg(getConfig().getDouble("cave_spider.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyCaveSpider(getConfig().getDouble("cave_spider.mob"), player);
				}
			} else if (clicked.getDurability() == 58) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyEndermanEgg(getConfig().getDouble("enderman.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyEnderman(getConfig().getDouble("enderman.mob"), player);
				}
			} else if (clicked.getDurability() == 57) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyZombiePigmanEgg(getConfig().getDouble("zombie_pigman.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyZombiePigman(getConfig().getDouble("zombie_pigman.mob"), player);
				}
			} else if (clicked.getDurability() == 61) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyBlazeEgg(getConfig().getDouble("blaze.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyBlaze(getConfig().getDouble("blaze.mob"), player);
				}
			} else if (clicked.getDurability() == 56) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyGhastEgg(getConfig().getDouble("ghast.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyGhast(getConfig().getDouble("ghast.mob"), player);
				}
			} else if (clicked.getDurability() == 62) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyMagmaCubeEgg(getConfig().getDouble("magma_cube.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyMagmaCube(getConfig().getDouble("magma_cube.mob"), player);
				}
			} else if (clicked.getDurability() == 60) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buySilverfishEgg(getConfig().getDouble("silverfish.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buySilverfish(getConfig().getDouble("silverfish.mob"), player);
				}
			} else if (clicked.getDurability() == 66) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyWitchEgg(getConfig().getDouble("witch.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyWitch(getConfig().getDouble("witch.mob"), player);
				}
			}
			// A second, independent chain. It runs even when a branch in the chain above already
			// matched, so a durability listed in both chains would trigger two purchases for one
			// click.
			if (clicked.getDurability() == 90 && clicked.getItemMeta().getDisplayName().equals("§bPig")) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyPigEgg(getConfig().getDouble("pig.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyPig(getConfig().getDouble("pig.mob"), player);
				}
			} else if (clicked.getDurability() == 91) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buySheepEgg(getConfig().getDouble("sheep.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buySheep(getConfig().getDouble("sheep.mob"), player);
				}
			} else if (clicked.getDurability() == 92) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyCowEgg(getConfig().getDouble("cow.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyCow(getConfig().getDouble("cow.mob"), player);
				}
			} else if (clicked.getDurability() == 93) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyChickenEgg(getConfig().getDouble("chicken.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyChicken(getConfig().getDouble("chicken.mob"), player);
				}
			} else if (clicked.getDurability() == 98 && clicked.getItemMeta().getDisplayName().equals("§bOcelot")) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyOcelotEgg(getConfig().getDouble("ocelot.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyOcelot(getConfig().getDouble("ocelot.mob"), player);
				}
			} else if (clicked.getDurability() == 95) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyWolfEgg(getConfig().getDouble("wolf.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyWolf(getConfig().getDouble("wolf.mob"), player);
				}
			} else if (clicked.getDurability() == 100) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyHorseEgg(getConfig().getDouble("horse.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyHorse(getConfig().getDouble("horse.mob"), player);
				}
			} else if (clicked.getDurability() == 96) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyMooshroomEgg(getConfig().getDouble("mooshroom.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyMooshroom(getConfig().getDouble("mooshroom.mob"), player);
				}
			} else if (clicked.getDurability() == 120) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyVillagerEgg(getConfig().getDouble("villager.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyVillager(getConfig().getDouble("villager.mob"), player);
				}
			} else if (clicked.getDurability() == 65) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyBatEgg(getConfig().getDouble("bat.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyBat(getConfig().getDouble("bat.mob"), player);
				}
			} else if (clicked.getDurability() == 94) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buySquidEgg(getConfig().getDouble("squid.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buySquid(getConfig().getDouble("squid.mob"), player);
				}
			} else if (clicked.getType() == Material.TNT) {
				event.setCancelled(true);
				Shop.buyTNT(getConfig().getDouble("primed_tnt.cost"), player, getConfig().getInt("primed_tnt.detonation"));
			} else if (clicked.getDurability() == 101) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyRabbitEgg(getConfig().getDouble("rabbit.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyRabbit(getConfig().getDouble("rabbit.mob"), player);
				}
			} else if (clicked.getDurability() == 68) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyGuardianEgg(getConfig().getDouble("guardian.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyGuardian(getConfig().getDouble("guardian.mob"), player);
				}
			} else if (clicked.getDurability() == 67) {
				if (event.isRightClick()) {
					event.setCancelled(true);
					Shop.buyEndermiteEgg(getConfig().getDouble("endermite.egg"), player);
				} else {
					event.setCancelled(true);
					Shop.buyEndermite(getConfig().getDouble("endermite.mob"), player);
				}
			}  else if (clicked.getType() == Material.COAL) {
				event.setCancelled(true);
				Shop.buyWitherSkeleton(getConfig().getDouble("wither_skeleton.mob"), player);
			} else if (clicked.getType() == Material.SOUL_SAND && clicked.getItemMeta().getDisplayName().equals("§bWither")) {
				event.setCancelled(true);
				Shop.buyWitherBoss(getConfig().getDouble("wither.mob"), player);
			} else if (clicked.getType() == Material.DRAGON_EGG && clicked.getItemMeta().getDisplayName().equals("§bEnder Dragon")) {
				event.setCancelled(true);
				Shop.buyEnderDragon(getConfig().getDouble("ender_dragon.mob"), player);
			} else if (clicked.getType() == Material.SPONGE) {
				event.setCancelled(true);
				Shop.buyElderGuardian(getConfig().getDouble("elder_guardian.mob"), player);
			} else if (clicked.getType() == Material.IRON_BLOCK) {
				event.setCancelled(true);
				Shop.buyIronGolem(getConfig().getDouble("iron_golem.mob"), player);
			} else if (clicked.getType() == Material.PUMPKIN && clicked.getItemMeta().getDisplayName().equals("§bSnowman")) {
				event.setCancelled(true);
				Shop.buySnowman(getConfig().getDouble("snowman.mob"), player);
			}
		}
	}
}
