// Stand-in server (no Minecraft server runs here): the one world, which keeps what is spawned in it
// and prints each spawn and each setting made on a spawned entity.
package standin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.inventory.ItemStack;

class StandInWorld implements World {

	private final List<Entity> entities = new ArrayList<>();

	public LivingEntity spawnCreature(Location loc, EntityType type) {
		Class<? extends LivingEntity> kind = type == EntityType.GUARDIAN ? Guardian.class
				: type == EntityType.SKELETON ? Skeleton.class : LivingEntity.class;
		return spawn(loc, kind, type.name());
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		return spawn(location, clazz, clazz.getSimpleName());
	}

	public Item dropItem(Location location, ItemStack item) {
		return spawn(location, Item.class, "Item " + item);
	}

	/** An entity of the given interface; a setter call on it prints what it sets. */
	private <T extends Entity> T spawn(Location location, Class<T> kind, String type) {
		String name = "#" + (entities.size() + 1) + " " + type;
		T entity = kind.cast(Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[] { kind }, (proxy, method, args) -> {
			String member = method.getName();
			if (member.startsWith("set")) {
				System.out.println(name + " " + Character.toLowerCase(member.charAt(3)) + member.substring(4) + ": " + args[0]);
				return null;
			}
			switch (member) {
				case "getLocation": return location;
				case "getWorld": return this;
				case "toString": return name;
				default: throw new UnsupportedOperationException(member);
			}
		}));
		entities.add(entity);
		System.out.println("Spawned " + name + " at " + location);
		return entity;
	}
}
