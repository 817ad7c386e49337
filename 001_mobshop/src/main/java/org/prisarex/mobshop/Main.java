/*
 * Runs a chest-menu mob shop on a Bukkit server. The mobshop command opens a nine-slot main page,
 * and onInventoryClick handles every click in any window that carries the shared shop title: it
 * either builds and opens another page or calls a static buy method on MobShop with a price read
 * from config. Pages and icons are rebuilt from getConfig() each time they open, so after a reload
 * the next page shows new prices and the current boss toggle. onEnable must run first, because it
 * writes the default config, looks up the Vault economy and registers this class as the click
 * listener. On click, icons are recognised only by material, durability and display name, so the
 * builder methods and the handler must stay in step on all three.
 */
package org.prisarex.mobshop;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
 * Serves as both the plugin entry point and the click listener; onEnable registers it with itself
 * as the listener.
 */
public class Main extends JavaPlugin implements Listener {

	/**
	 * Holds the Vault economy provider that setupEconomy sets during onEnable. When no provider is
	 * registered it stays null and onEnable disables the plug-in. The only reader shown is the
	 * emerald branch of the click handler, which uses it to show a balance.
	 */
	public static Economy economy = null;
	
	/**
	 * Builds a fresh nine-slot main page on every call and opens it for the player. onCommand
	 * calls it after its permission check, and the handler calls it when the Back icon is clicked.
	 * Both branches use the same title as every other page, which is what lets onInventoryClick
	 * recognise the window.
	 */
	public void openMainPage(Player player){
		// The config is read on each open, so a reload changes the layout the next time a player
		// opens the page.
		if(getConfig().getBoolean("enable_boss_mobs")){
			// This title string must match exactly the one tested in onInventoryClick, colour
			// codes included. If it differs, clicks on this page are not handled and the icons can
			// be taken.
			Inventory mobshop = Bukkit.createInventory(null, 9, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
			mobshop.setItem(0, empty());
			mobshop.setItem(1, createBlockIcon(Material.PUMPKIN, ChatColor.BLUE + "" + ChatColor.BOLD + "Utility Mobs"));
			mobshop.setItem(2, createIcon(EntityType.PIG, ChatColor.BLUE + "" + ChatColor.BOLD + "Passive Mobs"));
			mobshop.setItem(3, createIcon(EntityType.OCELOT, ChatColor.BLUE + "" + ChatColor.BOLD + "Tamable Mobs"));
			// With bosses enabled, All Mobs sits in the centre slot 4, and Neutral and Hostile
			// shift left by one so that Boss Mobs fits in slot 7.
			mobshop.setItem(4, createAll());
			mobshop.setItem(5, createIcon(EntityType.SPIDER, ChatColor.BLUE + "" + ChatColor.BOLD + "Neutral Mobs"));
			mobshop.setItem(6, createIcon(EntityType.CREEPER, ChatColor.BLUE + "" + ChatColor.BOLD + "Hostile Mobs"));
			// This Boss Mobs icon is the only way into the boss page, so hiding it is how the boss
			// toggle removes bosses from category browsing.
			mobshop.setItem(7, createBlockIcon(Material.SOUL_SAND, ChatColor.BLUE + "" + ChatColor.BOLD + "Boss Mobs"));
			mobshop.setItem(8, empty());
			player.openInventory(mobshop);
		}
		else{
			Inventory mobshop = Bukkit.createInventory(null, 9, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
			mobshop.setItem(0, empty());
			mobshop.setItem(1, createBlockIcon(Material.PUMPKIN, ChatColor.BLUE + "" + ChatColor.BOLD + "Utility Mobs"));
			mobshop.setItem(2, createIcon(EntityType.PIG, ChatColor.BLUE + "" + ChatColor.BOLD + "Passive Mobs"));
			mobshop.setItem(3, createIcon(EntityType.OCELOT, ChatColor.BLUE + "" + ChatColor.BOLD + "Tamable Mobs"));
			// Without bosses, a filler pane takes slot 4 and All Mobs moves to slot 5, which keeps
			// the four category icons and the All icon packed between the edge panes.
			mobshop.setItem(4, empty());
			mobshop.setItem(5, createAll());
			mobshop.setItem(6, createIcon(EntityType.SPIDER, ChatColor.BLUE + "" + ChatColor.BOLD + "Neutral Mobs"));
			mobshop.setItem(7, createIcon(EntityType.CREEPER, ChatColor.BLUE + "" + ChatColor.BOLD + "Hostile Mobs"));
			mobshop.setItem(8, empty());
			player.openInventory(mobshop);
		}
	}
	
	/**
	 * Builds the filler pane with the fixed data value 15. The handler cancels a click on any
	 * stained glass pane, whatever its data or name, so filler can't be moved out of a shop
	 * window.
	 */
	public ItemStack empty(){
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "MobShop");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds a purchasable spawn egg whose type sets the durability that the purchase chain later
	 * tests. The lore shows both prices. mob and egg are only displayed; the handler reads its own
	 * prices from config again when a click is made.
	 */
	public ItemStack createEgg(EntityType type, String name, double mob, double egg){
		SpawnEgg mobegg = new SpawnEgg();
		mobegg.setSpawnedType(type);
		ItemStack item = new ItemStack(mobegg.toItemStack(1));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		// Prices come from doubles, so they always print with a decimal part. For example, with
		// price.front "$", price.back " coins" and mob 10.0, this line reads "Mob Cost: $10.0
		// coins". A missing price key reads as 0.0.
		lore.add(ChatColor.YELLOW + "Mob Cost: " + getConfig().getString("price.front") + mob + getConfig().getString("price.back"));
		lore.add(ChatColor.YELLOW + "Egg Cost: " + getConfig().getString("price.front") + egg + getConfig().getString("price.back"));
		// These two hints match the handler, where a right click buys the egg and any other click
		// buys the spawned mob.
		lore.add(ChatColor.YELLOW + "Left Click for mob to spawn.");
		lore.add(ChatColor.YELLOW + "Right Click to get an egg.");
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds a single-price item for a mob without an egg, such as the Snowman on a pumpkin or the
	 * Iron Golem on an iron block. The handler buys these on any click type.
	 */
	public ItemStack createBlock(Material material, String name, double cost){
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.YELLOW + "Price: " + getConfig().getString("price.front") + cost + getConfig().getString("price.back"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds the Back icon. The handler reacts to any eye of ender in a shop window, whatever its
	 * name, by reopening the main page.
	 */
	public ItemStack back(){
		ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Back to MobShop");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds the Wither Skeleton item on coal, priced from wither_skeleton.mob. The handler
	 * matches any coal in a shop window by material alone.
	 */
	public ItemStack witherSkeleton(){
		ItemStack item = new ItemStack(Material.COAL);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Wither Skeleton");
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.YELLOW + "Price " + getConfig().getString("price.front") + getConfig().getDouble("wither_skeleton.mob") + getConfig().getString("price.back"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds a category icon as a spawn egg with no lore. Because it is made with SpawnEgg like
	 * the buyable eggs, it has the same durability as the egg of the same type. The handler
	 * therefore adds a display-name test to tell, for example, the Passive Mobs icon apart from
	 * the Pig egg.
	 */
	public ItemStack createIcon(EntityType type, String name){
		SpawnEgg egg = new SpawnEgg();
		egg.setSpawnedType(type);
		ItemStack item = new ItemStack(egg.toItemStack(1));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds a category icon on a plain material with only a name. The Pumpkin and Soul Sand icons
	 * share their material with the Snowman and Wither items, so the handler tells them apart by
	 * name.
	 */
	public ItemStack createBlockIcon(Material material, String name){
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds the All Mobs icon on a dragon egg. The bold blue name is what separates it from the
	 * aqua Ender Dragon boss item, which uses the same material.
	 */
	public ItemStack createAll(){
		ItemStack item = new ItemStack(Material.DRAGON_EGG);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.BLUE + "" + ChatColor.BOLD + "All Mobs");
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds a boss item with one price line, in the same way as createBlock. It is kept separate
	 * for the three boss entries.
	 */
	public ItemStack createBoss(Material material, String name, double cost){
		ItemStack item = new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.YELLOW + "Price: " + getConfig().getString("price.front") + cost + getConfig().getString("price.back"));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds the Primed TNT item. It shows the primed_tnt.cost price and primed_tnt.detonation as
	 * the fuse delay.
	 */
	public ItemStack primedTNT(){
		ItemStack item = new ItemStack(Material.TNT);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.AQUA + "Primed TNT");
		ArrayList<String> lore = new ArrayList<>();
		lore.add(ChatColor.YELLOW + "Price: " + getConfig().getString("price.front") + getConfig().getDouble("primed_tnt.cost") + getConfig().getString("price.back"));
		// For example, primed_tnt.detonation set to 5 gives "TNT will detonate 5 seconds after
		// bought!". getInt truncates nothing here, since the same int is later passed to buyTNT.
		lore.add(ChatColor.DARK_RED + "WARNING: " + ChatColor.RED + "TNT will detonate " + getConfig().getInt("primed_tnt.detonation") + " seconds after bought!");
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
	/**
	 * Builds the 36-slot page that lists every item for sale, then swaps it in for the player's
	 * current window. The main page's All Mobs icon reaches it. Both layouts put Back in the last
	 * slot, 35.
	 */
	public void openAll(Player player){
		// Chooses the layout again on each open, so the boss toggle takes effect without a
		// restart.
		if(getConfig().getBoolean("enable_boss_mobs")){			
			Inventory mobshop = Bukkit.createInventory(null, 36, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
			mobshop.setItem(0, primedTNT());
			mobshop.setItem(1, createBlock(Material.PUMPKIN, ChatColor.AQUA + "Snowman", getConfig().getDouble("snowman.mob")));
			mobshop.setItem(2, createBlock(Material.IRON_BLOCK, ChatColor.AQUA + "Iron Golem", getConfig().getDouble("iron_golem.mob")));
			// The three boss items fill slots 3 to 5 only in this branch, which pushes the Wither
			// Skeleton and every egg three slots later than in the other layout.
			mobshop.setItem(3, createBoss(Material.SPONGE, ChatColor.AQUA + "Elder Guardian", getConfig().getDouble("elder_guardian.mob")));
			mobshop.setItem(4, createBoss(Material.SOUL_SAND, ChatColor.AQUA + "Wither", getConfig().getDouble("wither.mob")));
			mobshop.setItem(5, createBoss(Material.DRAGON_EGG, ChatColor.AQUA + "Ender Dragon", getConfig().getDouble("ender_dragon.mob")));
			mobshop.setItem(6, witherSkeleton());
			mobshop.setItem(7, createEgg(EntityType.CHICKEN, ChatColor.AQUA + "Chicken", getConfig().getDouble("chicken.mob"), getConfig().getDouble("chicken.egg")));
			mobshop.setItem(8, createEgg(EntityType.COW, ChatColor.AQUA + "Cow", getConfig().getDouble("cow.mob"), getConfig().getDouble("cow.egg")));
			mobshop.setItem(9, createEgg(EntityType.SHEEP, ChatColor.AQUA + "Sheep", getConfig().getDouble("sheep.mob"), getConfig().getDouble("sheep.egg")));
			mobshop.setItem(10, createEgg(EntityType.PIG, ChatColor.AQUA + "Pig", getConfig().getDouble("pig.mob"), getConfig().getDouble("pig.egg")));
			mobshop.setItem(11, createEgg(EntityType.OCELOT, ChatColor.AQUA + "Ocelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
			mobshop.setItem(12, createEgg(EntityType.WOLF, ChatColor.AQUA + "Wolf", getConfig().getDouble("wolf.mob"), getConfig().getDouble("wolf.egg")));
			mobshop.setItem(13, createEgg(EntityType.HORSE, ChatColor.AQUA + "Horse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
			mobshop.setItem(14, createEgg(EntityType.MUSHROOM_COW, ChatColor.AQUA + "Mooshroom Cow", getConfig().getDouble("mooshroom.mob"), getConfig().getDouble("mooshroom.egg")));
			mobshop.setItem(15, createEgg(EntityType.VILLAGER, ChatColor.AQUA + "Villager", getConfig().getDouble("villager.mob"), getConfig().getDouble("villager.egg")));
			mobshop.setItem(16, createEgg(EntityType.BAT, ChatColor.AQUA + "Bat", getConfig().getDouble("bat.mob"), getConfig().getDouble("bat.egg")));
			mobshop.setItem(17, createEgg(EntityType.SQUID, ChatColor.AQUA + "Squid", getConfig().getDouble("squid.mob"), getConfig().getDouble("squid.egg")));
			mobshop.setItem(18, createEgg(EntityType.SPIDER, ChatColor.AQUA + "Spider", getConfig().getDouble("spider.mob"), getConfig().getDouble("spider.egg")));
			mobshop.setItem(19, createEgg(EntityType.CAVE_SPIDER, ChatColor.AQUA + "Cave Spider", getConfig().getDouble("cave_spider.mob"), getConfig().getDouble("cave_spider.egg")));
			mobshop.setItem(20, createEgg(EntityType.ZOMBIE, ChatColor.AQUA + "Zombie", getConfig().getDouble("zombie.mob"), getConfig().getDouble("zombie.egg")));
			mobshop.setItem(21, createEgg(EntityType.SKELETON, ChatColor.AQUA + "Skeleton", getConfig().getDouble("skeleton.mob"), getConfig().getDouble("skeleton.egg")));
			mobshop.setItem(22, createEgg(EntityType.CREEPER, ChatColor.AQUA + "Creeper", getConfig().getDouble("creeper.mob"), getConfig().getDouble("creeper.egg")));
			mobshop.setItem(23, createEgg(EntityType.ENDERMAN, ChatColor.AQUA + "Enderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
			mobshop.setItem(24, createEgg(EntityType.PIG_ZOMBIE, ChatColor.AQUA + "Zombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
			mobshop.setItem(25, createEgg(EntityType.BLAZE, ChatColor.AQUA + "Blaze", getConfig().getDouble("blaze.mob"), getConfig().getDouble("blaze.egg")));
			mobshop.setItem(26, createEgg(EntityType.GHAST, ChatColor.AQUA + "Ghast", getConfig().getDouble("ghast.mob"), getConfig().getDouble("ghast.egg")));
			mobshop.setItem(27, createEgg(EntityType.MAGMA_CUBE, ChatColor.AQUA + "Magma Cube", getConfig().getDouble("magma_cube.mob"), getConfig().getDouble("magma_cube.egg")));
			mobshop.setItem(28, createEgg(EntityType.SILVERFISH, ChatColor.AQUA + "Silverfish", getConfig().getDouble("silverfish.mob"), getConfig().getDouble("silverfish.egg")));
			mobshop.setItem(29, createEgg(EntityType.WITCH, ChatColor.AQUA + "Witch", getConfig().getDouble("witch.mob"), getConfig().getDouble("witch.egg")));
			mobshop.setItem(30, createEgg(EntityType.RABBIT, ChatColor.AQUA + "Rabbit", getConfig().getDouble("rabbit.mob"), getConfig().getDouble("rabbit.egg")));
			mobshop.setItem(31, createEgg(EntityType.GUARDIAN, ChatColor.AQUA + "Guardian", getConfig().getDouble("guardian.mob"), getConfig().getDouble("guardian.egg")));
			mobshop.setItem(32, createEgg(EntityType.ENDERMITE, ChatColor.AQUA + "Endermite", getConfig().getDouble("endermite.mob"), getConfig().getDouble("endermite.egg")));
			mobshop.setItem(33, createEgg(EntityType.SLIME, ChatColor.AQUA + "Slime", getConfig().getDouble("slime.mob"), getConfig().getDouble("slime.egg")));
			// Slot 34 stays empty in this layout because the 31 items end at slot 33.
			mobshop.setItem(35, back());
			// The current shop window is closed before the new one opens, so only one shop view is
			// open at a time.
			player.closeInventory();
			player.openInventory(mobshop);
		}
		else{
			Inventory mobshop = Bukkit.createInventory(null, 36, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
			mobshop.setItem(0, primedTNT());
			mobshop.setItem(1, createBlock(Material.PUMPKIN, ChatColor.AQUA + "Snowman", getConfig().getDouble("snowman.mob")));
			mobshop.setItem(2, createBlock(Material.IRON_BLOCK, ChatColor.AQUA + "Iron Golem", getConfig().getDouble("iron_golem.mob")));
			// Without bosses, the Wither Skeleton moves up to slot 3 and the eggs follow from slot
			// 4. This leaves slots 31 to 34 empty before Back.
			mobshop.setItem(3, witherSkeleton());
			mobshop.setItem(4, createEgg(EntityType.CHICKEN, ChatColor.AQUA + "Chicken", getConfig().getDouble("chicken.mob"), getConfig().getDouble("chicken.egg")));
			mobshop.setItem(5, createEgg(EntityType.COW, ChatColor.AQUA + "Cow", getConfig().getDouble("cow.mob"), getConfig().getDouble("cow.egg")));
			mobshop.setItem(6, createEgg(EntityType.SHEEP, ChatColor.AQUA + "Sheep", getConfig().getDouble("sheep.mob"), getConfig().getDouble("sheep.egg")));
			mobshop.setItem(7, createEgg(EntityType.PIG, ChatColor.AQUA + "Pig", getConfig().getDouble("pig.mob"), getConfig().getDouble("pig.egg")));
			mobshop.setItem(8, createEgg(EntityType.OCELOT, ChatColor.AQUA + "Ocelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
			mobshop.setItem(9, createEgg(EntityType.WOLF, ChatColor.AQUA + "Wolf", getConfig().getDouble("wolf.mob"), getConfig().getDouble("wolf.egg")));
			mobshop.setItem(10, createEgg(EntityType.HORSE, ChatColor.AQUA + "Horse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
			mobshop.setItem(11, createEgg(EntityType.MUSHROOM_COW, ChatColor.AQUA + "Mooshroom Cow", getConfig().getDouble("mooshroom.mob"), getConfig().getDouble("mooshroom.egg")));
			mobshop.setItem(12, createEgg(EntityType.VILLAGER, ChatColor.AQUA + "Villager", getConfig().getDouble("villager.mob"), getConfig().getDouble("villager.egg")));
			mobshop.setItem(13, createEgg(EntityType.BAT, ChatColor.AQUA + "Bat", getConfig().getDouble("bat.mob"), getConfig().getDouble("bat.egg")));
			mobshop.setItem(14, createEgg(EntityType.SQUID, ChatColor.AQUA + "Squid", getConfig().getDouble("squid.mob"), getConfig().getDouble("squid.egg")));
			mobshop.setItem(15, createEgg(EntityType.SPIDER, ChatColor.AQUA + "Spider", getConfig().getDouble("spider.mob"), getConfig().getDouble("spider.egg")));
			mobshop.setItem(16, createEgg(EntityType.CAVE_SPIDER, ChatColor.AQUA + "Cave Spider", getConfig().getDouble("cave_spider.mob"), getConfig().getDouble("cave_spider.egg")));
			mobshop.setItem(17, createEgg(EntityType.ZOMBIE, ChatColor.AQUA + "Zombie", getConfig().getDouble("zombie.mob"), getConfig().getDouble("zombie.egg")));
			mobshop.setItem(18, createEgg(EntityType.SKELETON, ChatColor.AQUA + "Skeleton", getConfig().getDouble("skeleton.mob"), getConfig().getDouble("skeleton.egg")));
			mobshop.setItem(19, createEgg(EntityType.CREEPER, ChatColor.AQUA + "Creeper", getConfig().getDouble("creeper.mob"), getConfig().getDouble("creeper.egg")));
			mobshop.setItem(20, createEgg(EntityType.ENDERMAN, ChatColor.AQUA + "Enderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
			mobshop.setItem(21, createEgg(EntityType.PIG_ZOMBIE, ChatColor.AQUA + "Zombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
			mobshop.setItem(22, createEgg(EntityType.BLAZE, ChatColor.AQUA + "Blaze", getConfig().getDouble("blaze.mob"), getConfig().getDouble("blaze.egg")));
			mobshop.setItem(23, createEgg(EntityType.GHAST, ChatColor.AQUA + "Ghast", getConfig().getDouble("ghast.mob"), getConfig().getDouble("ghast.egg")));
			mobshop.setItem(24, createEgg(EntityType.MAGMA_CUBE, ChatColor.AQUA + "Magma Cube", getConfig().getDouble("magma_cube.mob"), getConfig().getDouble("magma_cube.egg")));
			mobshop.setItem(25, createEgg(EntityType.SILVERFISH, ChatColor.AQUA + "Silverfish", getConfig().getDouble("silverfish.mob"), getConfig().getDouble("silverfish.egg")));
			mobshop.setItem(26, createEgg(EntityType.WITCH, ChatColor.AQUA + "Witch", getConfig().getDouble("witch.mob"), getConfig().getDouble("witch.egg")));
			mobshop.setItem(27, createEgg(EntityType.RABBIT, ChatColor.AQUA + "Rabbit", getConfig().getDouble("rabbit.mob"), getConfig().getDouble("rabbit.egg")));
			mobshop.setItem(28, createEgg(EntityType.GUARDIAN, ChatColor.AQUA + "Guardian", getConfig().getDouble("guardian.mob"), getConfig().getDouble("guardian.egg")));
			mobshop.setItem(29, createEgg(EntityType.ENDERMITE, ChatColor.AQUA + "Endermite", getConfig().getDouble("endermite.mob"), getConfig().getDouble("endermite.egg")));
			mobshop.setItem(30, createEgg(EntityType.SLIME, ChatColor.AQUA + "Slime", getConfig().getDouble("slime.mob"), getConfig().getDouble("slime.egg")));
			mobshop.setItem(35, back());
			player.closeInventory();
			player.openInventory(mobshop);
		}
	}
	
	@Override
	public void onEnable() {
	        // Writes the bundled config only when no file exists yet, so later getConfig reads
	        // find every price key the defaults supply.
	        saveDefaultConfig();
	        // Without a provider no purchase could be paid for, so the plug-in disables itself.
	        if(!setupEconomy()){
	        	System.out.println("[MobShop] No Vault economy found, disabling!");
	        	getServer().getPluginManager().disablePlugin(this);
	        	return;
	        }
			// Registering after the economy lookup means the field is already set by the time any
			// click can reach onInventoryClick.
			getServer().getPluginManager().registerEvents(this, this);
			System.out.print("[MobShop] Successfully enabled!");
	}

	@Override
	public void onDisable() {
		System.out.println("[MobShop] Successfully disabled!");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Handles two commands in one method: mobshop, with an optional reload argument, and
		// shopreload.
		if(cmd.getName().equalsIgnoreCase("mobshop")){
			// Rejecting non-players here also protects the casts to Player further down in this
			// branch, including the one in the reload path.
			if(!(sender instanceof Player)){
				sender.sendMessage("[MobShop] Only player's can access to shop!");
				return false;
			}
			// With no arguments the command opens the main page, but only for holders of
			// mobshop.use.
			if(args.length == 0){
				Player player = (Player) sender;
				if(player.hasPermission("mobshop.use")){
					openMainPage(player);
					player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " Opened the MobShop!");
					// This and a reload return true. Every other path reaches the final return
					// false, which Bukkit answers by sending the command's usage text.
					return true;
				}
				else{
					player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " You do not have permission to open the mob shop!");
				}
			} 
			// A player without mobshop.use also falls through to here, but with zero arguments
			// this test fails, so only the final return runs. The cast is always valid because
			// non-players have already returned.
			if(args.length > 0 && args[0].equalsIgnoreCase("reload")){
				Player player = (Player) sender;
				if(player.hasPermission("mobshop.reload")){
					// Only the stored config is reloaded. Pages already open keep their old lore
					// until they are rebuilt, because every page reads prices at build time.
					this.reloadConfig();
					player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " MobShop reloaded!");
					return true;
				}
				else{
					player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " You do not have permission to reload the mob shop!");
				}
			}
		}
		else if(cmd.getName().equalsIgnoreCase("shopreload")){
			// shopreload itself tests no permission in this method. Both branches reload the same
			// config and differ only in whether the reply carries colour codes.
			if(!(sender instanceof Player)){
				this.reloadConfig();
				sender.sendMessage("[MobShop] Configuration reloaded!");
			}
			else{
				Player player = (Player) sender;
				this.reloadConfig();
				player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " Configuration reloaded!");
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Asks the server's services manager for the registered Vault Economy and stores its provider
	 * in the static field.
	 */
	private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }
 
        // Returns true only when a provider was found and gave a non-null instance.
        return (economy != null);
    }
	
	/**
	 * Handles every click in a shop window. A first if-else chain handles navigation (All Mobs,
	 * filler, the six categories), a second handles Back and Emerald, and two more chains handle
	 * purchases. These chains are separate if statements, so a single click is tested against all
	 * of them. Material plus display name, or durability plus display name, keep an icon from
	 * matching in more than one chain.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		Player player = (Player)  event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		// event.getInventory() is the window being viewed, and it is the title of this window that
		// decides whether the click belongs to the shop.
		Inventory inventory = event.getInventory(); 
		// Every shop page, main or sub, uses this same title, so the one test covers them all. The
		// handler can't tell which page is open and relies only on the clicked item.
		if (inventory.getTitle().equals(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]")){
			// Nothing moves into or out of a shop window: a click on its slots is cancelled, and so
			// is a shift click that would send an item up from the player's own inventory.
			if(event.getRawSlot() < inventory.getSize() || event.isShiftClick()){
				event.setCancelled(true);
			}
			// Clicks outside the inventory window carry no item
			if(clicked == null){
				return;
			}
			if(clicked.getType() == null){
				player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " Please select a valid option!");
			}
			// Nothing in the player's own inventory is for sale; an emerald there only shows the
			// balance.
			if(event.getRawSlot() >= inventory.getSize() && clicked.getType() != Material.EMERALD){
				return;
			}
			// A dragon egg opens the full list only when it carries the bold blue All Mobs name.
			// The aqua Ender Dragon item fails this test and is bought further down instead.
			if(clicked.getType() == Material.DRAGON_EGG && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "All Mobs")){
				event.setCancelled(true);
				openAll(player);
			}
			else if(clicked.getType() == Material.STAINED_GLASS_PANE){
				// Cancelling stops the filler pane from being picked up; nothing else happens.
				event.setCancelled(true);
			}
			else if(clicked.getDurability() == 90 && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Passive Mobs")){
				// The durability together with the bold blue Passive Mobs name identifies the
				// category icon. The Pig egg has the same durability but an aqua name, so it skips
				// this branch and is bought in the second purchase chain. The new page has 18
				// slots, with eleven eggs and Back in slot 17.
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 18, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
				mobshop.setItem(0, createEgg(EntityType.CHICKEN, ChatColor.AQUA + "Chicken", getConfig().getDouble("chicken.mob"), getConfig().getDouble("chicken.egg")));
				mobshop.setItem(1, createEgg(EntityType.COW, ChatColor.AQUA + "Cow", getConfig().getDouble("cow.mob"), getConfig().getDouble("cow.egg")));
				mobshop.setItem(2, createEgg(EntityType.SHEEP, ChatColor.AQUA + "Sheep", getConfig().getDouble("sheep.mob"), getConfig().getDouble("sheep.egg")));
				mobshop.setItem(3, createEgg(EntityType.PIG, ChatColor.AQUA + "Pig", getConfig().getDouble("pig.mob"), getConfig().getDouble("pig.egg")));
				mobshop.setItem(4, createEgg(EntityType.HORSE, ChatColor.AQUA + "Horse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
				mobshop.setItem(5, createEgg(EntityType.OCELOT, ChatColor.AQUA + "Ocelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
				mobshop.setItem(6, createEgg(EntityType.BAT, ChatColor.AQUA + "Bat", getConfig().getDouble("bat.mob"), getConfig().getDouble("bat.egg")));
				mobshop.setItem(7, createEgg(EntityType.SQUID, ChatColor.AQUA + "Squid", getConfig().getDouble("squid.mob"), getConfig().getDouble("squid.egg")));
				mobshop.setItem(8, createEgg(EntityType.MUSHROOM_COW, ChatColor.AQUA + "Mooshroom Cow", getConfig().getDouble("mooshroom.mob"), getConfig().getDouble("mooshroom.egg")));
				mobshop.setItem(9, createEgg(EntityType.VILLAGER, ChatColor.AQUA + "Villager", getConfig().getDouble("villager.mob"), getConfig().getDouble("villager.egg")));
				mobshop.setItem(10, createEgg(EntityType.RABBIT, ChatColor.AQUA + "Rabbit", getConfig().getDouble("rabbit.mob"), getConfig().getDouble("rabbit.egg")));
				mobshop.setItem(17, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			else if(clicked.getDurability() == 52 && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Neutral Mobs")){
				// The Neutral Mobs icon has the same durability as the Spider egg, so the name
				// test keeps a click on the Spider egg from reopening this page. The new page has
				// nine slots, with Back in slot 8.
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
				mobshop.setItem(0, createEgg(EntityType.SPIDER, ChatColor.AQUA + "Spider", getConfig().getDouble("spider.mob"), getConfig().getDouble("spider.egg")));
				mobshop.setItem(1, createEgg(EntityType.CAVE_SPIDER, ChatColor.AQUA + "Cave Spider", getConfig().getDouble("cave_spider.mob"), getConfig().getDouble("cave_spider.egg")));
				mobshop.setItem(2, createEgg(EntityType.ENDERMAN, ChatColor.AQUA + "Enderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
				mobshop.setItem(3, createEgg(EntityType.PIG_ZOMBIE, ChatColor.AQUA + "Zombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			else if(clicked.getDurability() == 98 && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Tamable Mobs")){
				// The Tamable Mobs icon has the same durability as the Ocelot egg, and the bold
				// name is what separates them.
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
				mobshop.setItem(0, createEgg(EntityType.OCELOT, ChatColor.AQUA + "Ocelot", getConfig().getDouble("ocelot.mob"), getConfig().getDouble("ocelot.egg")));
				mobshop.setItem(1, createEgg(EntityType.WOLF, ChatColor.AQUA + "Wolf", getConfig().getDouble("wolf.mob"), getConfig().getDouble("wolf.egg")));
				mobshop.setItem(2, createEgg(EntityType.HORSE, ChatColor.AQUA + "Horse", getConfig().getDouble("horse.mob"), getConfig().getDouble("horse.egg")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			else if(clicked.getDurability() == 50 && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Hostile Mobs")){
				// The Hostile Mobs icon has the same durability as the Creeper egg, which is why
				// the Creeper purchase branch also tests its aqua name.
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 18, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
				mobshop.setItem(0, createEgg(EntityType.GUARDIAN, ChatColor.AQUA + "Guardian", getConfig().getDouble("guardian.mob"), getConfig().getDouble("guardian.egg")));
				mobshop.setItem(1, createEgg(EntityType.ENDERMITE, ChatColor.AQUA + "Endermite", getConfig().getDouble("endermite.mob"), getConfig().getDouble("endermite.egg")));
				mobshop.setItem(2, createEgg(EntityType.ZOMBIE, ChatColor.AQUA + "Zombie", getConfig().getDouble("zombie.mob"), getConfig().getDouble("zombie.egg")));
				mobshop.setItem(3, createEgg(EntityType.SKELETON, ChatColor.AQUA + "Skeleton", getConfig().getDouble("skeleton.mob"), getConfig().getDouble("skeleton.egg")));
				mobshop.setItem(4, createEgg(EntityType.CREEPER, ChatColor.AQUA + "Creeper", getConfig().getDouble("creeper.mob"), getConfig().getDouble("creeper.egg")));
				mobshop.setItem(5, createEgg(EntityType.ENDERMAN, ChatColor.AQUA + "Enderman", getConfig().getDouble("enderman.mob"), getConfig().getDouble("enderman.egg")));
				mobshop.setItem(6, createEgg(EntityType.PIG_ZOMBIE, ChatColor.AQUA + "Zombie Pigman", getConfig().getDouble("zombie_pigman.mob"), getConfig().getDouble("zombie_pigman.egg")));
				mobshop.setItem(7, createEgg(EntityType.BLAZE, ChatColor.AQUA + "Blaze", getConfig().getDouble("blaze.mob"), getConfig().getDouble("blaze.egg")));
				mobshop.setItem(8, createEgg(EntityType.GHAST, ChatColor.AQUA + "Ghast", getConfig().getDouble("ghast.mob"), getConfig().getDouble("ghast.egg")));
				mobshop.setItem(9, createEgg(EntityType.MAGMA_CUBE, ChatColor.AQUA + "Magma Cube", getConfig().getDouble("magma_cube.mob"), getConfig().getDouble("magma_cube.egg")));
				mobshop.setItem(10, createEgg(EntityType.SILVERFISH, ChatColor.AQUA + "Silverfish", getConfig().getDouble("silverfish.mob"), getConfig().getDouble("silverfish.egg")));
				mobshop.setItem(11, createEgg(EntityType.WITCH, ChatColor.AQUA + "Witch", getConfig().getDouble("witch.mob"), getConfig().getDouble("witch.egg")));
				mobshop.setItem(12, createEgg(EntityType.SLIME, ChatColor.AQUA + "Slime", getConfig().getDouble("slime.mob"), getConfig().getDouble("slime.egg")));
				mobshop.setItem(17, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			else if(clicked.getType() == Material.PUMPKIN && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Utility Mobs")){
				// A pumpkin named Utility Mobs opens the page for block-based mobs. The Snowman
				// item is also a pumpkin but has an aqua name, so it is handled in the purchase
				// chain.
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
				mobshop.setItem(0, createBlock(Material.IRON_BLOCK, ChatColor.AQUA + "Iron Golem", getConfig().getDouble("iron_golem.mob")));
				mobshop.setItem(1, createBlock(Material.PUMPKIN, ChatColor.AQUA + "Snowman", getConfig().getDouble("snowman.mob")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			else if(clicked.getType() == Material.SOUL_SAND && clicked.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "" + ChatColor.BOLD + "Boss Mobs")){
				// This soul sand icon exists only when bosses are enabled. The Wither item shares
				// the material and is told apart by name.
				event.setCancelled(true);
				Inventory mobshop = Bukkit.createInventory(null, 9, ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()] " + ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Mob Shop " + ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "[()]");
				mobshop.setItem(0, createBoss(Material.SPONGE, ChatColor.AQUA + "Elder Guardian", getConfig().getDouble("elder_guardian.mob")));
				mobshop.setItem(1, createBoss(Material.SOUL_SAND, ChatColor.AQUA + "Wither", getConfig().getDouble("wither.mob")));
				mobshop.setItem(2, createBoss(Material.DRAGON_EGG, ChatColor.AQUA + "Ender Dragon", getConfig().getDouble("ender_dragon.mob")));
				mobshop.setItem(8, back());
				player.closeInventory();
				player.openInventory(mobshop);
			}
			// A new if chain begins here, so Back and Emerald are tested even after a navigation
			// branch has run. Their materials don't overlap with the navigation icons, so no click
			// does both.
			if(clicked.getType() == Material.EYE_OF_ENDER){
				event.setCancelled(true);
				openMainPage(player);
			}
			else if(clicked.getType() == Material.EMERALD){
				// The page builders shown never place an emerald. This branch only answers if one
				// is present in a shop window, and it reads the balance through the static economy
				// field.
				event.setCancelled(true);
				// The balance is joined as a double between the configured prefix and suffix. For
				// example, a balance of 250 with "$" and " coins" prints "You have $250.0 coins".
				player.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + ChatColor.RESET + " You have " + getConfig().getString("price.front") + economy.getBalance(player) + getConfig().getString("price.back"));
			}
			// The purchase chains start here. In each egg branch a right click buys the egg and
			// any other click buys the mob, and the price key matches that choice. The click is
			// cancelled in both cases, so the display item stays in the window.
			if(clicked.getDurability() == 50 && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Creeper")){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyCreeperEgg(getConfig().getDouble("creeper.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyCreeper(getConfig().getDouble("creeper.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 55){
				// Branches without a name test rely on their durability appearing on nothing in
				// the shop except that one egg.
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buySlimeEgg(getConfig().getDouble("slime.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buySlime(getConfig().getDouble("slime.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 51){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buySkeletonEgg(getConfig().getDouble("skeleton.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buySkeleton(getConfig().getDouble("skeleton.mob"), player);
			    }
		
			}
			else if(clicked.getDurability() == 52 && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Spider")){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buySpiderEgg(getConfig().getDouble("spider.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buySpider(getConfig().getDouble("spider.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 54){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyZombieEgg(getConfig().getDouble("zombie.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyZombie(getConfig().getDouble("zombie.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 59){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyCaveSpiderEgg(getConfig().getDouble("cave_spider.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyCaveSpider(getConfig().getDouble("cave_spider.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 58){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyEndermanEgg(getConfig().getDouble("enderman.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyEnderman(getConfig().getDouble("enderman.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 57){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyZombiePigmanEgg(getConfig().getDouble("zombie_pigman.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyZombiePigman(getConfig().getDouble("zombie_pigman.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 61){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyBlazeEgg(getConfig().getDouble("blaze.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyBlaze(getConfig().getDouble("blaze.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 56){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyGhastEgg(getConfig().getDouble("ghast.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyGhast(getConfig().getDouble("ghast.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 62){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyMagmaCubeEgg(getConfig().getDouble("magma_cube.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyMagmaCube(getConfig().getDouble("magma_cube.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 60){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buySilverfishEgg(getConfig().getDouble("silverfish.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buySilverfish(getConfig().getDouble("silverfish.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 66){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyWitchEgg(getConfig().getDouble("witch.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyWitch(getConfig().getDouble("witch.mob"), player);
			    }
			}
			// This second purchase chain is a separate if statement from the chain above, so its
			// tests run even when a branch above has already matched. Pig needs its aqua name
			// because the Passive Mobs category icon has the same durability.
			if(clicked.getDurability() == 90 && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Pig")){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyPigEgg(getConfig().getDouble("pig.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyPig(getConfig().getDouble("pig.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 91){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buySheepEgg(getConfig().getDouble("sheep.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buySheep(getConfig().getDouble("sheep.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 92){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyCowEgg(getConfig().getDouble("cow.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyCow(getConfig().getDouble("cow.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 93){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyChickenEgg(getConfig().getDouble("chicken.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyChicken(getConfig().getDouble("chicken.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 98 && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Ocelot")){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyOcelotEgg(getConfig().getDouble("ocelot.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyOcelot(getConfig().getDouble("ocelot.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 95){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyWolfEgg(getConfig().getDouble("wolf.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyWolf(getConfig().getDouble("wolf.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 100){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyHorseEgg(getConfig().getDouble("horse.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyHorse(getConfig().getDouble("horse.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 96){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyMooshroomEgg(getConfig().getDouble("mooshroom.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyMooshroom(getConfig().getDouble("mooshroom.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 120){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyVillagerEgg(getConfig().getDouble("villager.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyVillager(getConfig().getDouble("villager.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 65){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyBatEgg(getConfig().getDouble("bat.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyBat(getConfig().getDouble("bat.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 94){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buySquidEgg(getConfig().getDouble("squid.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buySquid(getConfig().getDouble("squid.mob"), player);
			    }
			}
			else if(clicked.getType() == Material.TNT){
				// TNT is sold on any click type, and the configured fuse time in seconds is passed
				// along with the price.
				event.setCancelled(true);
				MobShop.buyTNT(getConfig().getDouble("primed_tnt.cost"), player, getConfig().getInt("primed_tnt.detonation"));
			}
			else if(clicked.getDurability() == 101){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyRabbitEgg(getConfig().getDouble("rabbit.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyRabbit(getConfig().getDouble("rabbit.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 68){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyGuardianEgg(getConfig().getDouble("guardian.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyGuardian(getConfig().getDouble("guardian.mob"), player);
			    }
			}
			else if(clicked.getDurability() == 67){
				if (event.isRightClick()) {
					event.setCancelled(true);
					MobShop.buyEndermiteEgg(getConfig().getDouble("endermite.egg"), player);
				  }
				  else {
					event.setCancelled(true);
					MobShop.buyEndermite(getConfig().getDouble("endermite.mob"), player);
				}
			}
			else if(clicked.getType() == Material.COAL){
				// Any coal in a shop window buys a Wither Skeleton, whatever its name or the click
				// type.
				event.setCancelled(true);
				MobShop.buyWitherSkeleton(getConfig().getDouble("wither_skeleton.mob"), player);
			}
			else if(clicked.getType() == Material.SOUL_SAND && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Wither")){
				// The name test keeps the Boss Mobs category icon, which is also soul sand, from
				// counting as a Wither purchase.
				event.setCancelled(true);
				MobShop.buyWitherBoss(getConfig().getDouble("wither.mob"), player);
			}
			else if(clicked.getType() == Material.DRAGON_EGG && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Ender Dragon")){
				// The name test keeps the All Mobs icon, which is also a dragon egg, from counting
				// as a purchase.
				event.setCancelled(true);
				MobShop.buyEnderDragon(getConfig().getDouble("ender_dragon.mob"), player);
			}
			else if(clicked.getType() == Material.SPONGE){
				// The Elder Guardian is the only sponge the shop shows, so the material alone
				// identifies it.
				event.setCancelled(true);
				MobShop.buyElderGuardian(getConfig().getDouble("elder_guardian.mob"), player);
			}
			else if(clicked.getType() == Material.IRON_BLOCK){
				// The Iron Golem is the only iron block the shop shows, so no name test is needed.
				event.setCancelled(true);
				MobShop.buyIronGolem(getConfig().getDouble("iron_golem.mob"), player);
			}
			else if(clicked.getType() == Material.PUMPKIN && clicked.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Snowman")){
				// The aqua Snowman name separates this purchase from the bold blue Utility Mobs
				// icon, which is also a pumpkin.
				event.setCancelled(true);
				MobShop.buySnowman(getConfig().getDouble("snowman.mob"), player);
			}
		}
	}
	
}
