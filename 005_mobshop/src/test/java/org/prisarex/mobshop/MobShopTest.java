/*
 * Checks the MobShop plug-in, whose single 27-slot page starts with primed TNT at slot 0, which
 * moves every mob one slot along. The reload item at slot 26 still needs mobshop.reload, but
 * /shopreload works from Steve without it. The tests cover config writing, buying with any click,
 * refusals, TNT with its configured fuse, and reloads from the item, the console and Steve.
 */
package org.prisarex.mobshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.PluginTest;

/** Drives the 005 plug-in through the stand-in server as a player would. */
class MobShopTest extends PluginTest {

	@Test
	void enableWritesTheConfigOnlyWhenAbsentHandlesClicksAndStopDisables() throws Exception {
		assertConfigWrittenOnlyWhenAbsent("price_front: '$'", "price_front: 'USD '");
		// The chicken now sits at slot 1, and a balance of 20 covers its price of 10.
		assertTrue(server.lines("money 20", "/mobshop", "click 1").endsWith("Bought 1 chicken!\nClick cancelled\n"));
		assertEquals("[MobShop] Successfully disabled!\n", server.lines("stop"));
	}

	@Test
	void mobshopOpensTheShopWithTheReloadItemOnlyForReloaders() throws Exception {
		String out = server.lines("/mobshop");
		// The TNT lore warns of a 4-second delay, which matches the fuse of 4 × 20 = 80 ticks
		// checked below.
		assertTrue(out.startsWith("Steve's window opens: \"" + TITLE + "\", 27 slots\n"
				+ "  0: TNT:0 x1 \"§bPrimed TNT\" [§ePrice: $50.0, §4WARNING: §cTNT will detonate 4 seconds after bought!]\n"
				+ "  1: MONSTER_EGG:93 x1 \"§bChicken\" [§ePrice: $10.0]\n"), out);
		assertTrue(out.contains("  23: MONSTER_EGG:66 x1 \"§bWitch\" [§ePrice: $40.0]\n"), out);
		// Without mobshop.reload, slot 26 is empty.
		assertNull(server.window().getItem(26));
		server.lines("grant mobshop.reload", "/mobshop");
		assertEquals("§bReload Configuration", server.window().getItem(26).getItemMeta().getDisplayName());
	}

	@Test
	void anyClickOnEveryEggBuysItsMob() throws Exception {
		server.lines("money 10000", "/mobshop");
		assertEquals(23, buyEveryEgg(10000, "Price", slot -> slot % 2 == 1, false));
	}

	@Test
	void shortBalanceIsRefusedAndNothingMoves() throws Exception {
		server.lines("money 11", "/mobshop");
		// The third refusal comes from the TNT at slot 0, since its price of 50 is above the
		// balance of 11.
		assertEquals(REFUSED + REFUSED + REFUSED, server.lines("click 2", "rightclick 3", "click 0"));
	}

	@Test
	void primedTntIsBoughtWithTheConfiguredFuseButNotOwnTnt() throws Exception {
		server.lines("money 100", "/mobshop");
		// 100 minus the TNT price of 50 leaves 50.0, and the fuse is set to 80 ticks before the
		// confirmation is sent.
		assertEquals("Steve's balance: 50.0\nSpawned #1 TNTPrimed at (0.0, 64.0, 0.0)\n#1 TNTPrimed fuseTicks: 80\n"
				+ "[to Steve] §2[MobShop]§r Bought 1 primed TNT!\nClick cancelled\n", server.lines("click 0"));
		server.lines("give TNT");
		// TNT in Steve's own inventory at 54 passes through uncancelled. The shift-click and the
		// click on 24 are cancelled.
		assertEquals("Click not cancelled\nClick cancelled\nClick cancelled\n", server.lines("click 54", "shiftclick 54", "click 24"));
	}

	@Test
	void theReloadItemReloadsAndClosesTheShop() throws Exception {
		server.lines("grant mobshop.reload", "/mobshop");
		edit("chicken: 10", "chicken: 7");
		// The reload item reloads, closes the shop and cancels the click.
		assertEquals("[to Steve] §2[MobShop]§r Configuration reloaded!\nSteve's window closes\nClick cancelled\n", server.lines("click 26"));
		// After the reload, the chicken at slot 1 shows the edited price of $7.0.
		assertTrue(server.lines("/mobshop").contains("  1: MONSTER_EGG:93 x1 \"§bChicken\" [§ePrice: $7.0]\n"));
	}

	@Test
	void shopreloadFromTheConsoleAndFromSteve() throws Exception {
		edit("chicken: 10", "chicken: 7");
		assertEquals("[to console] [MobShop] Configuration reloaded!\n", server.lines("shopreload"));
		edit("chicken: 7", "chicken: 6");
		// No grant is needed here: 100 minus the reloaded price of 6 gives 94.0.
		String out = server.lines("/shopreload", "money 100", "/mobshop", "click 1");
		assertTrue(out.contains("[to Steve] §2[MobShop]§r Configuration reloaded!\n"), out);
		assertTrue(out.contains("Steve's balance: 94.0\n"), out);
	}

	@Test
	void refusalsWithoutPermissionAndFromTheConsole() throws Exception {
		// Only the console refusal is expected, and the output must contain no reload or window
		// closing.
		String out = server.lines("give EYE_OF_ENDER", "/mobshop", "click 54", "mobshop");
		assertTrue(out.contains("[to console] [MobShop] Only player's can access to shop!\n"), out);
		assertFalse(out.contains("reloaded") || out.contains("window closes"), out);
	}
}
