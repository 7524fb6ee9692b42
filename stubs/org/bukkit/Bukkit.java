/* Stand-in for Bukkit and the Minecraft server: two worlds, one player, ticks and the plugin loader,
 * driven by typed lines. */
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	private static final Map<String, World> worlds = Map.of("world", new World("world"), "world_nether", new World("world_nether"));
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final CommandSender console = new CommandSender("Console");
	private static final Player player = new Player(new Location(worlds.get("world"), 0, 64, 0));
	private static JavaPlugin plugin;

	public static CommandSender getConsoleSender() { return console; }
	public static BukkitScheduler getScheduler() { return scheduler; }
	public static World getWorld(String name) { return worlds.get(name); }

	/** Enables the main class of plugin.yml, in folder/<name>. */
	public static JavaPlugin enable(File folder) throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, (String) yml.get("name")), ((Map<?, ?>) yml.get("commands")).keySet());
		plugin.onEnable();
		return plugin;
	}

	/** "/command ..." as the player, "command ..." as the console, "tp <world> <x> <y> <z>", "tick <n>". */
	public static void type(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("tp")) player.teleport(new Location(getWorld(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		else if (words[0].equals("tick")) for (int i = Integer.parseInt(words[1]); i > 0; i--) {
			worlds.values().forEach(World::tick);
			scheduler.tick();
		}
		else {
			Command command = plugin.getCommand(words[0].replaceFirst("^/", ""));
			// The label keeps a leading slash, unlike Bukkit, which passes it without one; an
			// unknown command is dropped silently here instead of answered.
			if (command != null) command.execute(words[0].startsWith("/") ? player : console, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		enable(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) type(in.nextLine());
	}
}
