/*
 * The purchases that MobShop's click handler calls, each with the price it read from config. Every
 * purchase checks the balance through the shared static MobShop.economy, withdraws the price, hands
 * over the mob, egg or TNT at the player, then confirms; short of money, nothing is withdrawn or
 * handed over and only the refusal is sent.
 */
package org.prisarex.mobshop.shop;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.SpawnEgg;
import org.prisarex.mobshop.MobShop;

/**
 * The class keeps no state: each method is static, gets the price from its caller and only touches
 * the given player, their world and the shared economy.
 */
public class Shop {

	/**
	 * Runs one purchase: has, withdrawPlayer, then the delivery, then "Bought 1 <name>!"; else
	 * "You cannot afford this!".
	 */
	private static void buy(double cost, Player p, String name, Runnable delivery) {
		// The balance is checked before anything else, so a price above the balance leaves the
		// account and the world untouched. For example, at a balance of 11 a price of 50 only
		// sends the refusal.
		if (MobShop.economy.has(p, cost)) {
			// The returned EconomyResponse is not read, so delivery follows the withdrawal
			// whatever it reports.
			MobShop.economy.withdrawPlayer(p, cost);
			// Delivery runs after the withdrawal and before the confirmation. If it throws, the
			// withdrawal stands and "Bought" is never sent.
			delivery.run();
			p.sendMessage("§2[MobShop]§r Bought 1 " + name + "!");
		} else {
			p.sendMessage("§2[MobShop]§r You cannot afford this!");
		}
	}

	/**
	 * Puts one spawn egg of the type into the player's inventory, or drops it at the player's feet
	 * when the inventory is full.
	 */
	private static void giveEgg(EntityType type, Player p) {
		// addItem returns the stacks that did not fit, keyed by argument index. When the single
		// egg fits, the map is empty and nothing drops; when the inventory is full, the egg comes
		// back and is dropped at the player's location.
		for (ItemStack left : p.getInventory().addItem(new SpawnEgg(type).toItemStack(1)).values()) {
			p.getWorld().dropItem(p.getLocation(), left);
		}
	}

	// Primed TNT: time is the fuse in seconds, at 20 ticks a second.
	public static void buyTNT(double cost, Player p, int time) {
		// The fuse is time times 20 ticks: a time of 4 gives the 80 fuse ticks the tests expect.
		// The TNT is spawned already primed at the player, not handed over as an item.
		buy(cost, p, "primed TNT", () -> p.getWorld().spawn(p.getLocation(), TNTPrimed.class).setFuseTicks(time * 20));
	}

