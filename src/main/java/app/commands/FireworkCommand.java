/*
 * Handles /easyfirework. run picks the action from the first argument and returns one reply, which
 * onCommand passes to Messages. Location files go through LocationManager (create, add, delete)
 * and shows through TaskManager (start, stop). Show names are lowercased before any lookup, so
 * "Place" and "place" name the same show.
 */
package app.commands;

import app.config.Config;
import app.locations.LocationManager;
import app.tasks.TaskManager;
import app.util.Messages;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FireworkCommand implements CommandExecutor {

	private static final String USAGE = "§7Usage: §a/easyfirework <create|add|delete|start|stop> <name> §7or §areload";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Messages.sendMessage(sender, this.run(sender, args));
		// Always true, so Bukkit never adds the usage text from plugin.yml; run answers wrong
		// input itself.
		return true;
	}

	/** The answer, or null where the call sends its own **/
	private String run(CommandSender sender, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			Config.getInstance().reload();
			return "§7Config reloaded!";
		}
		// Only reload takes one word; every other action needs exactly an action and a name, so
		// "start" alone gets USAGE.
		if (args.length != 2) return USAGE;
		// Lowercased once here, so every call reaches the same file
		String name = args[1].toLowerCase();
		LocationManager locations = LocationManager.getInstance();
		TaskManager tasks = TaskManager.getInstance();
		switch (args[0].toLowerCase()) {
		case "create":
			locations.createLocationFile(name);
			return "§7Created §a" + name + "§7!";
		case "add":
			// addLocation takes the Player, so the console is refused before the name is checked.
			if (!(sender instanceof Player)) return "§cOnly players can add locations!";
			if (!locations.hasFile(name)) return "§a" + name + " §cdoes not exist!";
			locations.addLocation((Player) sender, name);
			return null;
		case "delete":
			if (!locations.hasFile(name)) return "§a" + name + " §cdoes not exist!";
			// The show is stopped before its file goes, so no task keeps running for a deleted
			// name.
			tasks.stopShow(name);
			locations.deleteFile(name);
			return "§7Deleted §a" + name + "§7!";
		case "start":
			// An empty or missing show is refused before the running check.
			if (!locations.hasLocations(name)) return "§a" + name + " §chas no locations!";
			if (tasks.isRunning(name)) return "§a" + name + " §cis already running!";
			tasks.startShow(name);
			return "§7Started §a" + name + "§7!";
		case "stop":
			if (!tasks.isRunning(name)) return "§a" + name + " §cis not running!";
			tasks.stopShow(name);
			return "§7Stopped §a" + name + "§7!";
		}
		return USAGE;
	}

}
