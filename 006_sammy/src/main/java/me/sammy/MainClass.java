/*
 * Adds server-wide features to a Bukkit server: configurable join, quit, death and MOTD text,
 * colour codes in signs and chat, a health display below names, sword damage values, fall and god
 * protection, vanish, and spawn and back teleports. One anonymous listener, registered in
 * onEnable, handles the events, and onCommand handles every command by comparing its name. Both
 * read config.yml on each use and share the plugin's fields: jellylegs and godmode are flags for
 * the whole server, back and spawn are single locations for everyone, and vanished lists the
 * hidden players. Config text has "&" turned into "§" and "%player%"/"%server%" filled in before
 * it is sent.
 */
package me.sammy;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Holds all state in instance fields, so everything here resets when the plugin is reloaded unless
 * other code restores it.
 */
public class MainClass extends JavaPlugin {
	
	String warp1name;
	Location warp1loc;
	Location warp6loc;
	String warp5name;
	Location warp5loc;
	String warp4name;
	Location warp4loc;
	String warp3name;
	Location warp3loc;
	String warp2name;
	Location warp2loc;
	String warp6name;
	Location warp7loc;
	/**
	 * Set by /jellylegs and by /god; when true, fall damage is cancelled only for players holding
	 * myzx.jelly.
	 */
	boolean jellylegs = false;
	/**
	 * Set by /god; one flag for the whole server, so while it is on every player's damage is
	 * cancelled.
	 */
	boolean godmode = false;
	/**
	 * Location of the latest qualifying death of any player, shared by all of them; /back
	 * teleports to it.
	 */
	Location back;
	/**
	 * Set by /setspawn and read by the join teleport and /spawn; null until someone sets it.
	 */
	Location spawn;
	boolean combatlog = false;
	/**
	 * Compared with equals against the attacker's held item, which also checks amount, durability
	 * and meta, so only a plain, undamaged single sword matches.
	 */
	ItemStack diamondSword = new ItemStack(Material.DIAMOND_SWORD, 1);
	ItemStack ironSword = new ItemStack(Material.IRON_SWORD, 1);
	ItemStack stoneSword = new ItemStack(Material.STONE_SWORD, 1);
	ItemStack woodenSword = new ItemStack(Material.WOOD_SWORD, 1);
	ItemStack goldSword = new ItemStack(Material.GOLD_SWORD, 1);
	/**
	 * Players hidden by /vanish; joiners are hidden from them and quitters are removed.
	 */
	private ArrayList <Player> vanished = new ArrayList<Player>();
	String prefix = ChatColor.RED + "[ " + ChatColor.BLACK + "MyZx" + ChatColor.RED + " ]" + ChatColor.RESET;
	/**
	 * Writes the bundled config.yml if none exists, then registers one listener that holds every
	 * event handler.
	 */
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onServerPing(ServerListPingEvent e){
			    // Expects the system-motd key to be present; the "&" to "§" step lets the config
			    // use "&" colour codes.
			    String motd = getConfig().getString("system-motd");
			    motd = motd.replaceAll("&", "§");
			    motd = motd.replace("%server%", Bukkit.getServerName());
			    e.setMotd(motd);
			}
			
