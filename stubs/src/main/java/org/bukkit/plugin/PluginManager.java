// Stand-in for Bukkit's PluginManager: registers listeners and calls their handlers for events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private static class Handler {
		final Listener listener;
		final Method method;
		final JavaPlugin plugin;
		final EventPriority priority;
		final boolean ignoreCancelled;

		Handler(Listener listener, Method method, JavaPlugin plugin, EventPriority priority, boolean ignoreCancelled) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
			this.priority = priority;
			this.ignoreCancelled = ignoreCancelled;
		}
	}

	private final Server server;
	private final List<Handler> handlers = new ArrayList<Handler>();

	public PluginManager(Server server) {
		this.server = server;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method, plugin, annotation.priority(), annotation.ignoreCancelled()));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.priority));
	}

	/** Calls every handler that takes this event, in priority order, skipping those that ignore it once
	 * cancelled; true unless it ends cancelled. */
	public boolean callEvent(Event event) {
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event) && !(handler.ignoreCancelled && event.isCancelled())) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					server.print("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.plugin.getName() + ": " + e.getCause());
				}
			}
		}
		if (event.isCancelled()) {
			server.print(event.getClass().getSimpleName() + " cancelled");
		}
		return !event.isCancelled();
	}
}
