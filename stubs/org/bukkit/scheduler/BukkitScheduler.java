/* Stand-in for Bukkit's scheduler: a task runs after its delay in ticks, then each period. */
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask();
		scheduled.task = task;
		scheduled.wait = delay;
		scheduled.period = period;
		tasks.add(scheduled);
		return scheduled;
	}

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, 0);
	}

	/** Run by the stand-in server each tick. */
	public void tick() {
		for (BukkitTask task : new ArrayList<>(tasks)) {
			if (task.cancelled || --task.wait > 0) continue;
			task.task.run();
			task.wait = task.period;
			task.cancelled |= task.period <= 0;
		}
		tasks.removeIf(task -> task.cancelled);
	}
}
