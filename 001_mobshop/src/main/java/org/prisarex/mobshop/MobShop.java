/*
 * Sells mobs, spawn eggs and primed TNT to a player for money held in a Vault Economy. Each buy
 * method takes a cost and the buying player, checks the balance with has, withdraws that same
 * cost, then spawns the entity at the player's location or hands over an egg through giveEgg, and
 * finally sends a confirmation. When the player cannot pay, only a refusal message is sent and
 * nothing is charged or created. The shared state is the static economy reference, which is copied
 * from Main.economy once, when this class is first initialized, so Main.economy has to hold the
 * economy before any method here first runs. The elder guardian and wither skeleton are the only
 * purchases that change the entity after spawning it.
 */
package org.prisarex.mobshop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.SpawnEgg;

/**
 * Used for defining shop methods
 * 
 */
public class MobShop {
	
	//Classed variables
	public static Economy economy = Main.economy;
	
	// Primed TNT
	public static void buyTNT(double cost, Player p, int time) {
		 // Vault's has compares the player's balance with cost, and withdrawPlayer then takes that
		 // same cost. Because both calls use one variable, the amount checked and the amount
		 // charged cannot differ. Each purchase method in the class opens with this
		 // has-then-withdraw pair.
		 if (economy.has(p, cost)) {
			 // The charge is taken before anything is created, so by the time the TNT exists the
			 // purchase has already been paid for.
			 economy.withdrawPlayer(p, cost);
			 // The fuse is set in ticks and the server runs 20 ticks per second, so time is a
			 // count of seconds. For example, time 4 gives 80 ticks.
			 TNTPrimed tnt = p.getWorld().spawn(p.getLocation(), TNTPrimed.class);
			 tnt.setFuseTicks(time*20);
			 // The prefix is DARK_GREEN text followed by RESET, so only the tag is coloured and
			 // the rest of the line returns to the chat's default formatting. All messages the
			 // class sends start with this same prefix.
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 primed TNT!");
		 } else {
			 // Refusal branch: no money moves and nothing is spawned, and the player only gets
			 // this message. Each purchase uses the same wording, so the message does not say
			 // which item was refused.
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	// Special Creatures

	public static void buyIronGolem(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // spawnCreature places the golem at the player's exact location, so it appears where
			 // the buyer stands. The returned entity is not kept because nothing else is done to
			 // it.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.IRON_GOLEM);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 iron golem!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * Same flow as the iron golem purchase. When a new mob is added by copying one of these
	 * methods, both the EntityType and the message text must be changed, since they are separate
	 * literals and nothing ties them together.
	 */
	public static void buySnowman(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SNOWMAN);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 snowman!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * Bosses go through the same has, withdraw and spawn path as ordinary mobs. Any price
	 * difference comes only from the cost the caller passes in.
	 */
	public static void buyEnderDragon(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.ENDER_DRAGON);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 ender dragon!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyWitherBoss(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // EntityType.WITHER is the boss itself. The wither skeleton further down is a
			 // SKELETON whose type is switched after spawning, so the two purchases are not
			 // interchangeable.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.WITHER);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 wither!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * No separate entity type is used for the elder variant. It starts from the GUARDIAN type and
	 * is changed once it has spawned.
	 */
	public static void buyElderGuardian(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // spawnCreature returns a general Entity, so the result is kept and cast to Guardian
			 // on the next line to call setElder(true). The cast holds because the entity was
			 // spawned from EntityType.GUARDIAN. For that brief moment before the flag is set, the
			 // creature is a plain guardian.
			 Entity elder = p.getWorld().spawnCreature(p.getLocation(), EntityType.GUARDIAN);
			 ((Guardian) elder).setElder(true);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 elder guardian!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * Works like the elder guardian purchase: a normal mob type is spawned first and then turned
	 * into the variant being sold.
	 */
	public static void buyWitherSkeleton(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The SKELETON entity is kept so the next line can cast it to Skeleton and set its
			 // SkeletonType to WITHER. Without that line the buyer would get an ordinary skeleton.
			 Entity wither = p.getWorld().spawnCreature(p.getLocation(), EntityType.SKELETON);
			 ((Skeleton) wither).setSkeletonType(Skeleton.SkeletonType.WITHER);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 wither skeleton!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}

	// Passive Mobs
	public static void buyChicken(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The chicken spawns at once at the buyer's location. Its egg counterpart below
			 // instead gives an item the player can place later.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.CHICKEN);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 chicken!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * Egg purchases charge in the same way as mob purchases, but delivery is delegated to giveEgg
	 * instead of spawning anything.
	 */
	public static void buyChickenEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // giveEgg receives only an EntityType, so an egg cannot carry a variant such as an
			 // elder guardian or a wither skeleton.
			 giveEgg(EntityType.CHICKEN, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 chicken egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyCow(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.COW);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 cow!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyCowEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The confirmation is sent after giveEgg returns, so it also appears when the egg was
			 // dropped on the ground instead of stored.
			 giveEgg(EntityType.COW, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 cow egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySheep(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SHEEP);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 sheep!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySheepEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.SHEEP, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 sheep egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyPig(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // Pig and pig egg form one of the mob and egg pairs that make up the passive section;
			 // within each pair, only the delivery step differs.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.PIG);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 pig!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyPigEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.PIG, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 pig egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyHorse(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // No colour, style or owner is set on the spawned horse, so it keeps the defaults it
			 // spawns with.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.HORSE);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 horse!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyHorseEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.HORSE, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 horse egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyRabbit(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.RABBIT);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 rabbit!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * Like the other egg methods, this one sends its confirmation after giveEgg has put the egg in
	 * the inventory or on the ground.
	 */
	public static void buyRabbitEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.RABBIT, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 rabbit egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyMooshroom(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // MUSHROOM_COW is Bukkit's constant for the mooshroom, which is why the message says
			 // mooshroom while the code names a mushroom cow.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.MUSHROOM_COW);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 mooshroom cow!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyMooshroomEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.MUSHROOM_COW, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 mooshroom egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyBat(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The bat is spawned at the buyer's feet like the other mobs. No position is adjusted
			 // for flying mobs.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.BAT);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 bat!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyBatEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.BAT, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 bat egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyVillager(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // No profession is assigned after spawning, so the villager keeps the one it spawns
			 // with.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.VILLAGER);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 villager!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyVillagerEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.VILLAGER, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 villager egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySquid(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // No check of the surroundings is made before spawnCreature, so the squid appears at
			 // the buyer's position whatever block or liquid is there.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SQUID);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 squid!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySquidEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.SQUID, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 squid egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	// Hostiles Mobs

	public static void buyCaveSpider(double cost, Player p) {
		 // Hostile mobs follow the same path as passive ones. Nothing here sets a target or links
		 // the mob to the buyer.
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.CAVE_SPIDER);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 cave spider!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}

	public static void buyCaveSpiderEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The cave spider egg uses the CAVE_SPIDER type, separate from the SPIDER type used
			 // by the spider purchases below.
			 giveEgg(EntityType.CAVE_SPIDER, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 cave spider egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySpider(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SPIDER);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 spider!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySpiderEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.SPIDER, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 spider egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyZombiePigman(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // PIG_ZOMBIE is the EntityType for the zombie pigman named in the message.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.PIG_ZOMBIE);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 zombie pigman!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyZombiePigmanEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.PIG_ZOMBIE, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 zombie pigman egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyEnderman(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The enderman is spawned with no held block or other state set on it.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.ENDERMAN);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 enderman!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyEndermanEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.ENDERMAN, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 enderman egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyWolf(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The wolf is not tamed to the buyer, because no owner is set on the spawned entity.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.WOLF);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 wolf!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyWolfEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.WOLF, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 wolf egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyOcelot(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // As with the wolf, the ocelot is left untamed, since nothing is changed on the
			 // returned entity.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.OCELOT);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 ocelot!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyOcelotEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.OCELOT, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 ocelot egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyBlaze(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.BLAZE);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 blaze!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyBlazeEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.BLAZE, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 blaze egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyCreeper(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The creeper is spawned next to the buyer with no fuse or charge set, unlike the TNT
			 // purchase, which sets a fuse explicitly.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.CREEPER);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 creeper!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyCreeperEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.CREEPER, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 creeper egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyEndermite(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.ENDERMITE);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 endermite!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyEndermiteEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.ENDERMITE, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 endermite egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyGhast(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The ghast spawns at the player's location like smaller mobs. No extra clearance is
			 // sought for its larger body.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.GHAST);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 ghast!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyGhastEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.GHAST, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 ghast egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyGuardian(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // This is the same GUARDIAN type as buyElderGuardian but without setElder, so this
			 // method sells the ordinary variant.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.GUARDIAN);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 guardian!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyGuardianEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // There is no elder egg. giveEgg can only be given the GUARDIAN type, the same one
			 // used here.
			 giveEgg(EntityType.GUARDIAN, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 guardian egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyMagmaCube(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // No size is set on the spawned cube, so it keeps whatever size it spawns with.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.MAGMA_CUBE);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 magma cube!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyMagmaCubeEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.MAGMA_CUBE, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 magma cube egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySilverfish(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SILVERFISH);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 silverfish!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySilverfishEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.SILVERFISH, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 silverfish egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySkeleton(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // Without the setSkeletonType call used in buyWitherSkeleton, this skeleton keeps the
			 // type it spawns with.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SKELETON);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 skeleton!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySkeletonEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.SKELETON, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 skeleton egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySlime(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // Like the magma cube, the slime is left at its spawned size.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.SLIME);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 slime!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buySlimeEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.SLIME, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 slime egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyWitch(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // The witch is spawned with no extra setup, like the other hostile mobs in this
			 // section.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.WITCH);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 witch!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyWitchEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 giveEgg(EntityType.WITCH, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 witch egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyZombie(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // No baby or villager flag is set, so the zombie keeps the state it spawns with.
			 p.getWorld().spawnCreature(p.getLocation(), EntityType.ZOMBIE);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 zombie!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	public static void buyZombieEgg(double cost, Player p) {
		 if (economy.has(p, cost)) {
			 economy.withdrawPlayer(p, cost);
			 // Last of the egg purchases. It charges first and then delegates to giveEgg with the
			 // ZOMBIE type.
			 giveEgg(EntityType.ZOMBIE, p);
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " Bought 1 zombie egg!");
		 } else {
			 p.sendMessage(ChatColor.DARK_GREEN + "[MobShop]" + 
					 					ChatColor.RESET + " You cannot afford this!");
		 }
	}
	
	/**
	 * Builds a stack of exactly one spawn egg for the given type and adds it to the player's
	 * inventory, or drops it at the player's feet when the inventory is full. Every egg purchase
	 * below goes through here, so changing the stack size here changes what each of them hands
	 * out.
	 */
	public static void giveEgg(EntityType type, Player p) {
		// SpawnEgg is material data that records the entity type. toItemStack then builds the
		// actual item that goes into the inventory.
		SpawnEgg egg = new SpawnEgg(type);
		ItemStack item = egg.toItemStack(1);
		// addItem returns a map of the stacks that did not fit, keyed by their position in the
		// argument list. Because a single egg is passed, the map is either empty, when the egg was
		// stored and the loop body never runs, or holds that one egg, which is then dropped.
		for (ItemStack left : p.getInventory().addItem(item).values()) {
			// dropItem places the leftover at the player's location as an item on the ground, so
			// the purchase is still delivered when no inventory slot was free.
			p.getWorld().dropItem(p.getLocation(), left);
		}
	}
}
