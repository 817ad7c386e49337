/*
 * Checks the MobShop plug-in through a test server, from the 9-slot main menu to the pages and
 * purchases behind it. Each egg here carries a single "Price" lore line, and either mouse button
 * buys the mob itself. The price_front setting is prefixed to every shown price. Boss mobs appear
 * on All Mobs only after enable_boss_mobs is switched on and shopreload runs.
 */
package org.prisarex.mobshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.PluginTest;

/** Drives the 002 plug-in through the stand-in server as a player would. */
class MobShopTest extends PluginTest {

	@Test
	void enableWritesTheConfigOnlyWhenAbsentHandlesClicksAndStopDisables() throws Exception {
		assertConfigWrittenOnlyWhenAbsent("price_front: '$'", "price_front: 'USD '");
		String out = server.lines("/mobshop", "click 0");
		// Once price_front is changed to 'USD ', slot 0 opens an 18-slot page whose chicken shows
		// "USD 10.0". The front text is placed directly before the number.
		assertTrue(out.contains("\", 18 slots\n  0: MONSTER_EGG:93 x1 \"§bChicken\" [§ePrice: USD 10.0]\n") && out.endsWith("Click cancelled\n"), out);
		assertEquals("[MobShop] Successfully disabled!\n", server.lines("stop"));
	}

	@Test
	void mobshopOpensTheMainMenu() throws Exception {
		// The whole output is compared, so any extra or moved menu entry fails the test. The five
		// entries sit on the even slots 0 to 8.
		assertEquals("Steve's window opens: \"" + TITLE + "\", 9 slots\n"
				+ "  0: MONSTER_EGG:90 x1 \"§9§lPassive Mobs\"\n  2: MONSTER_EGG:98 x1 \"§9§lTamable Mobs\"\n"
				+ "  4: DRAGON_EGG:0 x1 \"§9§lAll Mobs\"\n  6: MONSTER_EGG:52 x1 \"§9§lNeutral Mobs\"\n"
				+ "  8: MONSTER_EGG:50 x1 \"§9§lHostile Mobs\"\n[to Steve] §2[MobShop]§r Opened the MobShop!\n", server.lines("/mobshop"));
	}

	@Test
	void categoryPagesOpenAndBackReturns() throws Exception {
		server.lines("/mobshop");
		// The last argument is the Passive Mobs icon at main slot 0, which the back path must show
		// again.
		assertPagesAndBack(new String[][] { { "0", "MONSTER_EGG:93 x1 \"§bChicken\"" }, { "2", "MONSTER_EGG:98 x1 \"§bOcelot\"" },
				{ "6", "MONSTER_EGG:52 x1 \"§bSpider\"" }, { "8", "MONSTER_EGG:68 x1 \"§bGuardian\"" } }, "MONSTER_EGG:90 x1 \"§9§lPassive Mobs\"");
	}

	@Test
	void allMobsListsEverythingWithOrWithoutBosses() throws Exception {
		assertAllMobsLayouts(1, 4, 4);
	}

	@Test
	void anyClickOnEveryEggBuysItsMob() throws Exception {
		server.lines("money 10000", "/mobshop", "click 4");
		// The odd-slot predicate alternates the two mouse buttons from egg to egg, and every one
		// of them still buys the mob priced under "Price".
		assertEquals(27, buyEveryEgg(10000, "Price", slot -> slot % 2 == 1, false));
	}

	@Test
	void tntWitherSkeletonAndBossesAreBoughtOnlyFromTheWindow() throws Exception {
		edit("enable_boss_mobs: false", "enable_boss_mobs: true");
		// The reload has to run after the edit and before /mobshop, or All Mobs at slot 4 would
		// open without the boss entries.
		server.lines("shopreload", "money 100000", "/mobshop", "click 4");
		assertBuys(new String[][] { { "0", "#1 TNTPrimed at (0.0, 64.0, 0.0)\n#1 TNTPrimed fuseTicks: 80\n", "primed TNT" },
				{ "1", "#2 GUARDIAN at (0.0, 64.0, 0.0)\n#2 GUARDIAN elder: true\n", "elder guardian" },
				{ "2", "#3 WITHER", "wither" }, { "3", "#4 ENDER_DRAGON", "ender dragon" },
				{ "4", "#5 SKELETON at (0.0, 64.0, 0.0)\n#5 SKELETON skeletonType: WITHER\n", "wither skeleton" } });
		// Slot 0 is the primed TNT, so 100000 minus its price of 50 leaves 99950.0.
		assertTrue(server.lines("money 100000", "click 0").contains("Steve's balance: 99950.0"));
		server.lines("give TNT", "give COAL");
		// Steve's own TNT and coal at slots 63 and 64 pass through uncancelled, so TNT from his
		// inventory is not bought. The shift-click and the click on 34 are cancelled.
		assertEquals("Click not cancelled\nClick not cancelled\nClick cancelled\nClick cancelled\n", server.lines("click 63", "click 64", "shiftclick 63", "click 34"));
	}

	@Test
	void shortBalanceIsRefusedAndNothingMoves() throws Exception {
		server.lines("money 11", "/mobshop", "click 0");
		// The output must be exactly two refusals, so nothing is spawned or charged at a balance
		// of 11.
		assertEquals(REFUSED + REFUSED, server.lines("click 1", "rightclick 2"));
	}

	@Test
	void eachReloadTakesAnEditedPriceForTheNextPageAndTheCharge() throws Exception {
		// Here the chicken price is a flat "chicken: <price>" entry.
		assertEachReloadChargesTheEditedPrice(price -> "chicken: " + price, "/mobshop", "click 0");
	}

	@Test
	void refusalsWithoutPermissionAndFromTheConsole() throws Exception {
		assertMobshopRefusals();
	}

	@Test
	void categoryIconsOpenTheirPageAndBuyNothing() throws Exception {
		// These are the five even main-menu slots.
		assertIconsBuyNothing(0, 2, 4, 6, 8);
	}
}