	// Special creatures
	public static void buyIronGolem(double cost, Player p) {
		// Each spawn happens at the player's own location, and the returned entity is not kept.
		buy(cost, p, "iron golem", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.IRON_GOLEM));
	}

	public static void buySnowman(double cost, Player p) {
		buy(cost, p, "snowman", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SNOWMAN));
	}

	public static void buyEnderDragon(double cost, Player p) {
		buy(cost, p, "ender dragon", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.ENDER_DRAGON));
	}

	public static void buyWitherBoss(double cost, Player p) {
		buy(cost, p, "wither", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.WITHER));
	}

	// An elder guardian is a guardian switched to the elder form, a wither skeleton a skeleton of
	// the wither type.
	public static void buyElderGuardian(double cost, Player p) {
		// spawnCreature returns a general entity, so the cast to Guardian is needed to call
		// setElder. It relies on GUARDIAN always spawning a Guardian.
		buy(cost, p, "elder guardian", () -> ((Guardian) p.getWorld().spawnCreature(p.getLocation(), EntityType.GUARDIAN)).setElder(true));
	}

	public static void buyWitherSkeleton(double cost, Player p) {
		// As with the elder guardian, the cast to Skeleton gives access to setSkeletonType, which
		// turns the plain skeleton into the wither type.
		buy(cost, p, "wither skeleton", () -> ((Skeleton) p.getWorld().spawnCreature(p.getLocation(), EntityType.SKELETON)).setSkeletonType(Skeleton.SkeletonType.WITHER));
	}

	// Mobs and their spawn eggs: buyX spawns the mob at the player, buyXEgg gives the player one
	// egg.
	public static void buyChicken(double cost, Player p) {
		// The name passed to buy is what the confirmation shows, here "Bought 1 chicken!".
		buy(cost, p, "chicken", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.CHICKEN));
	}

	public static void buyChickenEgg(double cost, Player p) {
		// Egg purchases go through giveEgg, so a full inventory still receives the paid egg as a
		// drop at the player's feet.
		buy(cost, p, "chicken egg", () -> giveEgg(EntityType.CHICKEN, p));
	}

	public static void buyCow(double cost, Player p) {
		buy(cost, p, "cow", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.COW));
	}

	public static void buyCowEgg(double cost, Player p) {
		buy(cost, p, "cow egg", () -> giveEgg(EntityType.COW, p));
	}

	public static void buySheep(double cost, Player p) {
		buy(cost, p, "sheep", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SHEEP));
	}

	public static void buySheepEgg(double cost, Player p) {
		buy(cost, p, "sheep egg", () -> giveEgg(EntityType.SHEEP, p));
	}

	public static void buyPig(double cost, Player p) {
		buy(cost, p, "pig", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.PIG));
	}

	public static void buyPigEgg(double cost, Player p) {
		buy(cost, p, "pig egg", () -> giveEgg(EntityType.PIG, p));
	}

	public static void buyHorse(double cost, Player p) {
		buy(cost, p, "horse", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.HORSE));
	}

	public static void buyHorseEgg(double cost, Player p) {
		buy(cost, p, "horse egg", () -> giveEgg(EntityType.HORSE, p));
	}

	public static void buyRabbit(double cost, Player p) {
		buy(cost, p, "rabbit", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.RABBIT));
	}

	public static void buyRabbitEgg(double cost, Player p) {
		buy(cost, p, "rabbit egg", () -> giveEgg(EntityType.RABBIT, p));
	}

	public static void buyMooshroom(double cost, Player p) {
		// The announced name need not match the EntityType: MUSHROOM_COW is confirmed as
		// "mooshroom cow", and its egg as "mooshroom egg".
		buy(cost, p, "mooshroom cow", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.MUSHROOM_COW));
	}

	public static void buyMooshroomEgg(double cost, Player p) {
		buy(cost, p, "mooshroom egg", () -> giveEgg(EntityType.MUSHROOM_COW, p));
	}

	public static void buyBat(double cost, Player p) {
		buy(cost, p, "bat", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.BAT));
	}

	public static void buyBatEgg(double cost, Player p) {
		buy(cost, p, "bat egg", () -> giveEgg(EntityType.BAT, p));
	}

	public static void buyVillager(double cost, Player p) {
		buy(cost, p, "villager", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.VILLAGER));
	}

	public static void buyVillagerEgg(double cost, Player p) {
		buy(cost, p, "villager egg", () -> giveEgg(EntityType.VILLAGER, p));
	}

	public static void buySquid(double cost, Player p) {
		buy(cost, p, "squid", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SQUID));
	}

	public static void buySquidEgg(double cost, Player p) {
		buy(cost, p, "squid egg", () -> giveEgg(EntityType.SQUID, p));
	}

	public static void buyCaveSpider(double cost, Player p) {
		buy(cost, p, "cave spider", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.CAVE_SPIDER));
	}

	public static void buyCaveSpiderEgg(double cost, Player p) {
		buy(cost, p, "cave spider egg", () -> giveEgg(EntityType.CAVE_SPIDER, p));
	}

	public static void buySpider(double cost, Player p) {
		buy(cost, p, "spider", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SPIDER));
	}

	public static void buySpiderEgg(double cost, Player p) {
		buy(cost, p, "spider egg", () -> giveEgg(EntityType.SPIDER, p));
	}

	public static void buyZombiePigman(double cost, Player p) {
		// PIG_ZOMBIE is announced as "zombie pigman".
		buy(cost, p, "zombie pigman", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.PIG_ZOMBIE));
	}

	public static void buyZombiePigmanEgg(double cost, Player p) {
		buy(cost, p, "zombie pigman egg", () -> giveEgg(EntityType.PIG_ZOMBIE, p));
	}

	public static void buyEnderman(double cost, Player p) {
		buy(cost, p, "enderman", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.ENDERMAN));
	}

	public static void buyEndermanEgg(double cost, Player p) {
		buy(cost, p, "enderman egg", () -> giveEgg(EntityType.ENDERMAN, p));
	}

	public static void buyWolf(double cost, Player p) {
		buy(cost, p, "wolf", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.WOLF));
	}

	public static void buyWolfEgg(double cost, Player p) {
		buy(cost, p, "wolf egg", () -> giveEgg(EntityType.WOLF, p));
	}

	public static void buyOcelot(double cost, Player p) {
		buy(cost, p, "ocelot", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.OCELOT));
	}

	public static void buyOcelotEgg(double cost, Player p) {
		buy(cost, p, "ocelot egg", () -> giveEgg(EntityType.OCELOT, p));
	}

	public static void buyBlaze(double cost, Player p) {
		buy(cost, p, "blaze", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.BLAZE));
	}

	public static void buyBlazeEgg(double cost, Player p) {
		buy(cost, p, "blaze egg", () -> giveEgg(EntityType.BLAZE, p));
	}

	public static void buyCreeper(double cost, Player p) {
		buy(cost, p, "creeper", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.CREEPER));
	}

	public static void buyCreeperEgg(double cost, Player p) {
		buy(cost, p, "creeper egg", () -> giveEgg(EntityType.CREEPER, p));
	}

	public static void buyEndermite(double cost, Player p) {
		buy(cost, p, "endermite", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.ENDERMITE));
	}

	public static void buyEndermiteEgg(double cost, Player p) {
		buy(cost, p, "endermite egg", () -> giveEgg(EntityType.ENDERMITE, p));
	}

	public static void buyGhast(double cost, Player p) {
		buy(cost, p, "ghast", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.GHAST));
	}

	public static void buyGhastEgg(double cost, Player p) {
		buy(cost, p, "ghast egg", () -> giveEgg(EntityType.GHAST, p));
	}

	public static void buyGuardian(double cost, Player p) {
		// Unlike buyElderGuardian, this leaves the guardian in its normal form.
		buy(cost, p, "guardian", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.GUARDIAN));
	}

	public static void buyGuardianEgg(double cost, Player p) {
		buy(cost, p, "guardian egg", () -> giveEgg(EntityType.GUARDIAN, p));
	}

	public static void buyMagmaCube(double cost, Player p) {
		buy(cost, p, "magma cube", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.MAGMA_CUBE));
	}

	public static void buyMagmaCubeEgg(double cost, Player p) {
		buy(cost, p, "magma cube egg", () -> giveEgg(EntityType.MAGMA_CUBE, p));
	}

	public static void buySilverfish(double cost, Player p) {
		buy(cost, p, "silverfish", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SILVERFISH));
	}

	public static void buySilverfishEgg(double cost, Player p) {
		buy(cost, p, "silverfish egg", () -> giveEgg(EntityType.SILVERFISH, p));
	}

	public static void buySkeleton(double cost, Player p) {
		// This spawns a skeleton of the default type; only buyWitherSkeleton changes the type.
		buy(cost, p, "skeleton", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SKELETON));
	}

	public static void buySkeletonEgg(double cost, Player p) {
		buy(cost, p, "skeleton egg", () -> giveEgg(EntityType.SKELETON, p));
	}

	public static void buySlime(double cost, Player p) {
		buy(cost, p, "slime", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.SLIME));
	}

	public static void buySlimeEgg(double cost, Player p) {
		buy(cost, p, "slime egg", () -> giveEgg(EntityType.SLIME, p));
	}

	public static void buyWitch(double cost, Player p) {
		buy(cost, p, "witch", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.WITCH));
	}

	public static void buyWitchEgg(double cost, Player p) {
		buy(cost, p, "witch egg", () -> giveEgg(EntityType.WITCH, p));
	}

	public static void buyZombie(double cost, Player p) {
		buy(cost, p, "zombie", () -> p.getWorld().spawnCreature(p.getLocation(), EntityType.ZOMBIE));
	}

	public static void buyZombieEgg(double cost, Player p) {
		// Like every egg method, this charges the full price even when the egg has to be dropped.
		buy(cost, p, "zombie egg", () -> giveEgg(EntityType.ZOMBIE, p));
	}
}
