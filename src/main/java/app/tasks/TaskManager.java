/*
 * Runs firework shows as scheduler tasks, at most one per lowercased name, held in the shows map
 * that isRunning reads. startShow schedules a repeating launch at a random location of the show
 * and a one-off task that ends it after autostop.delay; stopShow ends it early. registerTasks has
 * to be called once to add the per-tick autostart check.
 */
package app.tasks;

import app.FireworkPlugin;
import app.config.Config;
import app.locations.LocationManager;
import app.util.Messages;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitTask;

public class TaskManager {

	private static TaskManager instance = new TaskManager();

	public static TaskManager getInstance() {
		return instance;
	}

	private Map<String, BukkitTask> shows = new HashMap<>();

	/** The autostart check, each tick **/
	public void registerTasks() {
		Bukkit.getScheduler().runTaskTimer(FireworkPlugin.getInstance(), () -> {
			long time = Config.getInstance().getLong("firework.time");
			for (String entry : Config.getInstance().getStringList("autostart.list")) {
				String name = entry.toLowerCase();
				// World time must equal firework.time exactly, which works because the check runs
				// every tick. A name listed twice, as "Auto" and "auto", starts once, since
				// startShow fills shows at once.
				if (!this.isRunning(name) && LocationManager.getInstance().getWorlds(name).stream().anyMatch(world -> world.getTime() == time)) {
					this.startShow(name);
					Messages.sendConsoleMessage("§7Started §a" + name + "§7 by itself!");
				}
			}
		}, 1, 1);
	}

	public void startShow(String name) {
		Config config = Config.getInstance();
		// With a 20-tick delay, a 100-tick interval and a 6000-tick autostop, launches fall on
		// ticks 20, 120, … 5920: 60 fireworks.
		BukkitTask show = Bukkit.getScheduler().runTaskTimer(FireworkPlugin.getInstance(),
				() -> this.launch(LocationManager.getInstance().getRandomLocation(name)),
				config.getTicks("firework.delay"), config.getTicks("firework.interval"));
		shows.put(name, show);
		// Ends only this run, so a show started again gets its full time
		Bukkit.getScheduler().runTaskLater(FireworkPlugin.getInstance(), () -> {
			show.cancel();
			// A show stopped at tick 20 and restarted at 220 outlives the first autostop at 6000,
			// because this remove only matches the first task.
			shows.remove(name, show);
		}, config.getTicks("autostop.delay"));
	}

	public void stopShow(String name) {
		BukkitTask show = shows.remove(name);
		// Stopping a name that is not running does nothing.
		if (show != null) show.cancel();
	}

	public boolean isRunning(String name) {
		return shows.containsKey(name);
	}

	private void launch(Location loc) {
		Firework firework = loc.getWorld().spawn(loc, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		// The bound gives any 24-bit RGB colour, 0 to 0xFFFFFF.
		meta.addEffect(FireworkEffect.builder().withColor(Color.fromRGB(new Random().nextInt(0x1000000))).build());
		firework.setFireworkMeta(meta);
	}

}
