/*
 * Plugin entry point; enabling it creates the self-registering chat listener.
 */
package me.sammy;

import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

	@Override
	public void onEnable() {
		new ListenerClass(this);
	}
}
