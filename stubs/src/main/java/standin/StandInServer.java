// Stand-in server (no Minecraft server runs here): it does the host's part and no more. It loads one
// plug-in by its plugin.yml in a class loader of its own, registers an in-memory economy as the
// service Vault would offer, and has one world and one player, Steve. It takes console lines and
// prints what Steve and the console get and see:
//   /cmd args          Steve types a command in chat
//   cmd args           a command typed at the server console
//   click N            Steve clicks raw slot N of his open view (rightclick N: a right click,
//                      shiftclick N: a shift click)
//   money N            sets Steve's balance
//   grant P, revoke P  gives or takes a permission from Steve
//   give MATERIAL [D]  one item of that material (and durability D) into Steve's inventory
//   stop               disables the plug-in
// Run: java -jar stubs-<version>-server.jar <plug-in jar or classes folder> [server folder] [--no-economy]
// (--no-economy: no economy plug-in is installed, so Vault offers none)
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, ServicesManager {

	private final StandInEconomy economy = new StandInEconomy();
	private final boolean economyInstalled;
	private boolean enabled;
	private final Steve steve;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("[to console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Map<?, ?> description;
	private final JavaPlugin plugin;

	/** Loads the plug-in; its data folder is <server folder>/plugins/<name>/. */
	public StandInServer(File pluginFile, File serverFolder) throws IOException, ReflectiveOperationException {
		this(pluginFile, serverFolder, true);
	}

	/** As above; without economyInstalled, Vault offers no economy. */
	@SuppressWarnings("unchecked")
	public StandInServer(File pluginFile, File serverFolder, boolean economyInstalled) throws IOException, ReflectiveOperationException {
		this.economyInstalled = economyInstalled;
		// Looks in the plug-in first, so each load has fresh classes even where the plug-in is also
		// on the caller's class path.
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader()) {
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}

			public URL getResource(String name) {
				URL own = findResource(name);
				return own != null ? own : super.getResource(name);
			}
		};
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<?, ?>>) description.get("commands")).forEach((name, command) ->
				commands.put(name.toLowerCase(), new Command(name, (String) command.get("usage"))));
		Set<String> permissions = new HashSet<>();
		((Map<String, Map<?, ?>>) description.get("permissions")).forEach((name, permission) -> {
			if (Boolean.TRUE.equals(permission.get("default"))) {
				permissions.add(name);
			}
		});
		steve = new Steve(new StandInWorld(), permissions);
		plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).getConstructor().newInstance();
		plugin.init(this, new File(serverFolder, "plugins/" + description.get("name")));
	}

	/** Enables the plug-in; returns what was printed. */
	public String start() throws IOException {
		return capture(() -> {
			System.out.println("Enabling " + description.get("name") + " v" + description.get("version"));
			enabled = true;
			plugin.onEnable();
		});
	}

	/** Carries out console lines, one after the other; returns what was printed. */
	public String lines(String... lines) throws IOException {
		return capture(() -> {
			for (String line : lines) {
				handle(line.trim().split("\\s+"));
			}
		});
	}

	/** The window Steve has open, null when none is. */
	public Inventory window() {
		return steve.view == null ? null : steve.view.getTopInventory();
	}

	private void handle(String[] words) throws Exception {
		switch (words[0]) {
			case "click":
			case "rightclick":
			case "shiftclick":
				click(Integer.parseInt(words[1]), words[0].equals("rightclick"), words[0].equals("shiftclick"));
				break;
			case "money":
				economy.setBalance(steve, Double.parseDouble(words[1]));
				break;
			case "grant":
			case "revoke":
				if (words[0].equals("grant") ? steve.permissions.add(words[1]) : steve.permissions.remove(words[1])) {
					System.out.println("Steve " + (words[0].equals("grant") ? "now has " : "no longer has ") + words[1]);
				}
				break;
			case "give":
				steve.getInventory().addItem(new ItemStack(Material.valueOf(words[1]), 1, words.length > 2 ? Short.parseShort(words[2]) : 0));
				break;
			case "stop":
				if (enabled) {
					disablePlugin(plugin);
				}
				break;
			default:
				command(words[0].startsWith("/") ? steve : console, words);
		}
	}

	/** Routes a command that plugin.yml lists; when onCommand returns false, the sender gets its usage. */
	private void command(CommandSender sender, String[] words) {
		String label = words[0].startsWith("/") ? words[0].substring(1) : words[0];
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else if (!enabled) {
			sender.sendMessage("Cannot run /" + label + ": " + description.get("name") + " is disabled");
		} else if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))
				&& command.getUsage() != null) {
			for (String usage : command.getUsage().replace("<command>", label).split("\n")) {
				sender.sendMessage(usage);
			}
		}
	}

	private void click(int rawSlot, boolean rightClick, boolean shiftClick) throws ReflectiveOperationException {
		if (steve.view == null) {
			System.out.println("Steve has no window open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(steve.view, rawSlot, rightClick, shiftClick);
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
		System.out.println("Click " + (event.isCancelled() ? "cancelled" : "not cancelled"));
	}

	private interface Action {
		void run() throws Exception;
	}

	/** Runs the action with everything printed, by the server or the plug-in, caught as its answer. */
	private static String capture(Action action) throws IOException {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			action.run();
		} catch (Exception e) {
			System.out.print("Error: ");
			(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(System.out);
		} finally {
			System.setOut(out);
		}
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		return text.isEmpty() || text.endsWith("\n") ? text : text + "\n";
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public ServicesManager getServicesManager() {
		return this;
	}

	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.put(method, listener);
			}
		}
	}

	public void disablePlugin(Plugin disabled) {
		enabled = false;
		handlers.clear();
		plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service == Economy.class && economyInstalled ? (RegisteredServiceProvider<T>) new RegisteredServiceProvider<>(economy) : null;
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: java -jar stubs-<version>-server.jar <plug-in jar or classes folder> [server folder] [--no-economy]");
			return;
		}
		boolean economyInstalled = !args[args.length - 1].equals("--no-economy");
		int folders = economyInstalled ? args.length : args.length - 1;
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		StandInServer server = new StandInServer(new File(args[0]), new File(folders > 1 ? args[1] : "."), economyInstalled);
		System.out.print(server.start());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.trim().isEmpty()) {
				System.out.print(server.lines(line));
			}
		}
		System.out.print(server.lines("stop"));
	}
}
