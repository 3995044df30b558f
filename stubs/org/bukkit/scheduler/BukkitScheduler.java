// Stand-in for the Bukkit API (see README.md): repeating tasks that run on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextRun;
		boolean failed;

		Task(Runnable runnable, long period, long nextRun) {
			this.runnable = runnable;
			this.period = period;
			this.nextRun = nextRun;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int nextId = 1;
	private long currentTick;

	/**
	 * First runs delay ticks on, at the earliest on the next tick, then every period ticks; a
	 * period of 0 counts as 1.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		tasks.put(nextId, new Task(runnable, Math.max(period, 1), currentTick + Math.max(delay, 1)));
		return nextId++;
	}

	/**
	 * Stops the task at once, within the running tick too.
	 */
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/**
	 * Runs the tasks due in the next tick. A task's exception is logged once and the task keeps
	 * its schedule.
	 */
	public void tick() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			if (!tasks.containsKey(entry.getKey()) || task.nextRun > currentTick) {
				continue;
			}
			task.nextRun += task.period;
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				if (!task.failed) {
					Bukkit.getServer().log("Task #" + entry.getKey() + " generated an exception: " + e);
				}
				task.failed = true;
			}
		}
	}
}
