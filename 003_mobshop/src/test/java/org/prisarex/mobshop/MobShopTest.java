/*
 * Checks the MobShop plug-in, whose main page always offers Boss Mobs and has emerald money
 * buttons at slots 0 and 8. Tests send lines to a test server and match its output. Purchases run
 * through Shop's methods: mob on left click, spawn egg on right click. The tests cover config
 * writing, category pages, the All Mobs page, TNT and boss purchases across three pages, refusals,
 * price reloads and the invalid-slot message.
 */
package org.prisarex.mobshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.PluginTest;

/** Drives the 003 plug-in through the stand-in server as a player would. */
class MobShopTest extends PluginTest {

	@Test
	void enableWritesTheConfigOnlyWhenAbsentFindsTheEconomyAndStopDisables() throws Exception {
		assertConfigWrittenOnlyWhenAbsent("front: '$'", "front: 'USD '");
		// Slot 0 is an emerald button. With no money given yet, it prints the balance as "USD 0.0"
		// after the front was edited.
		assertTrue(server.lines("/mobshop", "click 0").endsWith("You have USD 0.0\nClick cancelled\n"));
		assertEquals("[MobShop] Successfully disabled!\n", server.lines("stop"));
	}

	@Test
	void mobshopOpensTheMainPageWithMoneyButtons() throws Exception {
		String out = server.lines("/mobshop");
		assertTrue(out.startsWith("Steve's window opens: \"" + TITLE + "\", 9 slots\n  0: EMERALD:0 x1 \"§2§lClick to view your money.\"\n"), out);
		assertTrue(out.contains("  2: MONSTER_EGG:90 x1 \"§9§lPassive Mobs\"\n"), out);
		assertTrue(out.contains("  4: DRAGON_EGG:0 x1 \"§9§lAll Mobs\"\n"), out);
		// Boss Mobs at slot 7 is directly followed by the second emerald at slot 8.
		assertTrue(out.contains("  7: SOUL_SAND:0 x1 \"§9§lBoss Mobs\"\n  8: EMERALD:0"), out);
		assertTrue(out.endsWith("[to Steve] §2[MobShop]§r Opened the MobShop!\n"), out);
	}

	@Test
	void categoryPagesOpenAndBackReturns() throws Exception {
		server.lines("/mobshop");
		// The last argument is the emerald at main slot 0, which the back path must show again.
		assertPagesAndBack(new String[][] { { "1", "IRON_BLOCK:0 x1 \"§bIron Golem\"" }, { "2", "MONSTER_EGG:93 x1 \"§bChicken\"" },
				{ "3", "MONSTER_EGG:98 x1 \"§bOcelot\"" }, { "5", "MONSTER_EGG:52 x1 \"§bSpider\"" },
				{ "6", "MONSTER_EGG:68 x1 \"§bGuardian\"" }, { "7", "SPONGE:0 x1 \"§bElder Guardian\"" } }, "EMERALD:0");
	}

	@Test
	void allMobsListsEverythingWithOrWithoutBosses() throws Exception {
		assertAllMobsLayouts(3, 4, 4);
	}

	@Test
	void leftClickOnEveryEggBuysItsMob() throws Exception {
		// Slot 4 opens All Mobs, where the left click on every egg is charged its "Mob Cost".
		server.lines("money 10000", "/mobshop", "click 4");
		assertEquals(27, buyEveryEgg(10000, "Mob Cost", slot -> false, false));
	}

	@Test
	void rightClickOnEveryEggBuysItsSpawnEggDroppedWhenTheInventoryIsFull() throws Exception {
		server.lines("money 10000", "/mobshop", "click 4");
		assertEquals(27, buyEveryEgg(10000, "Egg Cost", slot -> true, true));
		assertAFullInventoryGetsTheChickenEggDropped();
	}

	@Test
	void tntGolemSnowmanWitherSkeletonAndBossesAreBoughtOnlyFromTheWindow() throws Exception {
		server.lines("money 100000", "/mobshop", "click 1");
		// Slot 1's page holds the iron golem and the snowman at its slots 0 and 1.
		assertBuys(new String[][] { { "0", "#1 IRON_GOLEM", "iron golem" }, { "1", "#2 SNOWMAN", "snowman" } });
		// /mobshop is reopened before each page, and the entity counter keeps running, so the boss
		// page starts at #3.
		server.lines("/mobshop", "click 7");
		assertBuys(new String[][] { { "0", "#3 GUARDIAN at (0.0, 64.0, 0.0)\n#3 GUARDIAN elder: true\n", "elder guardian" },
				{ "1", "#4 WITHER", "wither" }, { "2", "#5 ENDER_DRAGON", "ender dragon" } });
		server.lines("/mobshop", "click 4");
		// On All Mobs, the TNT sits at slot 0 and the wither skeleton at slot 3, numbered #6 and
		// #7 after the earlier pages.
		assertBuys(new String[][] { { "0", "#6 TNTPrimed at (0.0, 64.0, 0.0)\n#6 TNTPrimed fuseTicks: 80\n", "primed TNT" },
				{ "3", "#7 SKELETON at (0.0, 64.0, 0.0)\n#7 SKELETON skeletonType: WITHER\n", "wither skeleton" } });
		// 100000 minus the TNT price of 50 leaves 99950.0.
		assertTrue(server.lines("money 100000", "click 0").contains("Steve's balance: 99950.0"));
		server.lines("give SPONGE", "give COAL");
		// A sponge and coal in Steve's own inventory pass through uncancelled, so the elder
		// guardian's sponge icon is not bought from there.
		assertEquals("Click not cancelled\nClick not cancelled\n", server.lines("click 63", "click 64"));
	}

	@Test
	void shortBalanceIsRefusedAndNothingMoves() throws Exception {
		server.lines("money 11", "/mobshop", "click 2");
		// At a balance of 11 on the Passive Mobs page, a left click on slot 1 and a right click on
		// slot 0 give exactly two refusals.
		assertEquals(REFUSED + REFUSED, server.lines("click 1", "rightclick 0"));
	}

	@Test
	void eachReloadTakesAnEditedPriceForTheNextPageAndTheCharge() throws Exception {
		// Here the chicken price sits under a nested "mob" key.
		assertEachReloadChargesTheEditedPrice(price -> "chicken:\n  mob: " + price, "/mobshop", "click 2");
	}

	@Test
	void moneyButtonsShowTheBalanceAndNoItemIsNoOption() throws Exception {
		// The emerald at slot 8 shows the same balance as the one at slot 0, here $250.0.
		String out = server.lines("money 250", "/mobshop", "click 8");
		assertTrue(out.endsWith("[to Steve] §2[MobShop]§r You have $250.0\nClick cancelled\n"), out);
		// Slot 2 opens Passive Mobs, where slot 11 holds nothing. That click sends "Please select
		// a valid option!" and is still cancelled.
		out = server.lines("click 2", "click 11");
		assertTrue(out.endsWith("[to Steve] §2[MobShop]§r Please select a valid option!\nClick cancelled\n"), out);
	}

	@Test
	void refusalsWithoutPermissionAndFromTheConsole() throws Exception {
		assertMobshopRefusals();
	}

	@Test
	void categoryIconsOpenTheirPageAndBuyNothing() throws Exception {
		assertIconsBuyNothing(1, 2, 3, 4, 5, 6, 7);
	}
}
