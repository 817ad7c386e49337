package standin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.IntFunction;
import java.util.function.IntPredicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * What the five parts' tests share: the part's plug-in, built in target/classes, started in the
 * stand-in server with a fresh server folder, and driven as a player would.
 */
public abstract class PluginTest {

	protected static final String TITLE = "§8§l[()] §2§lMob Shop §8§l[()]";
	protected static final String REFUSED = "[to Steve] §2[MobShop]§r You cannot afford this!\nClick cancelled\n";

	@TempDir
	protected File folder;
	protected StandInServer server;
	protected String enabled;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(new File("target/classes"), folder);
		enabled = server.start();
	}

	/** Edits the config.yml in the data folder, as a server owner would. */
	protected void edit(String from, String to) throws IOException {
		Path config = folder.toPath().resolve("plugins/MobShop/config.yml");
		Files.write(config, new String(Files.readAllBytes(config), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/** Enabling said so and wrote the jar's config.yml; a second start keeps the config as edited. */
	protected void assertConfigWrittenOnlyWhenAbsent(String from, String to) throws Exception {
		Path config = folder.toPath().resolve("plugins/MobShop/config.yml");
		assertTrue(enabled.endsWith("[MobShop] Successfully enabled!\n"), enabled);
		assertArrayEquals(Files.readAllBytes(Paths.get("target/classes/config.yml")), Files.readAllBytes(config));
		edit(from, to);
		new StandInServer(new File("target/classes"), folder).start();
		assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains(to));
	}

	/**
	 * Clicks each spawn egg in the open window, a right click where rightClick holds for its slot.
	 * Each purchase must withdraw the price that the egg's lore shows after label, then deliver: the
	 * mob of the egg's type spawned at Steve or, with eggs, a spawn egg of that type into his
	 * inventory. Returns how many were bought.
	 */
	protected int buyEveryEgg(double balance, String label, IntPredicate rightClick, boolean eggs) throws IOException {
		Inventory window = server.window();
		int bought = 0;
		for (int slot = 0; slot < window.getSize(); slot++) {
			ItemStack egg = window.getItem(slot);
			if (egg != null && egg.getType() == Material.MONSTER_EGG) {
				Matcher price = Pattern.compile(label + ": \\$([0-9.]+)").matcher(egg.toString());
				assertTrue(price.find(), egg.toString());
				balance -= Double.parseDouble(price.group(1));
				String out = server.lines((rightClick.test(slot) ? "rightclick " : "click ") + slot);
				String delivered = eggs ? "Steve's inventory gets MONSTER_EGG:" + egg.getDurability() + " x1 in slot " + bought
						: "Spawned #" + (bought + 1) + " " + EntityType.fromId(egg.getDurability()) + " at (0.0, 64.0, 0.0)";
				assertTrue(out.startsWith("Steve's balance: " + balance + "\n" + delivered + "\n[to Steve] §2[MobShop]§r Bought 1 "), out);
				bought++;
			}
		}
		return bought;
	}

	/**
	 * After buyEveryEgg has put 27 eggs into Steve's inventory: fills its last 9 slots, then a right
	 * click on the chicken in slot 4 of the open window drops the bought egg at Steve's feet.
	 */
	protected void assertAFullInventoryGetsTheChickenEggDropped() throws IOException {
		server.lines("give COAL", "give COAL", "give COAL", "give COAL", "give COAL", "give COAL", "give COAL", "give COAL", "give COAL");
		String out = server.lines("rightclick 4");
		assertTrue(out.contains("Spawned #1 Item MONSTER_EGG:93 x1 at (0.0, 64.0, 0.0)\n[to Steve] §2[MobShop]§r Bought 1 chicken egg!\n"), out);
	}

	/** Clicks each {slot, what spawns, what Steve is told he bought} in the open window. */
	protected void assertBuys(String[][] items) throws IOException {
		for (String[] item : items) {
			String out = server.lines("click " + item[0]);
			assertTrue(out.contains("Spawned " + item[1]), out);
			assertTrue(out.contains("[to Steve] §2[MobShop]§r Bought 1 " + item[2] + "!\n"), out);
		}
	}

	/**
	 * From the main page, clicks each {icon slot, first item of its page}; the page's last slot, Back,
	 * must bring back the main page, which starts with mainFirst.
	 */
	protected void assertPagesAndBack(String[][] pages, String mainFirst) throws IOException {
		for (String[] page : pages) {
			assertTrue(server.lines("click " + page[0]).contains("  0: " + page[1]), page[1]);
			int back = server.window().getSize() - 1;
			assertEquals(Material.EYE_OF_ENDER, server.window().getItem(back).getType());
			assertTrue(server.lines("click " + back).contains("\", 9 slots\n  0: " + mainFirst), page[1]);
		}
	}

	/** From the main page, each icon slot opens a page and buys nothing, whatever it shares with goods. */
	protected void assertIconsBuyNothing(int... slots) throws IOException {
		server.lines("money 100000");
		for (int slot : slots) {
			server.lines("/mobshop");
			String out = server.lines("click " + slot);
			assertTrue(out.contains("window opens"), out);
			assertFalse(out.contains("balance") || out.contains("Bought"), out);
		}
	}

	/**
	 * "/mobshop reload" without mobshop.reload, then "/mobshop" without mobshop.use, are refused;
	 * the console cannot open the shop.
	 */
	protected void assertMobshopRefusals() throws IOException {
		String out = server.lines("/mobshop reload", "revoke mobshop.use", "/mobshop", "mobshop");
		assertTrue(out.contains("[to Steve] §2[MobShop]§r You do not have permission to reload the mob shop!\n"), out);
		assertTrue(out.contains("[to Steve] §2[MobShop]§r You do not have permission to open the mob shop!\n"), out);
		assertTrue(out.contains("[to console] [MobShop] Only player's can access to shop!\n"), out);
		assertFalse(out.contains("reloaded") || out.contains("window opens"), out);
	}

	/**
	 * The chicken's price, as chickenPrice writes it in config.yml, is edited before each reload:
	 * "/mobshop reload" with mobshop.reload, "/shopreload" from Steve and "shopreload" from the
	 * console. The page that openPage opens shows the new price, and a click on the chicken in its
	 * slot 0 is charged it.
	 */
	protected void assertEachReloadChargesTheEditedPrice(IntFunction<String> chickenPrice, String... openPage) throws IOException {
		edit(chickenPrice.apply(10), chickenPrice.apply(7));
		assertTrue(server.lines("grant mobshop.reload", "/mobshop reload").contains("[to Steve] §2[MobShop]§r MobShop reloaded!\n"));
		server.lines(openPage);
		String chicken = server.window().getItem(0).toString();
		assertTrue(chicken.startsWith("MONSTER_EGG:93 x1 \"§bChicken\" [§e") && chicken.contains(": $7.0"), chicken);
		assertTrue(server.lines("money 100", "click 0").contains("Steve's balance: 93.0\n"));
		edit(chickenPrice.apply(7), chickenPrice.apply(6));
		assertTrue(server.lines("/shopreload").contains("[to Steve] §2[MobShop]§r Configuration reloaded!\n"));
		assertTrue(server.lines("click 0").contains("Steve's balance: 87.0\n"));
		edit(chickenPrice.apply(6), chickenPrice.apply(5));
		assertTrue(server.lines("shopreload").contains("[to console] [MobShop] Configuration reloaded!\n"));
		assertTrue(server.lines("click 0").contains("Steve's balance: 82.0\n"));
	}

	/**
	 * The All Mobs page, opened from the main page's slot and then, with bosses enabled, from its
	 * bossSlot: primed TNT in slot 0; from slot first the wither skeleton's coal and the eggs to the
	 * slime, or the elder guardian, the wither and the ender dragon before them; Back in slot 35.
	 */
	protected void assertAllMobsLayouts(int first, int slot, int bossSlot) throws IOException {
		for (int bosses = 0; bosses <= 3; bosses += 3) {
			server.lines("/mobshop", "click " + (bosses == 0 ? slot : bossSlot));
			Inventory all = server.window();
			assertEquals(36, all.getSize());
			assertEquals(Material.TNT, all.getItem(0).getType());
			if (bosses > 0) {
				assertEquals(Material.SPONGE, all.getItem(first).getType());
				assertEquals(Material.SOUL_SAND, all.getItem(first + 1).getType());
				assertEquals("§bEnder Dragon", all.getItem(first + 2).getItemMeta().getDisplayName());
			}
			assertEquals(Material.COAL, all.getItem(first + bosses).getType());
			assertEquals(EntityType.SLIME.getTypeId(), all.getItem(first + bosses + 27).getDurability());
			assertEquals(Material.EYE_OF_ENDER, all.getItem(35).getType());
			edit("enable_boss_mobs: false", "enable_boss_mobs: true");
			server.lines("shopreload");
		}
	}
}
