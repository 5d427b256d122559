/*
 * Cancels any damage one player deals another and tells the attacker in red; the constructor
 * registers it with the plug-in's manager, so creating it is enough to switch it on.
 */
package me.sammy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ListenerClass implements Listener {

	public ListenerClass(MainClass plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent e) {
		// Only a player hitting a player is stopped; any other damage stays.
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			e.setCancelled(true);
			((Player) e.getDamager()).sendMessage(ChatColor.RED + "[AntiPvP] You cannot hurt other players");
		}
	}
}
