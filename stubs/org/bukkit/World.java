/* Stand-in for Bukkit's World: its time of day and its fireworks. */
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Firework;

public class World {

	private final String name;
	private final List<Firework> entities = new ArrayList<>();
	private long time;

	World(String name) { this.name = name; }

	public String getName() { return name; }
	public long getTime() { return time; }
	public List<Firework> getEntities() { return entities; }
	void tick() { time = (time + 1) % 24000; }

	/**
	 * Always makes a Firework, unlike Bukkit, which spawns the requested class.
	 */
	public <T> T spawn(Location location, Class<T> clazz) {
		entities.add(new Firework(location));
		return clazz.cast(entities.get(entities.size() - 1));
	}
}
