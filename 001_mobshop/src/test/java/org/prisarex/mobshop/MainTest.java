/*
 * Checks the MobShop plug-in by sending player and console lines to a test server and matching the
 * printed output. The areas covered are config writing, the main page, category pages, the All
 * Mobs page, mob and egg purchases, refusals and the emerald balance display. Boss mobs start
 * switched off, so tests that need the Boss Mobs page call bossesOn before opening /mobshop. Each
 * server.lines call returns only what its own lines printed, which is why the stop output can be
 * matched exactly after earlier calls.
 */
package org.prisarex.mobshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import standin.PluginTest;

/** Drives the 001 plug-in through the stand-in server as a player would. */
class MainTest extends PluginTest {

	/**
	 * Replaces the exact default text "enable_boss_mobs: false" in the config, then runs
	 * shopreload so the running plug-in reads the change without a restart.
	 */
	void bossesOn() throws IOException {
		edit("enable_boss_mobs: false", "enable_boss_mobs: true");
		server.lines("shopreload");
	}

	@Test
	void enableWritesTheConfigOnlyWhenAbsentHandlesClicksAndStopDisables() throws Exception {
		assertConfigWrittenOnlyWhenAbsent("front: '$'", "front: 'USD '");
		// On the main page, slot 0 gives only a cancelled click after the open message, so it
		// triggers no purchase or page.
		assertTrue(server.lines("/mobshop", "click 0").endsWith("Opened the MobShop!\nClick cancelled\n"));
		assertEquals("[MobShop] Successfully disabled!\n", server.lines("stop"));
	}

	@Test
	void mobshopOpensTheMainPageWithBossMobsOnlyWhenEnabled() throws Exception {
		String out = server.lines("/mobshop");
		// The main page has 9 slots in both boss settings. This run is the one with bosses off.
		assertTrue(out.startsWith("Steve's window opens: \"" + TITLE + "\", 9 slots\n"), out);
		assertTrue(out.contains("  2: MONSTER_EGG:90 x1 \"§9§lPassive Mobs\"\n"), out);
		assertTrue(out.contains("  5: DRAGON_EGG:0 x1 \"§9§lAll Mobs\"\n"), out);
		assertTrue(out.endsWith("[to Steve] §2[MobShop]§r Opened the MobShop!\n"), out);
		// With bosses off, the words "Boss Mobs" appear nowhere in the output, not just in an
		// empty slot.
		assertFalse(out.contains("Boss Mobs"), out);
		bossesOn();
		out = server.lines("/mobshop");
		// Turning bosses on moves All Mobs from slot 5 to slot 4 and puts Boss Mobs in slot 7.
		assertTrue(out.contains("  4: DRAGON_EGG:0 x1 \"§9§lAll Mobs\"\n"), out);
		assertTrue(out.contains("  7: SOUL_SAND:0 x1 \"§9§lBoss Mobs\"\n"), out);
	}

	@Test
	void categoryPagesOpenBackReturnsAndTheFillerOnlyCancels() throws Exception {
		bossesOn();
		server.lines("/mobshop");
		// Each pair is a main-page slot and the first item its page must show. The last argument
		// is the black glass filler.
		assertPagesAndBack(new String[][] { { "1", "IRON_BLOCK:0 x1 \"§bIron Golem\"" }, { "2", "MONSTER_EGG:93 x1 \"§bChicken\"" },
				{ "3", "MONSTER_EGG:98 x1 \"§bOcelot\"" }, { "5", "MONSTER_EGG:52 x1 \"§bSpider\"" },
				{ "6", "MONSTER_EGG:68 x1 \"§bGuardian\"" }, { "7", "SPONGE:0 x1 \"§bElder Guardian\"" } }, "STAINED_GLASS_PANE:15");
		// After the back trip, clicking slot 0 prints only the cancel line, so the filler opens
		// nothing.
		assertEquals("Click cancelled\n", server.lines("click 0"));
	}

	@Test
	void allMobsListsEverythingWithOrWithoutBosses() throws Exception {
		assertAllMobsLayouts(3, 5, 4);
	}

