/*
 * Runs a Bukkit plugin that rewrites join, quit and death messages from config templates, shows
 * health under player names, punishes players who kill operators, colors sign text and answers a
 * few chat commands. onEnable writes the default config if it is absent and registers one
 * anonymous listener that holds every event handler, while onCommand dispatches on the command
 * name. Each handler rereads its settings from getConfig when its event fires, so config values
 * are never cached here. All templates share one substitution: & becomes §, then %player% and
 * %server% are filled in.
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

@SuppressWarnings("deprecation")
public class MainClass extends JavaPlugin {
    /**
     * Header tag shown by MyzXNew; the trailing RESET stops its red from carrying into the text
     * that follows it.
     */
    String prefix = ChatColor.RED + "[ " + ChatColor.BLACK + "MyZx" + ChatColor.RED + " ]" + ChatColor.RESET;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // One anonymous listener holds every handler below, and registering it with this plugin
        // ties its events to the plugin's lifetime.
        this.getServer().getPluginManager().registerEvents(new Listener() {

            @EventHandler
            public void playerJoin(PlayerJoinEvent event){
                Boolean joinmessages = getConfig().getBoolean("joinmessages");
                ScoreboardManager manager = Bukkit.getScoreboardManager();
                // A fresh scoreboard is built on every join and given to each online player,
                // replacing whatever board they had. The "health" criterion keeps each player's
                // score equal to their health, shown below their name.
                Scoreboard board = manager.getNewScoreboard();
                Objective objective = board.registerNewObjective("showhealth", "health"); //Name this whatever you want
                objective.setDisplaySlot(DisplaySlot.BELOW_NAME); //Change the display slot as you wish
                objective.setDisplayName("/ 20"); //Change the prefix next to the health (should be ' / 20' to mimic default
                for(Player online : Bukkit.getOnlinePlayers()) {
                    online.setScoreboard(board);
                    online.setHealth(online.getHealth()); //This is a trick to make the health scoreboard update for existing players
                }

               Player player = event.getPlayer();
                // Returning players get the playerjoin line and the broadcastjoin broadcast;
                // first-time players get newplayerjoin and newbroadcastjoin. With joinmessages
                // false neither branch runs and the default join message stays.
                if(joinmessages && player.hasPlayedBefore()) {
                    // & is swapped before the placeholders, so an & inside a display name never
                    // becomes a color code. Example: "&e%player% joined" for Bob gives "§eBob
                    // joined".
                    Bukkit.broadcastMessage(getConfig().getString("broadcastjoin").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
                    event.setJoinMessage(getConfig().getString("playerjoin").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
                } else if(joinmessages && !player.hasPlayedBefore()){
                    event.setJoinMessage(getConfig().getString("newplayerjoin").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
                    Bukkit.broadcastMessage(getConfig().getString("newbroadcastjoin").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
                }

            }

            @EventHandler
            public void playerDeath(PlayerDeathEvent event){
                Boolean deathmessages = getConfig().getBoolean("deathmessages");
                Boolean deathkick = getConfig().getBoolean("deathkick");
                Boolean opdeathpunish = getConfig().getBoolean("opdeathpunish");
                Boolean punishfirekiller = getConfig().getBoolean("punishfirekiller");
                // When deathkick is true, both the custom death message and the lightning are
                // skipped, even if deathmessages is on.
                if (deathmessages && !(deathkick)){
                    Player player = event.getEntity();
                    event.setDeathMessage(getConfig().getString("deathmessage").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
                    player.getWorld().strikeLightning(player.getLocation());
                    Bukkit.broadcastMessage(ChatColor.GOLD + "A lighting was striked on where " + player.getDisplayName() + " died!");

                }
                // opdeathpunish must be true for any punishment to run; punishfirekiller then picks
                // fire, else lightingkiller picks lightning.
                if(opdeathpunish) {
                    Player victim = event.getEntity();
                    // The victim must be an operator or hold myzx.punishkiller for anything to
                    // happen. An op victim with punishfirekiller false takes this branch, and
                    // lightning hits the killer only if lightingkiller is on and a killing player
                    // exists. An op victim with punishfirekiller true fails this test and the else
                    // branch burns the killer. A victim with neither op nor the permission enters
                    // here, fails the inner check, and nothing happens.
                    if ((!victim.isOp() && (!victim.hasPermission("myzx.punishkiller"))) || !punishfirekiller) {
                        if ((victim.isOp() || victim.hasPermission("myzx.punishkiller")) && !(punishfirekiller) && getConfig().getBoolean("lightingkiller") && victim.getKiller() != null) {
                            event.getEntity().getKiller().getWorld().strikeLightning(victim.getKiller().getLocation());
                            victim.getKiller().sendMessage("You we're punished for killing a player with op/permission myzx.punishkiller");
                        }
                    } else if (event.getEntity().getKiller() != null) {
                        // 500 ticks of burning, about 25 seconds at the normal 20 ticks per
                        // second.
                        event.getEntity().getKiller().setFireTicks(500);
                        event.getEntity().getKiller().sendMessage("You we're punished for killing a player with op/permission myzx.punishkiller");
                    }
                }

            }

            @EventHandler
            public void playerLeave(PlayerQuitEvent e){
                // quitmessage decides whether the "quitmessages" template replaces the default
                // quit line.
                Boolean quitmessage = getConfig().getBoolean("quitmessage");
                if (quitmessage){
                    Player player = e.getPlayer();
                    e.setQuitMessage(getConfig().getString("quitmessages").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%server%", Bukkit.getServerName()));
                }
            }
            @EventHandler
            public void onSignChangeColor(SignChangeEvent event){
                Player player = event.getPlayer();
                // Each of the four sign lines is converted on its own. & has no special meaning in
                // a regex, so replaceAll swaps every occurrence literally. Without the permission,
                // the text stays as typed.
                if(event.getLine(0).contains("&") && player.hasPermission("myzx.colorsign")){
                    event.setLine(0, event.getLine(0).replaceAll("&", "§"));
                }
                if(event.getLine(1).contains("&") && player.hasPermission("myzx.colorsign")){
                    event.setLine(1, event.getLine(1).replaceAll("&", "§"));
                }
                if(event.getLine(2).contains("&") && player.hasPermission("myzx.colorsign")){
                    event.setLine(2, event.getLine(2).replaceAll("&", "§"));
                }
                if(event.getLine(3).contains("&") && player.hasPermission("myzx.colorsign")){
                    event.setLine(3, event.getLine(3).replaceAll("&", "§"));
                }
            }
        }, this);
   	getLogger().info("MyZx has been enabled");
    }

    @Override
   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    // Console senders fail this check and fall through. No later branch matches "myzx", so they
    // reach return false.
    if(cmd.getName().equalsIgnoreCase("myzx") && sender instanceof Player){
        String version = "1.2";
        Player player = (Player) sender;
        player.sendMessage(ChatColor.RED + "MyzX [Version: " + version + " ]");
	return true;
       }
    // Prints the changelog to any sender, console included.
    if(cmd.getName().equalsIgnoreCase("MyzXNew")){
        sender.sendMessage("---- " + prefix +" ----");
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
        return true;

	}else if(cmd.getName().equalsIgnoreCase("suicide") && sender instanceof Player){
	Player player = (Player) sender;
	// Setting health to 0 kills the player, which fires the death handler above like any other
	// death.
	player.setHealth(0D);
	player.sendMessage(getConfig().getString("suicidemessage").replace("&", "§"));
	return true;

    } else if (cmd.getName().equalsIgnoreCase("trolljoin") && sender instanceof Player){
        Player player = (Player) sender;
        // Without the permission, the reply mimics an unknown command. Both paths return true, so
        // Bukkit treats the command as handled.
        if (player.hasPermission("myzx.fakejoin")) {
            // Broadcasts the playerjoin template with the configured trollname in place of
            // %player%, announcing a join that no real player made.
            Bukkit.broadcastMessage(getConfig().getString("playerjoin").replace("&", "§").replace("%player%", getConfig().getString("trollname")).replace("%server%", Bukkit.getServerName()));
        } else if(!player.hasPermission("myzx.fakejoin")){
            player.sendMessage("This command doesnt exist!");
        }
        return true;
    }
        // Reached for any unmatched command or non-player sender, telling Bukkit the command was
        // not handled.
        return false;
    }
}
