/*
 * Checks the MobShop plug-in, which shows every mob on one 27-slot shop page with no category
 * pages. Slot 26 holds a reload item only for players with mobshop.reload. /shopreload is refused
 * without that permission. A server started with false as its last argument disables MobShop at
 * start and refuses /mobshop afterwards.
 */
package org.prisarex.mobshop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import standin.PluginTest;
import standin.StandInServer;

/** Drives the 004 plug-in through the stand-in server as a player would. */
class MobShopTest extends PluginTest {

	@Test
	void enableWritesTheConfigOnlyWhenAbsentHandlesClicksAndStopDisables() throws Exception {
		assertConfigWrittenOnlyWhenAbsent("price_front: '$'", "price_front: 'USD '");
		// The chicken at slot 0 costs 10, so a balance of 20 buys it.
		assertTrue(server.lines("money 20", "/mobshop", "click 0").endsWith("Bought 1 chicken!\nClick cancelled\n"));
		assertEquals("[MobShop] Successfully disabled!\n", server.lines("stop"));
		// This second server reuses the same folder, so it starts from the config the first one
		// wrote.
		StandInServer noEconomy = new StandInServer(new File("target/classes"), folder, false);
		assertTrue(noEconomy.start().endsWith("[MobShop] Successfully disabled!\n"));
		assertEquals("[to Steve] Cannot run /mobshop: MobShop is disabled\n", noEconomy.lines("/mobshop"));
	}

	@Test
	void mobshopOpensTheShopWithTheReloadItemOnlyForReloaders() throws Exception {
		String out = server.lines("/mobshop");
		assertTrue(out.startsWith("Steve's window opens: \"" + TITLE + "\", 27 slots\n"
				+ "  0: MONSTER_EGG:93 x1 \"§bChicken\" [§ePrice: $10.0]\n"), out);
		assertTrue(out.contains("  22: MONSTER_EGG:66 x1 \"§bWitch\" [§ePrice: $40.0]\n"), out);
		// Without mobshop.reload, slot 26 is empty.
		assertNull(server.window().getItem(26));
		server.lines("grant mobshop.reload", "/mobshop");
		assertEquals("§bReload Configuration", server.window().getItem(26).getItemMeta().getDisplayName());
	}

	@Test
	void anyClickOnEveryEggBuysItsMobButNotOnOwnItems() throws Exception {
		server.lines("money 10000", "/mobshop");
		// The expected count here is 23, because the single page holds fewer eggs than an All Mobs
		// page.
		assertEquals(23, buyEveryEgg(10000, "Price", slot -> slot % 2 == 1, false));
		// After an egg is given into Steve's slot 0, the click on 54 passes through uncancelled,
		// so his own egg buys nothing.
		assertEquals("Steve's inventory gets MONSTER_EGG:93 x1 in slot 0\nClick not cancelled\n", server.lines("give MONSTER_EGG 93", "click 54"));
	}

	@Test
	void shortBalanceIsRefusedAndNothingMoves() throws Exception {
		server.lines("money 11", "/mobshop");
		assertEquals(REFUSED + REFUSED, server.lines("click 1", "rightclick 2"));
	}

	@Test
	void theReloadItemReloadsAndClosesTheShop() throws Exception {
		server.lines("grant mobshop.reload", "/mobshop");
		edit("chicken: 10", "chicken: 7");
		// The edit is only on disk so far. The shift-click on 54 and the click on 24 are cancelled
		// and buy nothing.
		assertEquals("Steve's inventory gets TNT:0 x1 in slot 0\nClick cancelled\nClick cancelled\n", server.lines("give TNT", "shiftclick 54", "click 24"));
		// The reload item reloads, closes the window and cancels the click.
		assertEquals("[to Steve] §2[MobShop]§r Configuration reloaded!\nSteve's window closes\nClick cancelled\n", server.lines("click 26"));
		// Only after that reload does a fresh shop show the chicken at $7.0.
		assertTrue(server.lines("/mobshop").contains("  0: MONSTER_EGG:93 x1 \"§bChicken\" [§ePrice: $7.0]\n"));
	}

	@Test
	void shopreloadFromTheConsoleAndFromSteveWithThePermission() throws Exception {
		edit("chicken: 10", "chicken: 7");
		// From the console, the reload message has no colour codes.
		assertEquals("[to console] [MobShop] Configuration reloaded!\n", server.lines("shopreload"));
		edit("chicken: 7", "chicken: 6");
		// After the second edit, Steve's own /shopreload is what makes the chicken cost 6: 100
		// minus 6 gives the 94.0 below.
		String out = server.lines("grant mobshop.reload", "/shopreload", "money 100", "/mobshop", "click 0");
		assertTrue(out.contains("[to Steve] §2[MobShop]§r Configuration reloaded!\n"), out);
		assertTrue(out.contains("Steve's balance: 94.0\n"), out);
	}

	@Test
	void refusalsWithoutPermissionAndFromTheConsole() throws Exception {
		// Without the permission, /shopreload is refused. The eye-of-ender click and the console's
		// /mobshop must not reload or close anything.
		String out = server.lines("/shopreload", "give EYE_OF_ENDER", "/mobshop", "click 54", "mobshop");
		assertTrue(out.contains("[to Steve] §2[MobShop]§r You do not have permission to do this!\n"), out);
		assertTrue(out.contains("[to console] [MobShop] Only player's can access to shop!\n"), out);
		assertFalse(out.contains("reloaded") || out.contains("window closes"), out);
	}
}
