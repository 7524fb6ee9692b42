/* Stand-in for Bukkit's Firework: prints where it is launched. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {

	private final Location location;
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) { this.location = location; }

	public Location getLocation() { return location; }
	public FireworkMeta getFireworkMeta() { return meta; }

	/**
	 * Prints each launch to standard output, which Bukkit does not do.
	 */
	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta;
		System.out.println("Firework at " + location + ", colours " + meta.getEffects());
	}
}
