/* Stand-in for Bukkit's Player. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private Location location;

	public Player(Location location) {
		super("Player");
		this.location = location;
	}

	public Location getLocation() { return location; }
	/**
	 * Always succeeds and returns nothing, unlike Bukkit's boolean.
	 */
	public void teleport(Location location) { this.location = location; }
}
