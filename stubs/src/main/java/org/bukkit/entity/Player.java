// Stand-in for Bukkit's Player: keeps what happens to one online player, prints each change, and
// fires the events that the player's chat, hits, falls, deaths, respawns, blocks and signs cause.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements Entity, CommandSender {
	private final Server server;
	private final String name;
	private final boolean playedBefore;
	private final List<String> messages = new ArrayList<String>();
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private boolean allowFlight;
	private double health = 20;
	private int fireTicks;
	private int level;
	private float exp;
	private Location location = new Location(0, 64, 0);
	private Player killer;
	private Scoreboard scoreboard;
	private ItemStack itemInHand;

	public Player(Server server, String name, boolean playedBefore) {
		this.server = server;
		this.name = name;
		this.playedBefore = playedBefore;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print(name + " <- " + message);
	}

	/** Every message this player received, broadcasts included. */
	public List<String> getMessages() {
		return messages;
	}

	/** Ops are kept by name, as a server's ops list is. */
	public boolean isOp() {
		return server.getOps().contains(name.toLowerCase());
	}

	public void setOp(boolean op) {
		if (op) {
			server.getOps().add(name.toLowerCase());
		} else {
			server.getOps().remove(name.toLowerCase());
		}
		server.print(name + (op ? " is op" : " is no longer op"));
	}

	public void addPermission(String permission) {
		permissions.add(permission);
		server.print(name + " has " + permission);
	}

	public boolean hasPermission(String permission) {
		return isOp() || permissions.contains(permission);
	}

	/** A line starting with "/" is a command; anything else is broadcast unless a handler cancels it. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			server.dispatchCommand(this, message.substring(1));
		} else if (server.getPluginManager().callEvent(new PlayerChatEvent(this, message))) {
			server.broadcastMessage("<" + name + "> " + message);
		}
	}

	public void kickPlayer(String message) {
		server.print(name + " is kicked: " + message);
		server.quit(this);
	}

	public void setBanned(boolean banned) {
		if (banned) {
			server.getBanned().add(name.toLowerCase());
		} else {
			server.getBanned().remove(name.toLowerCase());
		}
		server.print(name + (banned ? " is banned" : " is no longer banned"));
	}

	public double getHealth() {
		return health;
	}

	/** Health 0 or less on a living player is a death. */
	public void setHealth(double health) {
		boolean dies = this.health > 0 && health <= 0;
		this.health = health;
		server.print(name + "'s health: " + health);
		if (dies) {
			PlayerDeathEvent event = new PlayerDeathEvent(this, name + " died");
			server.getPluginManager().callEvent(event);
			if (event.getDeathMessage() != null) {
				server.broadcastMessage(event.getDeathMessage());
			}
		}
	}

	/** The player whose hit is killing this one, while the death is handled; else null. */
	public Player getKiller() {
		return killer;
	}

	/** A hit from the attacker, or a fall when the attacker is null. */
	public void damage(double amount, Player attacker) {
		EntityDamageEvent event = attacker == null
				? new EntityDamageEvent(this, EntityDamageEvent.DamageCause.FALL, amount)
				: new EntityDamageByEntityEvent(attacker, this, amount);
		if (server.getPluginManager().callEvent(event)) {
			killer = attacker;
			setHealth(Math.max(0, health - event.getDamage()));
			killer = null;
		}
	}

	public void respawn() {
		setHealth(20);
		server.getPluginManager().callEvent(new PlayerRespawnEvent(this));
	}

	public boolean breakBlock() {
		boolean broken = server.getPluginManager().callEvent(new BlockBreakEvent(this));
		if (broken) {
			server.print(name + " broke a block");
		}
		return broken;
	}

	/** Writes the four lines on a sign; returns them as the handlers leave them. */
	public String[] changeSign(String[] lines) {
		SignChangeEvent event = new SignChangeEvent(this, lines);
		server.getPluginManager().callEvent(event);
		server.print(name + "'s sign: " + String.join("|", event.getLines()));
		return event.getLines();
	}

	public World getWorld() {
		return server.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		server.print(name + " is at " + location.toString());
		return true;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		fireTicks = ticks;
		server.print(name + " is on fire for " + ticks + " ticks");
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
		server.print(name + "'s scoreboard: " + scoreboard);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
		server.print(name + " cannot see " + player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
		server.print(name + " can see " + player.getName());
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		server.print(name + (flight ? " may fly" : " may not fly"));
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
		server.print(name + " holds " + item);
	}

	public void setLevel(int level) {
		this.level = level;
		server.print(name + "'s level: " + level);
	}

	/** The progress towards the next level, from 0 to 1. */
	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
		server.print(name + "'s progress to the next level: " + exp);
	}

	public int getExpToLevel() {
		return expToLevel(level);
	}

	/** The experience of the levels reached, and of the progress towards the next one. */
	public int getTotalExperience() {
		int total = Math.round(exp * getExpToLevel());
		for (int reached = 0; reached < level; reached++) {
			total += expToLevel(reached);
		}
		return total;
	}

	private static int expToLevel(int level) {
		return level <= 15 ? 2 * level + 7 : level <= 30 ? 5 * level - 38 : 9 * level - 158;
	}
}
