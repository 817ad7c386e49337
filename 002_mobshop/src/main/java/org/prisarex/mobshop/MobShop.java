/*
 * Runs a chest-menu mob shop. The mobshop command opens a nine-slot main menu of category icons,
 * and every click in any inventory with the shared shop title goes through onInventoryClick. That
 * handler first checks for a category icon, the All Mobs egg or the back item and opens a freshly
 * built menu. It then tests purchase branches that check funds through the Vault economy field,
 * withdraw the configured price and spawn the mob or primed TNT at the player. onEnable must run
 * first so the default config exists and economy is resolved before any click arrives.
 */
package org.prisarex.mobshop;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.TNTPrimed;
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
 * Acts as both the plugin main class and its own event listener, registered in onEnable. Every
 * menu here uses the same title string, and that title is the only thing the click handler uses to
 * recognise shop inventories, so a new menu must keep that exact text.
 */
public class MobShop extends JavaPlugin implements Listener
{
	/**
	 * Vault economy provider set by setupEconomy; it stays null when no provider is registered.
	 * Every purchase branch calls it directly without a null check, so buying needs a registered
	 * economy.
	 */
	public static Economy economy = null;

	/**
	 * Builds a one-item spawn egg for the entity with a display name and a single price lore line.
	 * The SpawnEgg data holds the spawned type, and the stack's durability carries that data,
	 * which is what onInventoryClick compares. The lore joins the prefix, price_front, cost and
	 * price_back; with price_front "$", cost 25.0 and price_back " coins" it reads Price: $25.0
	 * coins, since a double always prints with a decimal part.
	 */
	public ItemStack createEgg(EntityType entity, String name, double cost)
    {
		SpawnEgg egg = new SpawnEgg();
		egg.setSpawnedType(entity);
		ItemStack item = new ItemStack(egg.toItemStack(1));
		// The meta is edited as a separate object and only reaches the stack when setItemMeta
		// writes it back at the end.
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§ePrice: " + getConfig().getString("price_front") + cost + getConfig().getString("price_back"));
		im.setLore(lore);
		item.setItemMeta(im);
		return item;
    }
	
	/**
	 * Builds the eye-of-ender item placed in the last slot of every sub-menu. The click handler
	 * treats any eye of ender in a shop-titled inventory as back, matching on the material alone
	 * and not on this name.
	 */
	public ItemStack back()
    {
		ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName("§bBack to MobShop");
		item.setItemMeta(im);
		return item;
    }
	
	/**
	 * Builds the coal item that sells a wither skeleton. The click handler recognises it by the
	 * COAL material alone, and the price shown comes from the wither_skeleton key, the same key
	 * the purchase branch charges.
	 */
	public ItemStack witherSkeleton()
    {
		ItemStack item = new ItemStack(Material.COAL);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName("§bWither Skeleton");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§ePrice " + getConfig().getString("price_front") + getConfig().getDouble("wither_skeleton") + getConfig().getString("price_back"));
		im.setLore(lore);
		item.setItemMeta(im);
		return item;
    }
	
	/**
	 * Builds a category icon: a spawn egg with a title and no lore. It shares its egg durability
	 * with a mob for sale (the Hostile Mobs icon is a creeper egg, like the Creeper item), so the
	 * click handler must compare display names to tell an icon from a purchase.
	 */
	public ItemStack createIcon(EntityType entity, String title)
    {
		SpawnEgg egg = new SpawnEgg();
		egg.setSpawnedType(entity);
		ItemStack item = new ItemStack(egg.toItemStack(1));
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(title);
		item.setItemMeta(im);
		return item;
    }
	
	/**
	 * Builds the All Mobs entry of the main menu. The Ender Dragon item uses the same material, so
	 * the category branch and the ender dragon purchase branch both check the display name as well
	 * as the type.
	 */
	public ItemStack createAll()
	{
		ItemStack item = new ItemStack(Material.DRAGON_EGG);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName("§9§lAll Mobs");
		item.setItemMeta(im);
		return item;
	}
	
