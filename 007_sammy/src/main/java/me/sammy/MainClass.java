/*
 * Bukkit plugin that saves its config when enabled and disabled, creates a join listener with
 * itself on enable, and answers three player-only commands with experience figures or a fixed
 * message.
 */
package me.sammy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {



	@Override
	public void onEnable() {
		saveConfig();
		new PlayerJoinListener(this);
	}
	
	

	@Override
	public void  onDisable() {
		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Names match case-insensitively; a non-player sender fails every branch and reaches
		// false, which Bukkit treats as incorrect usage.
		if (cmd.getName().equalsIgnoreCase("XP") && sender instanceof Player) {  
			Player player = (Player) sender;
			player.sendMessage(ChatColor.AQUA + "Total XP: " + player.getTotalExperience());
			return true;
		} else if (cmd.getName().equalsIgnoreCase("NextLvLXP") && sender instanceof Player) {
			Player player = (Player) sender;
			player.sendMessage(ChatColor.AQUA + "Experince need to next level is: " + player.getExpToLevel());
			return true;
		} else if (cmd.getName().equalsIgnoreCase("lib") && sender instanceof Player) {
			Player player = (Player) sender;
			player.sendMessage("Library made with Java no Maven :)");
			return true;
		}
		// Returning false also covers any other command name.
		return false; 
	}
}
