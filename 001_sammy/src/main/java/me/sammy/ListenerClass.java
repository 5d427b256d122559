/*
 * Applies hardcore rules through Bukkit events: players lacking both operator status and the
 * hardcore.break permission cannot break blocks, and are kicked and then banned when they respawn;
 * a chat message equal to one word kicks its sender.
 */
package me.sammy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class ListenerClass implements Listener {

	/**
	 * Registering here means constructing the listener is enough to activate its handlers.
	 */
	public ListenerClass(MainClass plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Player player = e.getPlayer();
		if (!player.isOp() && !player.hasPermission("hardcore.break")) {
			e.setCancelled(true);
			player.sendMessage(ChatColor.RED + "[Hardcore] You cannot break blocks");
		}
	}

	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		Player player = e.getPlayer();
		if (!player.isOp() && !player.hasPermission("hardcore.break")) {
			player.kickPlayer(ChatColor.RED+"[Hardcore]You have been banned!");
			player.setBanned(true);
		} else {
			player.sendMessage(ChatColor.RED + "[HardCore] Cannot ban! You are Operator!");
		}

	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		// Only the whole message matches, ignoring case, so text that merely contains the word
		// passes.
		if (e.getMessage().equalsIgnoreCase("fuck")) {
			Player player = e.getPlayer();
			e.setCancelled(true);
			player.kickPlayer(ChatColor.RED + "[AntiBadWords] Kicked for badwords!");
		}
	}
}