	@Test
	void leftClickOnEveryEggBuysItsMob() throws Exception {
		// With bosses off, slot 5 is All Mobs, and a balance of 10000 covers every purchase on it.
		server.lines("money 10000", "/mobshop", "click 5");
		// The slot predicate is false for every slot here and true in the right-click test, so it
		// is what selects the mouse button. "Mob Cost" is the lore line checked for each egg.
		assertEquals(27, buyEveryEgg(10000, "Mob Cost", slot -> false, false));
	}

	@Test
	void rightClickOnEveryEggBuysItsSpawnEggDroppedWhenTheInventoryIsFull() throws Exception {
		server.lines("money 10000", "/mobshop", "click 5");
		// A right click on every egg charges the "Egg Cost" lore price.
		assertEquals(27, buyEveryEgg(10000, "Egg Cost", slot -> true, true));
		assertAFullInventoryGetsTheChickenEggDropped();
	}

	@Test
	void tntGolemSnowmanWitherSkeletonAndBossesAreBought() throws Exception {
		bossesOn();
		// With bosses on, slot 4 is All Mobs. The entity numbers #1 to #7 count up across the
		// purchases in slot order.
		server.lines("money 100000", "/mobshop", "click 4");
		assertBuys(new String[][] { { "0", "#1 TNTPrimed at (0.0, 64.0, 0.0)\n#1 TNTPrimed fuseTicks: 80\n", "primed TNT" },
				{ "1", "#2 SNOWMAN", "snowman" }, { "2", "#3 IRON_GOLEM", "iron golem" },
				{ "3", "#4 GUARDIAN at (0.0, 64.0, 0.0)\n#4 GUARDIAN elder: true\n", "elder guardian" },
				{ "4", "#5 WITHER", "wither" }, { "5", "#6 ENDER_DRAGON", "ender dragon" },
				{ "6", "#7 SKELETON at (0.0, 64.0, 0.0)\n#7 SKELETON skeletonType: WITHER\n", "wither skeleton" } });
		// Slot 0 is the primed TNT, so 100000 becoming 99950.0 shows a price of 50 withdrawn.
		assertTrue(server.lines("money 100000", "click 0").contains("Steve's balance: 99950.0"));
	}

	@Test
	void shortBalanceIsRefusedAndNothingMoves() throws Exception {
		server.lines("money 11", "/mobshop", "click 2");
		// Slot 2 opens Passive Mobs. At a balance of 11, both clicks produce exactly two refusals,
		// with no spawn, egg or balance line.
		assertEquals(REFUSED + REFUSED, server.lines("click 1", "rightclick 0"));
	}

	@Test
	void eachReloadTakesAnEditedPriceForTheNextPageAndTheCharge() throws Exception {
		// Here the chicken price sits under a nested "mob" key.
		assertEachReloadChargesTheEditedPrice(price -> "chicken:\n  mob: " + price, "/mobshop", "click 2");
	}

	@Test
	void inSteveInventoryAnEmeraldShowsHisBalanceAndNothingIsBoughtOrMovedUp() throws Exception {
		// An emerald in Steve's own inventory, clicked at slot 36, prints his balance of 250 with
		// the '$' front and is cancelled.
		String out = server.lines("money 250", "give EMERALD", "/mobshop", "click 36");
		assertTrue(out.endsWith("[to Steve] §2[MobShop]§r You have $250.0\nClick cancelled\n"), out);
		server.lines("give COAL", "give PUMPKIN", "click 5");
		// Clicks on the coal and pumpkin at 64 and 65 pass through uncancelled, while the
		// shift-click on 64 and the click on 34 are cancelled.
		assertEquals("Click not cancelled\nClick not cancelled\nClick cancelled\nClick cancelled\n", server.lines("click 64", "click 65", "shiftclick 64", "click 34"));
	}

	@Test
	void refusalsWithoutPermissionAndFromTheConsole() throws Exception {
		assertMobshopRefusals();
	}

	@Test
	void categoryIconsOpenTheirPageAndBuyNothing() throws Exception {
		bossesOn();
		// These are the seven main-page slots 1 to 7 that exist once bosses are on.
		assertIconsBuyNothing(1, 2, 3, 4, 5, 6, 7);
	}
}
