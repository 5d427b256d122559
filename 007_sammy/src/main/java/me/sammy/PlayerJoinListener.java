/*
 * Greets each joining player by name in aqua and points them to /XP and /NextLvLXP; creating it
 * registers it as a listener of the given plug-in.
 */
package me.sammy;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	public PlayerJoinListener(MainClass plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		e.getPlayer().sendMessage(ChatColor.AQUA + "Welcome " + e.getPlayer().getName() + "! Use /XP and /NextLvLXP to see your experience.");
	}
}
