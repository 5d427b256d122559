/*
 * Filters chat messages. Each lowercased message is checked for substrings from a fixed word list.
 * On the first match, the original is cancelled, the player chats a masked copy, and a warning is
 * sent.
 */
package me.sammy;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ListenerClass implements Listener {
	
	/**
	 * Registers itself during construction, so creating the object is enough to receive chat
	 * events.
	 */
	public ListenerClass(MainClass plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		Player player = e.getPlayer();
		// Lowercasing makes matching case-insensitive; the masked copy is also sent lowercased.
		String message = e.getMessage().toLowerCase();
		String[] blacklist = new String[] { "douche", "twat", "dick", "cock", "shit", "fuck", "cunt", "bitch", "whore", "nigger", "slut", "pussy", "noob", "kill", "sex" };
		for(String curse : blacklist) {
			if(message.contains(curse)){
				e.setCancelled(true);
				// Re-send the message with the blacklisted word masked; this passes through the handler again for further words
				player.chat(message.replaceAll(curse, ChatColor.RED + "****" + ChatColor.WHITE));
				player.sendMessage(ChatColor.RED + "[AntiBadWords] You cannot say that word!");
				return;
			}
		}	
	}
}
