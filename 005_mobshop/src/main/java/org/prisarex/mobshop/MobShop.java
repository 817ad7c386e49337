/*
 * Runs a chest-style shop in which players spend Vault economy money on spawned mobs and primed
 * TNT. The /mobshop command builds a 27-slot inventory priced from config using createEgg,
 * primedTNT and reload, then opens it. onInventoryClick recognizes that inventory by its exact
 * title, reads the price again from config, checks and withdraws the balance, and spawns the mob
 * or TNT at the player. The static economy field is filled once during onEnable and is shared by
 * every purchase. Both /shopreload and the shop's reload item call reloadConfig, so later clicks
 * and newly opened shops use edited prices.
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

public class MobShop extends JavaPlugin implements Listener {
  
  // Vault economy provider, set in setupEconomy()
  public static Economy economy = null;
   
  // Method to create the spawn eggs being sold in the shop
  public ItemStack createEgg(EntityType type, String name, double cost) {
    // The mob type is set on the SpawnEgg material data, and converting it to an ItemStack carries
    // that type onto the item. onInventoryClick tells eggs apart only by getDurability, so its
    // fixed values must agree with what this conversion stores for each EntityType, or clicking
    // the egg buys nothing.
    SpawnEgg egg = new SpawnEgg();
    egg.setSpawnedType(type);
    ItemStack item = new ItemStack(egg.toItemStack(1));
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName(name);
    ArrayList<String> lore = new ArrayList<String>();
    // The lore is display only; the charge is read from config again at click time. With
    // price_front "$", a cost of 50 and price_back " coins", the line reads §ePrice: $50.0 coins,
    // because a double always prints with a decimal part.
    lore.add("§ePrice: " + getConfig().getString("price_front") + cost + getConfig().getString("price_back"));
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
  
  // Method to create the config reloading item
  public ItemStack reload() {
    // The click handler recognizes this item by its material together with the mobshop.reload
    // permission. It carries no price lore because it is never sold.
    ItemStack item = new ItemStack(Material.EYE_OF_ENDER);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName("§bReload Configuration");
    item.setItemMeta(meta);
    return item;
  }
  
  // Method to create the primed TNT being sold in the shop
  public ItemStack primedTNT(){
    // Plain TNT shown for sale; buying it never hands over this item. Instead the click handler
    // matches Material.TNT and spawns a separate TNTPrimed entity at the buyer.
    ItemStack item = new ItemStack(Material.TNT);
    ItemMeta meta = item.getItemMeta();
    meta.setDisplayName("§bPrimed TNT");
    ArrayList<String> lore = new ArrayList<String>();
    lore.add("§ePrice: " + getConfig().getString("price_front") + getConfig().getDouble("primed_tnt") + getConfig().getString("price_back"));
    // The same primed_tnt_detonation value, multiplied by 20, becomes the fuse in ticks at
    // purchase. The warning and the real fuse therefore agree only while both read this one key.
    lore.add("§4WARNING: §cTNT will detonate " + getConfig().getInt("primed_tnt_detonation") + " seconds after bought!");
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
  
  // Enable the plugin
  public void onEnable() {
    // Runs first, so a config file is in place before any command or click reads prices or the
    // detonation time from it.
    saveDefaultConfig();
    // Fills the static economy field that every purchase branch in onInventoryClick calls for
    // balance checks and withdrawals. Without it nothing could be paid for, so the plugin
    // disables itself.
    if(!setupEconomy()){
      System.out.println("[MobShop] No Vault economy found, disabling!");
      getServer().getPluginManager().disablePlugin(this);
      return;
    }
    // Registers this plugin as its own listener, so Bukkit delivers InventoryClickEvent to the
    // @EventHandler method below.
    getServer().getPluginManager().registerEvents(this, this);
    System.out.print("[MobShop] Successfully enabled!");
  }
  
  // Disable the plugin
  public void onDisable() {
    System.out.println("[MobShop] Successfully disabled!");
  }
  
  // Handles the "/mobshop" command and "/shopreload" command
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // getName is the registered command name rather than the typed label, so any alias reaches the
    // same branch. The comparison ignores case.
    if(cmd.getName().equalsIgnoreCase("mobshop")){
       // Only a player can have an inventory opened for them, so a console sender just gets a
       // message.
       if (!(sender instanceof Player)) {
         sender.sendMessage("[MobShop] Only player's can access to shop!");
       } else {
         Player player = (Player) sender;
         // 27 slots give three rows of nine, indexed 0 to 26. This title is the only thing
         // onInventoryClick uses to recognize the shop, so it must stay identical to the string
         // compared there. A new inventory is built on every command, so each opening shows
         // current config prices.
         Inventory mobshop = Bukkit.createInventory(null, 27, "§8§l[()] §2§lMob Shop §8§l[()]");
         // The shop's setup
         mobshop.setItem(0, primedTNT());
         mobshop.setItem(1, createEgg(EntityType.CHICKEN, "§bChicken", getConfig().getDouble("chicken")));
         mobshop.setItem(2, createEgg(EntityType.COW, "§bCow", getConfig().getDouble("cow")));
         mobshop.setItem(3, createEgg(EntityType.SHEEP, "§bSheep", getConfig().getDouble("sheep")));
         mobshop.setItem(4, createEgg(EntityType.PIG, "§bPig", getConfig().getDouble("pig")));
         mobshop.setItem(5, createEgg(EntityType.OCELOT, "§bOcelot", getConfig().getDouble("ocelot")));
         mobshop.setItem(6, createEgg(EntityType.WOLF, "§bWolf", getConfig().getDouble("wolf")));
         mobshop.setItem(7, createEgg(EntityType.HORSE, "§bHorse", getConfig().getDouble("horse")));
         mobshop.setItem(8, createEgg(EntityType.MUSHROOM_COW, "§bMooshroom Cow", getConfig().getDouble("mooshroom")));
         mobshop.setItem(9, createEgg(EntityType.VILLAGER, "§bVillager", getConfig().getDouble("villager")));
         mobshop.setItem(10, createEgg(EntityType.BAT, "§bBat", getConfig().getDouble("bat")));
         mobshop.setItem(11, createEgg(EntityType.SQUID, "§bSquid", getConfig().getDouble("squid")));
         mobshop.setItem(12, createEgg(EntityType.SPIDER, "§bSpider", getConfig().getDouble("spider")));
         mobshop.setItem(13, createEgg(EntityType.CAVE_SPIDER, "§bCave Spider", getConfig().getDouble("cave_spider")));
         mobshop.setItem(14, createEgg(EntityType.ZOMBIE, "§bZombie", getConfig().getDouble("zombie")));
         mobshop.setItem(15, createEgg(EntityType.SKELETON, "§bSkeleton", getConfig().getDouble("skeleton")));
         mobshop.setItem(16, createEgg(EntityType.CREEPER, "§bCreeper", getConfig().getDouble("creeper")));
         mobshop.setItem(17, createEgg(EntityType.ENDERMAN, "§bEnderman", getConfig().getDouble("enderman")));
         mobshop.setItem(18, createEgg(EntityType.PIG_ZOMBIE, "§bZombie Pigman", getConfig().getDouble("zombie_pigman")));
         mobshop.setItem(19, createEgg(EntityType.BLAZE, "§bBlaze", getConfig().getDouble("blaze")));
         mobshop.setItem(20, createEgg(EntityType.GHAST, "§bGhast", getConfig().getDouble("ghast")));
         mobshop.setItem(21, createEgg(EntityType.MAGMA_CUBE, "§bMagma Cube", getConfig().getDouble("magma_cube")));
         mobshop.setItem(22, createEgg(EntityType.SILVERFISH, "§bSilverfish", getConfig().getDouble("silverfish")));
         mobshop.setItem(23, createEgg(EntityType.WITCH, "§bWitch", getConfig().getDouble("witch")));
         // Checks for the player's permission to see the config reloading button
         if(player.hasPermission("mobshop.reload")){
           // Slot 26 is the last slot of the third row, leaving 24 and 25 empty. Without the
           // permission, slot 26 also stays empty. The click handler checks the same permission
           // again before reloading.
           mobshop.setItem(26, reload());
         }
         // From here on, every click in this view fires InventoryClickEvent and is routed to
         // onInventoryClick.
         player.openInventory(mobshop);
       }
     } else if(cmd.getName().equalsIgnoreCase("shopreload")) {
       if (!(sender instanceof Player)) {
         // Both branches reload in the same way; the player branch differs only in its colored
         // message text.
         reloadConfig();
         sender.sendMessage("[MobShop] Configuration reloaded!");
       } else {
         Player player = (Player) sender;
         reloadConfig();
         player.sendMessage("§2[MobShop]§r Configuration reloaded!");
       }
     }
     return true;
  }
  
  // Method to check for the economy plugin
  private boolean setupEconomy() {
    // Asks Bukkit's services manager for whichever plugin registered an implementation of Vault's
    // Economy interface. The registration is null when no such plugin did.
    RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
    if(economyProvider != null) {
      economy = economyProvider.getProvider();
    }
    // True only when a provider was found and it returned a non-null instance. Otherwise economy
    // keeps its earlier value, which is null on the first enable.
    return (economy != null);
  }
  
  // Checks for which item was clicked in the shop and if you have enough money to buy it
  @EventHandler
  public void onInventoryClick(InventoryClickEvent event){
    // getWhoClicked returns a HumanEntity; the cast expects the player who opened the view.
    Player player = (Player) event.getWhoClicked();
    ItemStack clicked = event.getCurrentItem();
    Inventory inventory = event.getInventory();
    // Nothing moves into or out of the shop: a click on its slots is cancelled, and so is a shift
    // click that would send an item up from the player's own inventory
    if(inventory.getTitle().equals("§8§l[()] §2§lMob Shop §8§l[()]") && (event.getRawSlot() < inventory.getSize() || event.isShiftClick())){
      event.setCancelled(true);
    }
    // Clicks outside any slot carry no item
    if(clicked == null){
      return;
    }
    // The shop is recognized only by comparing the view's title with the exact string set in
    // onCommand. Clicks in any other inventory leave this handler without touching the event.
    if(inventory.getTitle().equals("§8§l[()] §2§lMob Shop §8§l[()]")){
      // Nothing in the player's own inventory is for sale
      if(event.getRawSlot() >= inventory.getSize()){
        return;
      }
      // Requires both the eye-of-ender material and the permission. Closing the view after
      // reloading means the next /mobshop rebuilds every lore line from the reloaded values.
      if(clicked.getType() == Material.EYE_OF_ENDER && player.hasPermission("mobshop.reload")){
        reloadConfig();
        player.sendMessage("§2[MobShop]§r Configuration reloaded!");
        player.closeInventory();
      }
      // Each fixed durability value is paired with one mob type and one config key, repeated in
      // the message. The price is read from config at click time, so after a reload the charge can
      // differ from lore still shown in an already open shop.
      if(clicked.getDurability() == 50){
        // The balance is checked before withdrawing. For example, a player holding 40 with a price
        // of 50 gets only the refusal message: no money moves and no mob appears.
        if(economy.has(player, getConfig().getDouble("creeper"))){
          // Cancelling in both outcomes keeps the clicked egg in its shop slot instead of letting
          // it move onto the cursor.
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("creeper"));
          // The mob appears at the player's current location, in the world the player is standing
          // in.
          player.getWorld().spawnCreature(player.getLocation(), EntityType.CREEPER);
          player.sendMessage("§2[MobShop]§r Bought 1 creeper!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 51){
        if(economy.has(player, getConfig().getDouble("skeleton"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("skeleton"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.SKELETON);
          player.sendMessage("§2[MobShop]§r Bought 1 skeleton!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 52){
        if(economy.has(player, getConfig().getDouble("spider"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("spider"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.SPIDER);
          player.sendMessage("§2[MobShop]§r Bought 1 spider!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 54){
        if(economy.has(player, getConfig().getDouble("zombie"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("zombie"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.ZOMBIE);
          player.sendMessage("§2[MobShop]§r Bought 1 zombie!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 59){
        if(economy.has(player, getConfig().getDouble("cave_spider"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("cave_spider"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.CAVE_SPIDER);
          player.sendMessage("§2[MobShop]§r Bought 1 cave spider!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 58){
        if(economy.has(player, getConfig().getDouble("enderman"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("enderman"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.ENDERMAN);
          player.sendMessage("§2[MobShop]§r Bought 1 enderman!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 57){
        if(economy.has(player, getConfig().getDouble("zombie_pigman"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("zombie_pigman"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.PIG_ZOMBIE);
          player.sendMessage("§2[MobShop]§r Bought 1 zombie pigman!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 61){
        if(economy.has(player, getConfig().getDouble("blaze"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("blaze"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.BLAZE);
          player.sendMessage("§2[MobShop]§r Bought 1 blaze!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 56){
        if(economy.has(player, getConfig().getDouble("ghast"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("ghast"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.GHAST);
          player.sendMessage("§2[MobShop]§r Bought 1 ghast!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 62){
        if(economy.has(player, getConfig().getDouble("magma_cube"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("magma_cube"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.MAGMA_CUBE);
          player.sendMessage("§2[MobShop]§r Bought 1 magma cube!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 60){
        if(economy.has(player, getConfig().getDouble("silverfish"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("silverfish"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.SILVERFISH);
          player.sendMessage("§2[MobShop]§r Bought 1 silverfish!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 66){
        if(economy.has(player, getConfig().getDouble("witch"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("witch"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.WITCH);
          player.sendMessage("§2[MobShop]§r Bought 1 witch!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }if(clicked.getDurability() == 90){
        if(economy.has(player, getConfig().getDouble("pig"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("pig"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.PIG);
          player.sendMessage("§2[MobShop]§r Bought 1 pig!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 91){
        if(economy.has(player, getConfig().getDouble("sheep"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("sheep"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.SHEEP);
          player.sendMessage("§2[MobShop]§r Bought 1 sheep!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 92){
        if(economy.has(player, getConfig().getDouble("cow"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("cow"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.COW);
          player.sendMessage("§2[MobShop]§r Bought 1 cow!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 93){
        if(economy.has(player, getConfig().getDouble("chicken"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("chicken"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.CHICKEN);
          player.sendMessage("§2[MobShop]§r Bought 1 chicken!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 98){
        if(economy.has(player, getConfig().getDouble("ocelot"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("ocelot"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.OCELOT);
          player.sendMessage("§2[MobShop]§r Bought 1 ocelot!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 95){
        if(economy.has(player, getConfig().getDouble("wolf"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("wolf"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.WOLF);
          player.sendMessage("§2[MobShop]§r Bought 1 wolf!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 100){
        if(economy.has(player, getConfig().getDouble("horse"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("horse"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.HORSE);
          player.sendMessage("§2[MobShop]§r Bought 1 horse!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 96){
        if(economy.has(player, getConfig().getDouble("mooshroom"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("mooshroom"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.MUSHROOM_COW);
          player.sendMessage("§2[MobShop]§r Bought 1 mooshroom cow!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 120){
        if(economy.has(player, getConfig().getDouble("villager"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("villager"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.VILLAGER);
          player.sendMessage("§2[MobShop]§r Bought 1 villager!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 65){
        if(economy.has(player, getConfig().getDouble("bat"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("bat"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.BAT);
          player.sendMessage("§2[MobShop]§r Bought 1 bat!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getDurability() == 94){
        if(economy.has(player, getConfig().getDouble("squid"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("squid"));
          player.getWorld().spawnCreature(player.getLocation(), EntityType.SQUID);
          player.sendMessage("§2[MobShop]§r Bought 1 squid!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }else if(clicked.getType() == Material.TNT){
        if(economy.has(player, getConfig().getDouble("primed_tnt"))){
          event.setCancelled(true);
          economy.withdrawPlayer(player, getConfig().getDouble("primed_tnt"));
          // The fuse is set in ticks at 20 per second. For example, primed_tnt_detonation of 4
          // gives 80 ticks, about four seconds before the TNT explodes at the spot where the buyer
          // stood.
          TNTPrimed tnt = player.getWorld().spawn(player.getLocation(), TNTPrimed.class);
          tnt.setFuseTicks(getConfig().getInt("primed_tnt_detonation")*20);
          player.sendMessage("§2[MobShop]§r Bought 1 primed TNT!");
        }else{
          event.setCancelled(true);
          player.sendMessage("§2[MobShop]§r You cannot afford this!");
        }
      }
    }
  }

}