	/**
	 * Builds a priced item that is not an egg, for the boss entries. The click handler identifies
	 * these by material (SPONGE, SOUL_SAND, and DRAGON_EGG together with its name), so the
	 * material passed here decides which purchase branch fires.
	 */
	public ItemStack createBoss(Material mat, String name, double cost)
    {
		ItemStack item = new ItemStack(mat);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§ePrice: " + getConfig().getString("price_front") + cost + getConfig().getString("price_back"));
		im.setLore(lore);
		item.setItemMeta(im);
		return item;
    }
	
	/**
	 * Builds the TNT item. Its lore shows the primed_tnt price and the primed_tnt_detonation delay
	 * in seconds, and the purchase branch multiplies that same integer by 20 to set the fuse in
	 * ticks.
	 */
	public ItemStack primedTNT()
    {
		ItemStack item = new ItemStack(Material.TNT);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName("§bPrimed TNT");
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("§ePrice: " + getConfig().getString("price_front") + getConfig().getDouble("primed_tnt") + getConfig().getString("price_back"));
		lore.add("§4WARNING: §cTNT will detonate " + getConfig().getInt("primed_tnt_detonation") + " seconds after bought!");
		im.setLore(lore);
		item.setItemMeta(im);
		return item;
    }
	
	/**
	 * Builds the 36-slot combined menu and replaces the player's current view with it. The
	 * enable_boss_mobs flag decides whether the three boss items take slots 1 to 3. When they do,
	 * every later item moves three slots along, so the slime lands in slot 31 with the flag on and
	 * in slot 28 with it off. Slot 35, the last slot of the four rows, always holds the back item.
	 */
	public void openAll(Player player)
	{
		// Read every time the menu opens, so after a reload the new layout shows the next time
		// this menu is built.
		if(getConfig().getBoolean("enable_boss_mobs"))
		{
			Inventory menu = Bukkit.createInventory(null, 36, "§8§l[()] §2§lMob Shop §8§l[()]");
			menu.setItem(0, primedTNT());
			menu.setItem(1, createBoss(Material.SPONGE, "§bElder Guardian", getConfig().getDouble("elder_guardian")));
			menu.setItem(2, createBoss(Material.SOUL_SAND, "§bWither", getConfig().getDouble("wither")));
			menu.setItem(3, createBoss(Material.DRAGON_EGG, "§bEnder Dragon", getConfig().getDouble("ender_dragon")));
			menu.setItem(4, witherSkeleton());
			menu.setItem(5, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken")));
			menu.setItem(6, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow")));
			menu.setItem(7, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep")));
			menu.setItem(8, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig")));
			menu.setItem(9, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot")));
			menu.setItem(10, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf")));
			menu.setItem(11, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse")));
			menu.setItem(12, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom")));
			menu.setItem(13, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager")));
			menu.setItem(14, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat")));
			menu.setItem(15, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid")));
			menu.setItem(16, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider")));
			menu.setItem(17, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider")));
			menu.setItem(18, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie")));
			menu.setItem(19, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton")));
			menu.setItem(20, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper")));
			menu.setItem(21, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman")));
			menu.setItem(22, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman")));
			menu.setItem(23, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze")));
			menu.setItem(24, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast")));
			menu.setItem(25, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube")));
			menu.setItem(26, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish")));
			menu.setItem(27, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch")));
			menu.setItem(28, createEgg(EntityType.RABBIT, "§bRabbit", getConfig().getDouble("rabbit")));
			menu.setItem(29, createEgg(EntityType.GUARDIAN, "§bGuardian", getConfig().getDouble("guardian")));
			menu.setItem(30, createEgg(EntityType.ENDERMITE, "§bEndermite", getConfig().getDouble("endermite")));
			menu.setItem(31, createEgg(EntityType.SLIME, "§bSlime", getConfig().getDouble("slime")));
			menu.setItem(35, back());
			// Closing first and then opening moves the player from the current shop view to the
			// new one; both branches end this way.
			player.closeInventory();
			player.openInventory(menu);
		}
		else
		{
			// Same list without the boss entries. Primed TNT and the wither skeleton still appear,
			// and every egg sits three slots earlier than in the other branch.
			Inventory menu = Bukkit.createInventory(null, 36, "§8§l[()] §2§lMob Shop §8§l[()]");
			menu.setItem(0, primedTNT());
			menu.setItem(1, witherSkeleton());
			menu.setItem(2, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken")));
			menu.setItem(3, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow")));
			menu.setItem(4, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep")));
			menu.setItem(5, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig")));
			menu.setItem(6, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot")));
			menu.setItem(7, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf")));
			menu.setItem(8, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse")));
			menu.setItem(9, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom")));
			menu.setItem(10, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager")));
			menu.setItem(11, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat")));
			menu.setItem(12, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid")));
			menu.setItem(13, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider")));
			menu.setItem(14, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider")));
			menu.setItem(15, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie")));
			menu.setItem(16, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton")));
			menu.setItem(17, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper")));
			menu.setItem(18, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman")));
			menu.setItem(19, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman")));
			menu.setItem(20, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze")));
			menu.setItem(21, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast")));
			menu.setItem(22, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube")));
			menu.setItem(23, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish")));
			menu.setItem(24, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch")));
			menu.setItem(25, createEgg(EntityType.RABBIT, "§bRabbit", getConfig().getDouble("rabbit")));
			menu.setItem(26, createEgg(EntityType.GUARDIAN, "§bGuardian", getConfig().getDouble("guardian")));
			menu.setItem(27, createEgg(EntityType.ENDERMITE, "§bEndermite", getConfig().getDouble("endermite")));
			menu.setItem(28, createEgg(EntityType.SLIME, "§bSlime", getConfig().getDouble("slime")));
			// Slots 29 to 34 stay empty in this layout, and slots 32 to 34 in the boss layout.
			menu.setItem(35, back());
			player.closeInventory();
			player.openInventory(menu);
		}
	}
	
	/**
	 * The order matters. saveDefaultConfig writes the bundled config only when none exists, so the
	 * getConfig reads elsewhere find their price keys. The economy is resolved before the listener
	 * is registered, so it is set before any click is handled. Without an economy provider no
	 * purchase could be paid for, so the plugin disables itself.
	 */
	@Override
    public void onEnable()
    {
		saveDefaultConfig();
		if(!setupEconomy())
		{
			System.out.println("[MobShop] No Vault economy found, disabling!");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		getServer().getPluginManager().registerEvents(this, this);
		System.out.print("[MobShop] Successfully enabled!");
    }
 
	/**
	 * Holds no state to release; it only logs.
	 */
	@Override
    public void onDisable()
    {
		System.out.println("[MobShop] Successfully disabled!");
    }
	
	/**
	 * Handles mobshop and shopreload. mobshop with no arguments opens the main menu for players
	 * with mobshop.use, mobshop reload reloads the config for players with mobshop.reload, and any
	 * other first argument does nothing. shopreload reloads for any sender, console included,
	 * without checking a permission. The menu-opening and reload paths return true; every other
	 * path reaches the final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("mobshop"))
		{
			// Console and command-block senders get a plain message, because the menu needs a
			// Player to open an inventory for.
			if(!(sender instanceof Player))
			{
				sender.sendMessage("[MobShop] Only player's can access to shop!");
			}
			else
			{
				if(args.length == 0)
				{
					Player player = (Player) sender;
					if(player.hasPermission("mobshop.use"))
					{
						// The main menu puts its icons on the even slots 0, 2, 4, 6 and 8 of one
						// row. The click handler finds them by egg durability plus title and never
						// by slot index. The same layout is rebuilt in the back-button branch, so
						// both places must change together.
						Inventory menu = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
						menu.setItem(0, createIcon(EntityType.PIG, "§9§lPassive Mobs"));
						menu.setItem(2, createIcon(EntityType.OCELOT, "§9§lTamable Mobs"));
						menu.setItem(4, createAll());
						menu.setItem(6, createIcon(EntityType.SPIDER, "§9§lNeutral Mobs"));
						menu.setItem(8, createIcon(EntityType.CREEPER, "§9§lHostile Mobs"));
						player.openInventory(menu);
						player.sendMessage("§2[MobShop]§r Opened the MobShop!");
						return true;
					}
					else
					{
						player.sendMessage("§2[MobShop]§r You do not have permission to open the mob shop!");
					}
				}
				else if(args[0].equalsIgnoreCase("reload"))
				{
					// The cast holds because this branch sits inside the else of the Player test.
					Player player = (Player) sender;
					if(player.hasPermission("mobshop.reload"))
					{
						// reloadConfig replaces the in-memory config, so new prices and
						// enable_boss_mobs apply to menus built and purchases made after this
						// call.
						reloadConfig();
						player.sendMessage("§2[MobShop]§r MobShop reloaded!");
						return true;
					}
					else
					{
						player.sendMessage("§2[MobShop]§r You do not have permission to reload the mob shop!");
					}
				}
			}
		}
		else if(cmd.getName().equalsIgnoreCase("shopreload"))
    	{
    		// Both paths reload the same way; the split only picks between the plain reply and the
    		// colour-coded reply.
    		if(!(sender instanceof Player))
			{
				reloadConfig();
				sender.sendMessage("[MobShop] Configuration reloaded!");
			}
			else
			{
				Player player = (Player) sender;
				reloadConfig();
				player.sendMessage("§2[MobShop]§r Configuration reloaded!");
			}
			return true;
    	}
		return false;
	}
	
	/**
	 * Asks the Bukkit services manager for a registered Vault Economy and stores its provider in
	 * the static field. It returns whether economy is non-null afterwards. When no registration
	 * exists the field keeps its earlier value, which is null on the first enable.
	 */
	private boolean setupEconomy()
	{
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if(economyProvider != null)
        {
            economy = economyProvider.getProvider();
        }
        return (economy != null);
	}
	
	/**
	 * Receives every inventory click on the server and filters to the shop by title. Navigation is
	 * tested first, then a standalone back test, then two purchase if-else chains. Each matched
	 * branch cancels the event so the clicked item stays in the menu and is not picked up. Every
	 * other click on the menu is cancelled too, and a click in the player's own inventory buys
	 * nothing.
	 */
	@EventHandler
    public void onInventoryClick(InventoryClickEvent e)
	{
		// The cast relies on the clicker being a Player.
		Player player = (Player) e.getWhoClicked();
		ItemStack current = e.getCurrentItem();
		// getInventory gives the top inventory of the open view, so the title test passes for
		// clicks in either half of the view while a shop menu is open.
		Inventory inv = e.getInventory();
		// Every menu in this file uses exactly this title, so this one test covers the main,
		// category and all-mobs menus alike.
		if(inv.getTitle().equals("§8§l[()] §2§lMob Shop §8§l[()]"))
		{
			// Nothing moves into or out of the menu: a click on its slots is cancelled, and so is a
			// shift click that would send an item up from the player's own inventory.
			if(e.getRawSlot() < inv.getSize() || e.isShiftClick())
			{
				e.setCancelled(true);
			}
			// Nothing in the player's own inventory is for sale.
			if(e.getRawSlot() >= inv.getSize())
			{
				return;
			}
			// Handles null validation
			if(current == null)
			{
				// An empty slot or a click outside the window gives no item, and every test below
				// dereferences it, so the handler stops here.
				return;
			}
			if(current.getType() == null)
			{
				player.sendMessage("§2[MobShop]§r Please select a valid option!");
			}
			
			// All mobs
			if(current.getType() == Material.DRAGON_EGG && current.getItemMeta().getDisplayName().equals("§9§lAll Mobs"))
			{
				// Cancelling keeps the icon in place, and openAll then swaps the view for the
				// combined menu.
				e.setCancelled(true);
				openAll(player);
			}
			// Passive mob
			else if(current.getDurability() == 90 && current.getItemMeta().getDisplayName().equals("§9§lPassive Mobs"))
			{
				// Durability 90 with this title is the pig icon from createIcon. A Pig for sale
				// has the same durability but a different name, so it falls through to the pig
				// purchase branch instead.
				e.setCancelled(true);
				//open inventory
				Inventory menu = Bukkit.createInventory(null, 18, "§8§l[()] §2§lMob Shop §8§l[()]");
				// Two rows. The back item takes the last slot, 17, and slots 11 to 16 stay empty.
				menu.setItem(0, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken")));
				menu.setItem(1, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow")));
				menu.setItem(2, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep")));
				menu.setItem(3, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig")));
				menu.setItem(4, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse")));
				menu.setItem(5, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot")));
				menu.setItem(6, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat")));
				menu.setItem(7, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid")));
				menu.setItem(8, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom")));
				menu.setItem(9, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager")));
				menu.setItem(10, createEgg(EntityType.RABBIT, "§bRabbit", getConfig().getDouble("rabbit")));
				menu.setItem(17, back());
				player.closeInventory();
				player.openInventory(menu);
			}
			// Neutral mob
			else if(current.getDurability() == 52 && current.getItemMeta().getDisplayName().equals("§9§lNeutral Mobs"))
			{
				// The spider-egg icon shares durability 52 with the Spider for sale, so the title
				// comparison keeps this branch from catching purchases.
				e.setCancelled(true);
				//open inventory
				Inventory menu = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				menu.setItem(0, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider")));
				menu.setItem(1, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider")));
				menu.setItem(2, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman")));
				menu.setItem(3, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf")));
				menu.setItem(4, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman")));
				menu.setItem(8, back());
				player.closeInventory();
				player.openInventory(menu);
			}
			// Tamable mob
			else if(current.getDurability() == 98 && current.getItemMeta().getDisplayName().equals("§9§lTamable Mobs"))
			{
				// The ocelot icon and the Ocelot for sale share durability 98 and are told apart
				// by title, as with the other icons.
				e.setCancelled(true);
				//open inventory
				Inventory menu = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				menu.setItem(0, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot")));
				menu.setItem(1, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf")));
				menu.setItem(2, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse")));
				menu.setItem(8, back());
				player.closeInventory();
				player.openInventory(menu);
			}
			// Hostile mobs
			else if(current.getDurability() == 50 && current.getItemMeta().getDisplayName().equals("§9§lHostile Mobs"))
			{
				// This is the creeper icon; the Creeper purchase branch below tests the same
				// durability together with the §bCreeper name.
				e.setCancelled(true);
				//open inventory
				Inventory menu = Bukkit.createInventory(null, 18, "§8§l[()] §2§lMob Shop §8§l[()]");
				// Enderman and Zombie Pigman appear both here and in the neutral menu. Their
				// purchase branches match on durability alone, so either listing buys the same mob
				// at the same price.
				menu.setItem(0, createEgg(EntityType.GUARDIAN, "§bGuardian", getConfig().getDouble("guardian")));
				menu.setItem(1, createEgg(EntityType.ENDERMITE, "§bEndermite", getConfig().getDouble("endermite")));
				menu.setItem(2, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie")));
				menu.setItem(3, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton")));
				menu.setItem(4, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper")));
				menu.setItem(5, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman")));
				menu.setItem(6, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman")));
				menu.setItem(7, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze")));
				menu.setItem(8, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast")));
				menu.setItem(9, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube")));
				menu.setItem(10, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish")));
				menu.setItem(11, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch")));
				menu.setItem(12, createEgg(EntityType.SLIME, "§bSlime", getConfig().getDouble("slime")));
				menu.setItem(17, back());
				player.closeInventory();
				player.openInventory(menu);
			}
			
			// Go back to main menu
			if(current.getType() == Material.EYE_OF_ENDER)
			{
				// Matches any eye of ender by type and rebuilds the five main-menu icons in the
				// slots the mobshop command uses. This if stands alone, but no category icon is an
				// eye of ender, so it never runs together with a navigation branch.
				e.setCancelled(true);
				Inventory menu = Bukkit.createInventory(null, 9, "§8§l[()] §2§lMob Shop §8§l[()]");
				menu.setItem(0, createIcon(EntityType.PIG, "§9§lPassive Mobs"));
				menu.setItem(2, createIcon(EntityType.OCELOT, "§9§lTamable Mobs"));
				menu.setItem(4, createAll());
				menu.setItem(6, createIcon(EntityType.SPIDER, "§9§lNeutral Mobs"));
				menu.setItem(8, createIcon(EntityType.CREEPER, "§9§lHostile Mobs"));
				player.closeInventory();
				player.openInventory(menu);
			}
			
			// Buy creeper
			if(current.getDurability() == 50 && current.getItemMeta().getDisplayName().equals("§bCreeper"))
			{
				// Navigation icons never buy: each one shares its durability only with a branch
				// that also compares the item name. Funds are checked with has and then withdrawn,
				// and the response of withdrawPlayer is not examined. The price is read from
				// config at click time, not from the lore, so after a reload an open menu can show
				// a different price from the one charged.
				if(economy.has(player, getConfig().getDouble("creeper")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("creeper"));
					// spawnCreature places the mob at the player's exact position in the player's
					// current world.
					player.getWorld().spawnCreature(player.getLocation(), EntityType.CREEPER);
					player.sendMessage("§2[MobShop]§r Bought 1 creeper!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy slime
			else if(current.getDurability() == 55)
			{
				// Branches without a name check rely on their durability not belonging to a
				// category icon. The icons use only 90, 98, 52 and 50, and each of those is tested
				// together with a name.
				if(economy.has(player, getConfig().getDouble("slime")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("slime"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SLIME);
					player.sendMessage("§2[MobShop]§r Bought 1 slime!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy skeleton
			else if(current.getDurability() == 51)
			{
				// This spawns a plain skeleton. The wither skeleton is sold through the COAL item
				// further down, so this branch never receives it.
				if(economy.has(player, getConfig().getDouble("skeleton")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("skeleton"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SKELETON);
					player.sendMessage("§2[MobShop]§r Bought 1 skeleton!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy spider
			else if(current.getDurability() == 52 && current.getItemMeta().getDisplayName().equals("§bSpider"))
			{
				// The name check separates this from the Neutral Mobs icon; the cave spider egg
				// has its own durability and needs no name test.
				if(economy.has(player, getConfig().getDouble("spider")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("spider"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SPIDER);
					player.sendMessage("§2[MobShop]§r Bought 1 spider!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy zombie
			else if(current.getDurability() == 54)
			{
				if(economy.has(player, getConfig().getDouble("zombie")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("zombie"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.ZOMBIE);
					player.sendMessage("§2[MobShop]§r Bought 1 zombie!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy cave spider
			else if(current.getDurability() == 59)
			{
				if(economy.has(player, getConfig().getDouble("cave_spider")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("cave_spider"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.CAVE_SPIDER);
					player.sendMessage("§2[MobShop]§r Bought 1 cave spider!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy enderman
			else if(current.getDurability() == 58)
			{
				// Within a chain the first matching test wins. No durability value repeats inside
				// this chain, so the order of these branches does not change which one fires.
				if(economy.has(player, getConfig().getDouble("enderman")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("enderman"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.ENDERMAN);
					player.sendMessage("§2[MobShop]§r Bought 1 enderman!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy zombie pigman
			else if(current.getDurability() == 57)
			{
				if(economy.has(player, getConfig().getDouble("zombie_pigman")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("zombie_pigman"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.PIG_ZOMBIE);
					player.sendMessage("§2[MobShop]§r Bought 1 zombie pigman!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy blaze
			else if(current.getDurability() == 61)
			{
				if(economy.has(player, getConfig().getDouble("blaze")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("blaze"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.BLAZE);
					player.sendMessage("§2[MobShop]§r Bought 1 blaze!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy ghast
			else if(current.getDurability() == 56)
			{
				// Large mobs such as the ghast spawn at the same point as small ones; nothing here
				// checks for free space around the player.
				if(economy.has(player, getConfig().getDouble("ghast")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("ghast"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.GHAST);
					player.sendMessage("§2[MobShop]§r Bought 1 ghast!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy magma cube
			else if(current.getDurability() == 62)
			{
				if(economy.has(player, getConfig().getDouble("magma_cube")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("magma_cube"));
					// The amount charged comes from the magma_cube key, the same key openAll and
					// the hostile menu use for the lore.
					player.getWorld().spawnCreature(player.getLocation(), EntityType.MAGMA_CUBE);
					player.sendMessage("§2[MobShop]§r Bought 1 magma cube!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy silverfish
			else if(current.getDurability() == 60)
			{
				if(economy.has(player, getConfig().getDouble("silverfish")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("silverfish"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SILVERFISH);
					player.sendMessage("§2[MobShop]§r Bought 1 silverfish!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy witch
			else if(current.getDurability() == 66)
			{
				if(economy.has(player, getConfig().getDouble("witch")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("witch"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.WITCH);
					player.sendMessage("§2[MobShop]§r Bought 1 witch!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy pig
			if(current.getDurability() == 90 && current.getItemMeta().getDisplayName().equals("§bPig"))
			{
				// A new if starts the second purchase chain, so it is tested even after a branch
				// of the first chain ran. No durability or material appears in both chains, so any
				// item still matches at most one purchase branch.
				if(economy.has(player, getConfig().getDouble("pig")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("pig"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.PIG);
					player.sendMessage("§2[MobShop]§r Bought 1 pig!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy sheep
			else if(current.getDurability() == 91)
			{
				if(economy.has(player, getConfig().getDouble("sheep")))
				{
					// The price key here is the one createEgg read for the lore, so lore and
					// charge agree unless the config is reloaded in between.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("sheep"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SHEEP);
					player.sendMessage("§2[MobShop]§r Bought 1 sheep!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy cow
			else if(current.getDurability() == 92)
			{
				if(economy.has(player, getConfig().getDouble("cow")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("cow"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.COW);
					player.sendMessage("§2[MobShop]§r Bought 1 cow!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy chicken
			else if(current.getDurability() == 93)
			{
				if(economy.has(player, getConfig().getDouble("chicken")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("chicken"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.CHICKEN);
					player.sendMessage("§2[MobShop]§r Bought 1 chicken!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy ocelot
			else if(current.getDurability() == 98 && current.getItemMeta().getDisplayName().equals("§bOcelot"))
			{
				if(economy.has(player, getConfig().getDouble("ocelot")))
				{
					// The title test keeps the Tamable Mobs icon, which shares durability 98, from
					// buying an ocelot.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("ocelot"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.OCELOT);
					player.sendMessage("§2[MobShop]§r Bought 1 ocelot!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy wolf
			else if(current.getDurability() == 95)
			{
				if(economy.has(player, getConfig().getDouble("wolf")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("wolf"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.WOLF);
					player.sendMessage("§2[MobShop]§r Bought 1 wolf!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy horse
			else if(current.getDurability() == 100)
			{
				if(economy.has(player, getConfig().getDouble("horse")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("horse"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.HORSE);
					player.sendMessage("§2[MobShop]§r Bought 1 horse!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy mooshroom cow
			else if(current.getDurability() == 96)
			{
				if(economy.has(player, getConfig().getDouble("mooshroom")))
				{
					// The config key is mooshroom, as in openAll and the passive menu, while the
					// entity type spawned is MUSHROOM_COW.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("mooshroom"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.MUSHROOM_COW);
					player.sendMessage("§2[MobShop]§r Bought 1 mooshroom cow!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy villager
			else if(current.getDurability() == 120)
			{
				if(economy.has(player, getConfig().getDouble("villager")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("villager"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.VILLAGER);
					player.sendMessage("§2[MobShop]§r Bought 1 villager!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy bat
			else if(current.getDurability() == 65)
			{
				if(economy.has(player, getConfig().getDouble("bat")))
				{
					// The bat is in the passive menu and in openAll but not in the tamable or
					// neutral menus; the branch does not depend on which menu showed it.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("bat"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.BAT);
					player.sendMessage("§2[MobShop]§r Bought 1 bat!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy squid
			else if(current.getDurability() == 94)
			{
				if(economy.has(player, getConfig().getDouble("squid")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("squid"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.SQUID);
					player.sendMessage("§2[MobShop]§r Bought 1 squid!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy tnt
			else if(current.getType() == Material.TNT)
			{
				// Spawns a primed TNT entity instead of a creature. setFuseTicks converts the
				// configured seconds at 20 ticks per second, so a primed_tnt_detonation of 4 gives
				// an 80-tick fuse. The test uses the material, so it does not overlap with the
				// durability branches around it.
				if(economy.has(player, getConfig().getDouble("primed_tnt")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("primed_tnt"));
					TNTPrimed tnt = player.getWorld().spawn(player.getLocation(), TNTPrimed.class);
					tnt.setFuseTicks(getConfig().getInt("primed_tnt_detonation")*20);
					player.sendMessage("§2[MobShop]§r Bought 1 primed TNT!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy rabbit
			else if(current.getDurability() == 101)
			{
				if(economy.has(player, getConfig().getDouble("rabbit")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("rabbit"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.RABBIT);
					player.sendMessage("§2[MobShop]§r Bought 1 rabbit!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy guardian
			else if(current.getDurability() == 68)
			{
				if(economy.has(player, getConfig().getDouble("guardian")))
				{
					// Durability 68 buys a normal guardian; an elder guardian comes only from the
					// SPONGE item.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("guardian"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.GUARDIAN);
					player.sendMessage("§2[MobShop]§r Bought 1 guardian!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy endermite
			else if(current.getDurability() == 67)
			{
				if(economy.has(player, getConfig().getDouble("endermite")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("endermite"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.ENDERMITE);
					player.sendMessage("§2[MobShop]§r Bought 1 endermite!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy wither skeleton
			else if(current.getType() == Material.COAL)
			{
				if(economy.has(player, getConfig().getDouble("wither_skeleton")))
				{
					// spawnCreature with SKELETON returns a Skeleton, so the cast holds.
					// setSkeletonType then turns the skeleton into the wither variant after it is
					// already in the world.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("wither_skeleton"));
					Skeleton skeleton = (Skeleton) player.getWorld().spawnCreature(player.getLocation(), EntityType.SKELETON);
					skeleton.setSkeletonType(Skeleton.SkeletonType.WITHER);
					player.sendMessage("§2[MobShop]§r Bought 1 wither skeleton!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy wither
			else if(current.getType() == Material.SOUL_SAND)
			{
				if(economy.has(player, getConfig().getDouble("wither")))
				{
					// SOUL_SAND is placed only by openAll when enable_boss_mobs is on, but this
					// test matches the material without reading that flag.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("wither"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.WITHER);
					player.sendMessage("§2[MobShop]§r Bought 1 wither!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy enderdragon
			else if(current.getType() == Material.DRAGON_EGG && current.getItemMeta().getDisplayName().equals("§bEnder Dragon"))
			{
				if(economy.has(player, getConfig().getDouble("ender_dragon")))
				{
					// The name test separates this from the All Mobs egg, which also uses
					// DRAGON_EGG and is handled by the navigation branch earlier.
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("ender_dragon"));
					player.getWorld().spawnCreature(player.getLocation(), EntityType.ENDER_DRAGON);
					player.sendMessage("§2[MobShop]§r Bought 1 ender dragon!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
			// Buy elder guardian
			else if(current.getType() == Material.SPONGE)
			{
				if(economy.has(player, getConfig().getDouble("elder_guardian")))
				{
					e.setCancelled(true);
					economy.withdrawPlayer(player, getConfig().getDouble("elder_guardian"));
					// Spawned as an ordinary guardian and then made elder through setElder,
					// because one entity type covers both forms here.
					Guardian guardian = (Guardian) player.getWorld().spawnCreature(player.getLocation(), EntityType.GUARDIAN);
					guardian.setElder(true);
					player.sendMessage("§2[MobShop]§r Bought 1 elder guardian!");
				}
				else
				{
					e.setCancelled(true);
					player.sendMessage("§2[MobShop]§r You cannot afford this!");
				}
			}
		}
	}
}
