/*
 * Plugin entry point: enabling registers the event listener and writes the default config if
 * absent.
 */
package me.sammy;

import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {
	@Override
	public void onEnable() {
		new ListenerClass(this);
		saveDefaultConfig();
	}

	@Override
	public void onDisable() {
		getLogger().info("Goodbye and thank you!");
	}
}
