// Stand-in for Bukkit's BukkitScheduler: runs tasks once their ticks have passed; ticks pass only
// when tick is called (the console's "wait" line, or a test).
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Server server;
	private final List<Entry<Long, Runnable>> tasks = new ArrayList<Entry<Long, Runnable>>();
	private long now;

	public BukkitScheduler(Server server) {
		this.server = server;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<Long, Runnable>(now + delay, task));
	}

	public void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (Entry<Long, Runnable> task : new ArrayList<Entry<Long, Runnable>>(tasks)) {
				if (task.getKey() <= now) {
					tasks.remove(task);
					try {
						task.getValue().run();
					} catch (RuntimeException e) {
						server.print("A task generated an exception: " + e);
					}
				}
			}
		}
	}
}
