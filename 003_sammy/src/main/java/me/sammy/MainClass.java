/*
 * A Bukkit plugin that registers one anonymous listener for player joins, deaths, quits and sign
 * edits, and answers three commands. Each handler reads its on/off switches from the plugin config
 * every time its event fires. Before sending, message templates from the config get each & turned
 * into the section sign and %player% and %server% filled in. A join rebuilds a health-below-name
 * scoreboard for everyone online, and a death can strike lightning at the victim and punish
 * whoever killed an op or permitted player.
 */
package me.sammy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class MainClass extends JavaPlugin {

	/**
	 * Coloured tag shown only in the header line of the MyzXNew changelog.
	 */
	String prefix = ChatColor.RED + "[ " + ChatColor.BLACK + "MyZx" + ChatColor.RED + " ]" + ChatColor.RESET;

	public void onEnable() {

		// Config
		saveDefaultConfig();

		// All four handlers live in this one listener, registered with this plugin as owner.
		getServer().getPluginManager().registerEvents(new Listener() {

			@EventHandler
			public void playerJoin(PlayerJoinEvent event) {
				// getBoolean yields false for an absent key, so join messages stay off unless the
				// config sets them true.
				Boolean joinmessages = getConfig().getBoolean("joinmessages");
				// Show health below player names
				ScoreboardManager manager = Bukkit.getScoreboardManager();
				// A fresh scoreboard is built on every join and handed to every online player,
				// replacing whatever board each one had before.
				Scoreboard board = manager.getNewScoreboard();
				// The "health" criterion makes the server keep each player's score equal to their
				// health.
				Objective objective = board.registerNewObjective("showhealth", "health");
				objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
				objective.setDisplayName("/ 20");
				for (Player online : Bukkit.getOnlinePlayers()) {

					online.setScoreboard(board);
					// Re-applies the current health so the shown score is updated for each player
					// now on the new board.
					online.setHealth(online.getHealth());

				}
				if (joinmessages == true) {
					Player player = event.getPlayer();
					event.getPlayer().sendMessage(getConfig().getString("playerjoin").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
				}

			}

			@EventHandler
			public void playerDeath(PlayerDeathEvent event) {
				Boolean deathmessages = getConfig().getBoolean("deathmessages");
				Boolean deathkick = getConfig().getBoolean("deathkick");
				Boolean opdeathpunish = getConfig().getBoolean("opdeathpunish");
				Boolean punishfirekiller = getConfig().getBoolean("punishfirekiller");
				// The custom death message, the lightning at the victim's spot and the broadcast
				// all need deathmessages on and deathkick off.
				if (deathmessages == true && deathkick == false) {
					Player player = event.getEntity();
					event.setDeathMessage(getConfig().getString("deathmessage").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
					player.getWorld().strikeLightning(player.getLocation());
					Bukkit.broadcastMessage(ChatColor.GOLD + "A lighting was striked on where " + player.getDisplayName()+" died!");

				}
				// opdeathpunish must be true before any punishment is considered; punishfirekiller
				// then picks fire, else lightingkiller picks lightning.
				if (opdeathpunish == true) {

					Player victim = event.getEntity();

					if (punishfirekiller == true && (victim.isOp() || victim.hasPermission("myzx.punishkiller")) && victim.getKiller() != null) {

						// 500 ticks is 25 seconds of burning at the normal 20 ticks per second.
						event.getEntity().getKiller().setFireTicks(500);
						event.getEntity().getKiller()
								.sendMessage("You we're punished for killing a player with op/permission myzx.punishkiller");

					}

					if (victim.isOp() || victim.hasPermission("myzx.punishkiller")) {
						if ((!punishfirekiller) && getConfig().getBoolean("lightingkiller") == true && victim.getKiller() != null) {
							event.getEntity().getKiller().getWorld().strikeLightning(victim.getKiller().getLocation());
							victim.getKiller()
									.sendMessage("You we're punished for killing a player with op/permission myzx.punishkiller");
						}
					}

				}

			}

			// Quit messages

			@EventHandler
			public void playerLeave(PlayerQuitEvent e) {

				// The switch key is "quitmessage" while the text below comes from "quitmessages".
				Boolean quitmessage = getConfig().getBoolean("quitmessage");
				if (quitmessage == true) {
					Player player = e.getPlayer();

					e.setQuitMessage(getConfig().getString("quitmessages").replace("&", "§")
							.replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));

				}

			}

			// Colorsigns
			@EventHandler
			public void onSignChangeColor(SignChangeEvent event) {

				Player player = event.getPlayer();

				// Each of the four sign lines is handled on its own, so only the lines holding &
				// change, and only for players with myzx.colorsign; & has no special meaning in a
				// regex, so replaceAll swaps it literally.
				if (event.getLine(0).contains("&") && player.hasPermission("myzx.colorsign")) {
					event.setLine(0, event.getLine(0).replaceAll("&", "§"));

				}
				if (event.getLine(1).contains("&") && player.hasPermission("myzx.colorsign")) {
					event.setLine(1, event.getLine(1).replaceAll("&", "§"));

				}
				if (event.getLine(2).contains("&") && player.hasPermission("myzx.colorsign")) {
					event.setLine(2, event.getLine(2).replaceAll("&", "§"));

				}
				if (event.getLine(3).contains("&") && player.hasPermission("myzx.colorsign")) {
					event.setLine(3, event.getLine(3).replaceAll("&", "§"));

				}

			}

		}, this);

		getLogger().info("MyZx has been enabled");
	}

	// Commands

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console senders skip this branch and reach the final false, which makes Bukkit print the
		// command's usage.
		if (cmd.getName().equalsIgnoreCase("myzx") && sender instanceof Player) {
			String version = "1.0.2.1 BETA";
			Player player = (Player) sender;
			player.sendMessage(ChatColor.RED + "MyzX [Version: " + version + " ]");
			return true;

		} else if (cmd.getName().equalsIgnoreCase("MyzXNew")) {
			// This changelog branch has no Player check, so the console can run it too.
			sender.sendMessage("---- " + prefix + " ----");
			sender.sendMessage("1.0.1:");
			sender.sendMessage("Quit Message");
			sender.sendMessage("Improvements and MyzXNew command");

			sender.sendMessage("1.0.2:");
			sender.sendMessage("Deathkick & changable deathkick message");
			sender.sendMessage(
					"OP can revenge players who kill them by flaming them/lighting them [Can be off on config]");

			sender.sendMessage("1.0.2.1 BETA");
			sender.sendMessage("Added %server% to config support. [Shows the server name]");
			sender.sendMessage("Added new command: Suicide - When excuted message can be configured on config");
			sender.sendMessage("Removed DeathKick - Reason of removal: Causes dupe/Does not drops the item");
			sender.sendMessage("Added a new feature! ColorSigns :)");
			sender.sendMessage("Health below player");
			return true;
		} else if (cmd.getName().equalsIgnoreCase("suicide") && (sender instanceof Player)) {
			Player player = (Player) sender;
			// Health 0 kills the player, so the death handler above runs for this death as well.
			player.setHealth(0);
			player.sendMessage(getConfig().getString("suicidemessage").replace("&", "§"));
			return true;

		}

		// Returned for unknown commands and for myzx or suicide sent by a non-player.
		return false;

	}

}
