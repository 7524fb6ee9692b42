/* Stand-in for Bukkit's BukkitTask. */
package org.bukkit.scheduler;

public class BukkitTask {

	Runnable task;
	long wait, period;
	boolean cancelled;

	public void cancel() { cancelled = true; }
}