			@EventHandler
			public void playerJoin(PlayerJoinEvent event) {
				// Read on each join, so changes to the config apply without a restart.
				Boolean joinmessages = getConfig()
						.getBoolean("joinmessages");
				
				// Show every player's health below their name
				ScoreboardManager manager = Bukkit.getScoreboardManager();
		        Scoreboard board = manager.getNewScoreboard();
		        // A new scoreboard is built on every join and given to every online player, so all
		        // of them share the latest board.
		        Objective objective = board.registerNewObjective("showhealth", "health");
		        objective.setDisplaySlot(DisplaySlot.BELOW_NAME);
		        objective.setDisplayName("/ 20");
		        for(Player online : Bukkit.getOnlinePlayers()){
		            online.setScoreboard(board);
		            online.setHealth(online.getHealth());
		        }
				
				Player player = event.getPlayer();
				// Hides each vanished player from the joiner, since /vanish only hid them from
				// players online at that moment.
				for (Player p : vanished){
		            event.getPlayer().hidePlayer(p);
				}
				// When spawn is unset the player stays where they are, and only operators are told
				// the reason.
				if (getConfig().getBoolean("jointeleportspawn")) {
					if (spawn != null) {
					player.teleport(spawn);
					}
					else if (spawn == null) {
						player.sendMessage(ChatColor.RED + "Unknown error while teleporting to spawn");
						if (player.isOp()) {
							player.sendMessage(ChatColor.RED + "Spawn isnt set yet..");
						}
					}
								}
				// A returning player gets both a broadcast and a replaced join message, so the
				// config's broadcastjoin and playerjoin texts both appear.
				if (joinmessages
						&& player.hasPlayedBefore()) {
					Bukkit.broadcastMessage(getConfig().getString("broadcastjoin").replace("&", "§")
							.replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
					event.setJoinMessage(getConfig().getString("playerjoin").replace("&", "§")
							.replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
				} else if (joinmessages
						&& !player.hasPlayedBefore()) {
					// First-time players use the newplayerjoin and newbroadcastjoin keys instead.
					event.setJoinMessage(getConfig().getString("newplayerjoin")
							.replace("&", "§").replace("%player%",
									player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
					Bukkit.broadcastMessage(getConfig().getString("newbroadcastjoin").replace("&", "§")
							.replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
				}
			}

			@EventHandler
			public void playerDeath(PlayerDeathEvent event) {
				// All four switches are read fresh from config on each death.
				Boolean deathmessages = getConfig()
						.getBoolean("deathmessages");
				Boolean deathkick = getConfig().getBoolean("deathkick");
				Boolean opdeathpunish = getConfig().getBoolean(
						"opdeathpunish");
				Boolean punishfirekiller = getConfig().getBoolean("punishfirekiller");
				// The back location is recorded only inside this branch, so with deathmessages off
				// or deathkick on, /back keeps the earlier location.
				if (deathmessages && !deathkick) {
				Player player = event.getEntity();
				back = player.getLocation();
				event.setDeathMessage(getConfig().getString("deathmessage")
						.replace("&", "§")
						.replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
				// The lightning strikes where the victim died, after the death message has been
				// set.
				player.getWorld().strikeLightning(player.getLocation());
				Bukkit.broadcastMessage(ChatColor.GOLD + "A lighting was striked on where " + player.getDisplayName() + " died!");
			    }
				// opdeathpunish must be on, and the death must have a player killer; punishfirekiller
				// then picks fire, else lightingkiller picks lightning.
				if (opdeathpunish && event.getEntity().getKiller() != null) {
					Player victim = event.getEntity();
					if (punishfirekiller && (victim.isOp() || victim.hasPermission("myzx.punishkiller"))) {
						// 500 fire ticks is 25 seconds at the standard 20 ticks per second.
						event.getEntity().getKiller().setFireTicks(500);
						event.getEntity()
								.getKiller()
								.sendMessage(
										"You we're punished for killing a player with op/permission"
												+ " myzx.punishkiller");
					} else if ((victim.isOp()
							|| victim.hasPermission("myzx.punishkiller"))
							&& !punishfirekiller && getConfig().getBoolean("lightingkiller")) {
						// Lightning is used only when punishfirekiller is false and lightingkiller
						// is true; with both false the killer is not punished.
						event.getEntity().getKiller()
								.getWorld()
								.strikeLightning(victim.getKiller()
										.getLocation());
						victim.getKiller()
						.sendMessage(
								"You we're punished for killing a player with op/permission"
										+ " myzx.punishkiller");
					}
				}
			}

			@EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
			public void onFallDamage(EntityDamageEvent e) {
				// Fall damage to a player is cancelled only when both the permission and the
				// global flag hold. Any other damage, while jellylegs is off, is set to not
				// cancelled.
				if (e.getEntity() instanceof Player
						&& e.getCause() == EntityDamageEvent.DamageCause.FALL) {
					Player player = (Player) e.getEntity();
					if (player.hasPermission("myzx.jelly") && jellylegs) {
						e.setCancelled(true);
					}
				} else if (!jellylegs) {
					e.setCancelled(false);
				}
			}

			@EventHandler
			public void onPlayerDamageEvent(EntityDamageEvent event) {
				// Applies to any cause of damage to a player, including falls and attacks.
				if (godmode && event.getEntity() instanceof Player) {
					event.setCancelled(true);
				}
			}
			
			@SuppressWarnings("deprecation")
			@EventHandler
			private void onDamageOpponent(EntityDamageByEntityEvent 
				    event) {
				// Only hits on players are changed; damage to mobs is left as it is.
				if (!(event.getEntity() instanceof Player)) {
					return;
				}
				// The sword rules look at what the attacker holds; a hit from anything else has no sword.
				ItemStack hand = event.getDamager() instanceof Player ? ((Player) event.getDamager()).getItemInHand() : null;
				// Player against player with damageincrease on multiplies the damage and skips the
				// sword rules. For example, 4.0 damage with damage: 2 becomes 8.0.
				if(event.getEntity() instanceof Player && event.getDamager() instanceof Player){
				    if(getConfig().getBoolean("damageincrease")){
				    event.setDamage(event.getDamage() * getConfig().getInt("damage"));
					return;
				    }
				}
				// Godmode comes before the sword checks, so while it is on every hit on a player
				// is set to 2.0.
				if (godmode) {
					event.setDamage(2.0);
				}
			    else if(stoneSword.equals(hand)) {
				// The configured value is read as an int and replaces the damage entirely. A null
				// hand, from a non-player damager, matches no sword and keeps the damage.
				event.setDamage(getConfig().getInt("stonesworddamage"));
			    }
			    else if (diamondSword.equals(hand)){
				event.setDamage(getConfig().getInt("diamondsworddamage"));
			    }
			    else if (woodenSword.equals(hand)){
			    	event.setDamage(getConfig().getInt("woodensworddamage"));
			    }
			    else if (ironSword.equals(hand)){
			    	event.setDamage(getConfig().getInt("ironsworddamage"));
			    }
			    else if (goldSword.equals(hand)){
			    	event.setDamage(getConfig().getInt("goldsworddamage"));
			    }
			    
			}
			
			@EventHandler
			public void playerLeave(PlayerQuitEvent e) {
				Boolean quitmessage = getConfig().getBoolean(
						"quitmessage");
				
				if (quitmessage) {
				Player player = e.getPlayer();
				e.setQuitMessage(getConfig().getString("quitmessages").replace("&", "§")
						.replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
				}
				// Runs whether or not quit messages are on, so a vanished player who leaves is no
				// longer listed and rejoins visible.
				vanished.remove(e.getPlayer());
			}

			@EventHandler(priority = EventPriority.HIGH)
			public void onSignChange(SignChangeEvent event)
			{
				// Without myzx.colorsign the sign keeps its text as typed.
				if(!event.getPlayer().hasPermission("myzx.colorsign")) return;
				// Turn "&" followed by a colour/format code into the section sign
				for(int line = 0; line <= 3; line++)
				{
					boolean seenAnd = false;
					for(int ic = 0; ic < event.getLine(line).length(); ic++)
					{
						char ch = event.getLine(line).charAt(ic);
						// A code character right after "&" turns that "&" into "§". For example
						// "&c" becomes "§c", and "&&a" becomes "&§a", because the second "&" also
						// sets seenAnd.
						if(seenAnd && "0123456789abcdefklmnor".indexOf(ch) != -1)
						{
							StringBuilder sb = new StringBuilder(event.getLine(line));
							// Character 167 is "§", the sign Minecraft uses for formatting codes.
							sb.setCharAt(ic-1, (char)167);
							event.setLine(line, sb.toString());
							seenAnd = false;
						}
						else if(ch == '&')
							seenAnd = true;
						else
							seenAnd = false;
					}
				}
			}
			
			@EventHandler 
			public void onPlayerChat(PlayerChatEvent event){
			    String message = event.getMessage();
			    Player player = event.getPlayer();
			    // Unlike signs, every "&" is replaced here, whether or not a code follows it.
			    if((player.hasPermission("myzx.colorchat") || player.isOp()) && message.contains("&")){
			        event.setCancelled(true);
			        // The message is sent again with every "&" turned into "§". The resent text
			        // has no "&" left, so this handler lets it through instead of cancelling it
			        // again.
			        player.chat(message.replaceAll("&", "§"));
			    }
			    
			}
			
			

		}, this);

		getLogger().info("MyZx has been enabled");

	}

	// ///////////////////////COMMANDS/////////////////////////////////////////

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// Null when the console sends the command; each branch that uses player first checks that
		// the sender is a Player.
		Player player = sender instanceof Player ? (Player) sender : null;
		// Branches are tested in order and the first name match wins; commands sent from the
		// console only get a reply for MyzXNew.
		if (cmd.getName().equalsIgnoreCase("myzx") && sender instanceof Player) {
			String version = "1.2.4";
			player.sendMessage(ChatColor.RED + "MyzX [Version: " + version + " ]");
			return true;
		} else if (cmd.getName().equalsIgnoreCase("MyzXNew")) {	
			sender.sendMessage("---- " + prefix + " ----");
			sender.sendMessage("1.0.1:");
			sender.sendMessage("Quit Message");
			sender.sendMessage("Improvements and MyzXNew command");
			sender.sendMessage("1.0.2:");
			sender.sendMessage("Deathkick & changable deathkick message");
			sender.sendMessage("OP can revenge players who kill them by flaming them/lighting them [Can be off on config]");
			sender.sendMessage("1.0.2.1 BETA");
			sender.sendMessage("Added %server% to config support. [Shows the server name]");
			sender.sendMessage("Added new command: Suicide - When excuted message can be configured on config");
			sender.sendMessage("Removed DeathKick - Reason of removal: Causes dupe/Does not drops the item");
			sender.sendMessage("Added a new feature! ColorSigns :)");
			sender.sendMessage("Health below player");
			sender.sendMessage("1.2");
			sender.sendMessage("Fixed bug where people cant see the new JoinMessages and see's the orginal");
			sender.sendMessage("TROLL PLAYERS BY DOING /trolljoin");
			sender.sendMessage("1.2.1");
			sender.sendMessage("Added /jellylegs enable or disable - NO MORE FALL DAMAGE");
			sender.sendMessage("Please do /myzxnew 2 for next update list");
			// The second page of the list is printed only for exactly one argument equal to "2",
			// after the first page.
			if (args.length == 1 && args[0].equalsIgnoreCase("2")) {
			sender.sendMessage("added /god enable or disable - BE THE STRONGEST PLAYER EVER!");
			sender.sendMessage("Added /lightning - LIGHTNING WILL STRIKE");
			sender.sendMessage("Fixed ColoredSign");
			sender.sendMessage("Added colorchat");
			sender.sendMessage("1.2.2");
			sender.sendMessage("Added system motd!");
			sender.sendMessage("1.2.3");
			sender.sendMessage("Added vanish");
			sender.sendMessage("Added incrasing of damage when you attack a player");
			sender.sendMessage("Added /back");
			sender.sendMessage("Added /msg <player> <message>");
			sender.sendMessage("1.2.4 BETA");
			sender.sendMessage("Added setspawn");
			sender.sendMessage("Added spawn");
			sender.sendMessage("Added /fly <enable/disable>");
			sender.sendMessage("Added Gold sword changable damage");
			sender.sendMessage("Added changable msg message");
			sender.sendMessage("Added heal");
			}
		} else if (cmd.getName().equalsIgnoreCase("suicide")
				&& sender instanceof Player) {
			// Setting health to 0 kills the player through the normal death path, so the death
			// handler also runs.
			player.setHealth(0.0);
			player.sendMessage(getConfig().getString("suicidemessage").replace("&", "§"));
		} else if (cmd.getName().equalsIgnoreCase("trolljoin") && sender instanceof Player) {
			// Broadcasts the normal playerjoin text with trollname in place of a real player.
			if (player.hasPermission("myzx.fakejoin")) {
				Bukkit.broadcastMessage(getConfig().getString("playerjoin")
						.replace("&", "§").replace("%player%", getConfig().getString("trollname")).replace("%server%", Bukkit.getServerName()));
			} else if (!player.hasPermission("myzx.fakejoin")) {
				player.sendMessage("This command doesnt exist");
			}
		} else if (cmd.getName().equalsIgnoreCase("jellylegs")
				&& sender instanceof Player) {
			// Without myzx.jelly nothing is sent. Any argument other than "enable" or "disable" is
			// ignored.
			if (player.hasPermission("myzx.jelly")) {
				if (!player.hasPermission("myzx.jelly")) {
					player.sendMessage(ChatColor.RED
							+ "You have no permission to go JellyLegs mode!");
				}
				// Changes the global flag, so enabling it affects every player who holds
				// myzx.jelly.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("enable")) {
						jellylegs = true;
						player.sendMessage(ChatColor.BLUE + "Jellylegs has been enabled!");
						return true;
					} else if (args[0].equalsIgnoreCase("disable")) {
						jellylegs = false;
						player.sendMessage(ChatColor.RED + "Jellylegs has been disabled!");
						return true;
					} 
				}
			}
		}
		else if (cmd.getName().equalsIgnoreCase("god") && sender instanceof Player) {
			if (player.hasPermission("myzx.god")) {
				if (!player.hasPermission("myzx.god")) {
					player.sendMessage(ChatColor.RED + "You have no permission to go God Mode!");
				}
				if (args.length == 1) {
					// Enabling god mode also turns on jellylegs, and disabling it turns both off,
					// whatever jellylegs was before.
					if (args[0].equalsIgnoreCase("enable")) {
						godmode = true;
						jellylegs = true;
						player.sendMessage(ChatColor.RED + "God mode has been enabled!");

					}
					if (args[0].equalsIgnoreCase("disable")) {
						godmode = false;
						jellylegs = false;
						player.sendMessage(ChatColor.BLUE + "God mode has been disabled");
					}
				}

			}
		}
		else if (cmd.getName().equalsIgnoreCase("lightning") && sender instanceof Player) {
			// The strike happens at the sender's own position.
			if (player.hasPermission("myzx.lightning")) {
				player.getWorld().strikeLightning(player.getLocation());
				player.sendMessage(ChatColor.RED + "Striked a lighting on where you are standing");
				if (!player.hasPermission("myzx.lightning")) {
					player.sendMessage(ChatColor.RED + "You have no permission to lightning!");
				}
			}
		}
//////////////////////////////////////////////////VANISH/////////////////////////////////////////////////////		
		
		
		else if (cmd.getName().equalsIgnoreCase("vanish") && sender instanceof Player) {
			if (player.hasPermission("myzx.vanish")) {

				if (!player.hasPermission("myzx.vanish")) {
					player.sendMessage(ChatColor.RED + "You have no permission to vanish!");
				}
			
				// Toggles: a player not yet listed is hidden and added, and a listed player is
				// shown again and removed.
				if (!vanished.contains(player)){
			
			// Hides the player only from those online now; the join handler hides them from later
			// joiners.
			for(Player pl : Bukkit.getServer().getOnlinePlayers()){
                pl.hidePlayer(player);
			}
            vanished.add(player);
            player.sendMessage(ChatColor.GREEN + "You have been vanished!");
            return true;
        } else {
        	for(Player pl : Bukkit.getServer().getOnlinePlayers()){
                pl.showPlayer(player);
        }
            vanished.remove(player);
            player.sendMessage(ChatColor.GREEN + "You have been unvanished!");
            return true;
        }
	}
		}

//////////////////////////////////////////////////BACK////////////////////////////////////////////////////			
		
		else if (cmd.getName().equalsIgnoreCase("back") && sender instanceof Player) {
			// /back uses the single shared location, which may be another player's death spot.
			if (player.hasPermission("myzx.back")) {
				if (!player.hasPermission("myzx.back")) {
					player.sendMessage(ChatColor.RED + "Not enough permissions");
					} else if (back == null) {
						player.sendMessage(ChatColor.RED + "You havent died yet :/");
				} else {
					// The delay passed below is 5 server ticks. The task runs later on the main
					// thread and reads back at that moment, so a death in between changes the
					// target.
					player.sendMessage(ChatColor.GOLD + "Teleporting in 5 seconds....");
					BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		            // The Runnable captures player and uses the back field as it is when the task
		            // runs.
		            scheduler.scheduleSyncDelayedTask(this, new Runnable() {
		                public void run() {
		                	player.teleport(back);
		                    player.sendMessage(ChatColor.GOLD + "Teleported to back where you died!");
		                }
		            }, 5L);
				}
				}
			}
		else if ((cmd.getName().equalsIgnoreCase("msg") || cmd.getName().equalsIgnoreCase("w") || cmd.getName().equalsIgnoreCase("whisper") || cmd.getName().equalsIgnoreCase("message")) && sender instanceof Player) { 
			// Only exactly two arguments are handled, so the message is the single word in
			// args[1]; any other count gives no reply.
			if (args.length == 2) {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (target == null || !target.isOnline()) { 
					player.sendMessage(ChatColor.RED + "Failed to send message to player! Player is offline");
					} else if (target.isOnline()) {
						// The sender sees the reviewmsg text and the target sees the messageplayer
						// text; neither text gets %server% filled in.
						player.sendMessage(getConfig().getString("reviewmsg").replace("&", "§").replace("%target%", target.getName()).replace("%message%", args[1]));
						target.sendMessage(getConfig().getString("messageplayer").replace("&", "§").replace("%player%", player.getName()).replace("%message%", args[1]));
					} else if (args.length == 0) {
						player.sendMessage(ChatColor.RED + "Incorrect syntax! Do /msg <player> <message>");
					} else if (args.length == 1) {
						player.sendMessage(ChatColor.RED + "Incorrect syntax! Do /msg <player> <message>");
					} else if (!(sender instanceof Player)) {
						getLogger().info("Sorry you must be a player");
					}
				}
			}
		
//////////////////////////////////////////////////SPAWN////////////////////////////////////////////////////////	
	
		else if (cmd.getName().equalsIgnoreCase("setspawn") && sender instanceof Player && player.hasPermission("myzx.setspawn")) {
			// Stores the sender's current location, including facing direction, as the server
			// spawn; the permission check is part of the branch condition.
			spawn = player.getLocation();
			player.sendMessage("Spawn has been set");
		} 
		else if (cmd.getName().equalsIgnoreCase("spawn") && sender instanceof Player) {
			// Stops early so that no teleport to a null location is scheduled.
			if (spawn == null) {
				player.sendMessage(ChatColor.RED + "Spawn isnt set yet..");
				return true;
			}
			player.sendMessage(ChatColor.GOLD + "Teleporting in 5 seconds...");
			BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
            // Like /back, this reads the spawn field when the task runs, 5 ticks later.
            scheduler.scheduleSyncDelayedTask(this, new Runnable() {
                public void run() {
                	player.teleport(spawn);
                    player.sendMessage(ChatColor.GOLD + "You have been teleported to spawn");
                }
            }, 5L);
		}
		
		
///////////////////////////////////////////////FLY//////////////////////////////////		
		
		else if (cmd.getName().equalsIgnoreCase("fly") && sender instanceof Player && player.hasPermission("myzx.fly")) {
			// Only changes whether the player may fly; any other argument is ignored.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("enable")) {
			player.setAllowFlight(true);
			player.sendMessage("You can now fly like a bird");
		} else if (args[0].equalsIgnoreCase("disable")) {
			player.sendMessage("You cannot fly like a bird :(");
			player.setAllowFlight(false);
				}
			} 
		}
		
		
		else if (cmd.getName().equalsIgnoreCase("heal") && sender instanceof Player) {
			if (player.hasPermission("myzx.heal")) {
				player.sendMessage(ChatColor.GOLD + "You have been healed!");
				// Sets health to 20.0, the same value named in the "/ 20" label below player
				// names.
				player.setHealth(20.0);
			}
		}
		// Always returns true, so Bukkit never prints a command's usage text, even for unknown
		// arguments or missing permissions.
		return true;
		}
}
