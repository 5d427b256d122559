// Stand-in for Bukkit's Server: loads plug-ins from their plugin.yml, keeps the online players and
// the ban list, dispatches commands, and prints one line for each effect (kept in getLog()).
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final List<String> log = new ArrayList<String>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Set<String> played = new HashSet<String>();
	private final Set<String> banned = new HashSet<String>();
	private final Set<String> ops = new HashSet<String>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler(this);
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final World world = new World(this);
	private final CommandSender console = message -> print("console <- " + message);

	/** A server whose plug-ins keep their data in plugins/ under the folder. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line);
	}

	public List<String> getLog() {
		return log;
	}

	/** Loads and enables the plug-in whose plugin.yml the class loader holds. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = description.get("name").toString();
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main").toString()).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, name, loader, new File(folder, "plugins/" + name));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				Object usage = command.getValue() == null ? null : command.getValue().get("usage");
				commands.put(command.getKey().toLowerCase(),
						new Command(command.getKey(), usage == null ? "/<command>" : usage.toString(), plugin));
			}
		}
		plugins.add(plugin);
		print("Enabling " + name + " v" + description.get("version"));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			print("Disabling " + plugin.getName());
			plugin.onDisable();
		}
	}

	/** The player, online before PlayerJoinEvent fires; null when the name is banned. */
	public Player join(String name) {
		if (banned.contains(name.toLowerCase())) {
			print(name + " cannot join: banned");
			return null;
		}
		Player player = new Player(this, name, !played.add(name.toLowerCase()));
		online.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
		online.remove(player.getName().toLowerCase());
	}

	/** Runs "name args" for the sender; sends the command's usage when the plug-in returns false. */
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			if (!command.getPlugin().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			print("Unhandled exception executing /" + line + ": " + e);
		}
	}

	/** A server-list ping: the motd as the handlers leave it. */
	public String ping() {
		ServerListPingEvent event = new ServerListPingEvent(System.getProperty("server.motd", "A Bukkit server"));
		pluginManager.callEvent(event);
		print("Server list motd: " + event.getMotd());
		return event.getMotd();
	}

	/**
	 * Adds the line to every online player and returns nothing, unlike Bukkit, whose
	 * broadcastMessage returns the recipient count and reaches only holders of
	 * bukkit.broadcast.user.
	 */
	public void broadcastMessage(String message) {
		for (Player player : online.values()) {
			player.getMessages().add(message);
		}
		print("[Broadcast] " + message);
	}

	/**
	 * Returns a new copy on each call, unlike Bukkit, which returns a reused view of the online
	 * players.
	 */
	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(online.values());
	}

	/**
	 * Matches the full name only, ignoring case, unlike Bukkit's getPlayer, which also matches by
	 * name prefix.
	 */
	public Player getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	public Set<String> getBanned() {
		return banned;
	}

	public Set<String> getOps() {
		return ops;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public String getServerName() {
		return System.getProperty("server.name", "Server");
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public World getWorld() {
		return world;
	}
}
