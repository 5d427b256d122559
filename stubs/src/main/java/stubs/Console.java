// The stand-in server's console: loads the plug-in jars named on the command line, then reads lines
// from standard input, each standing for what a real server's players and console do.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Each line is split into at most three parts: the action, a second word that is usually a
 * player's name and is looked up before the action runs, and the rest; a RuntimeException from a
 * line is printed and reading goes on, and a "stop" line or end of input stops the server.
 */
public class Console {
	public static void main(String[] jars) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		for (String jar : jars) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Console.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				run(server, line.trim().split(" ", 3));
			} catch (RuntimeException e) {
				System.out.println("Cannot do \"" + line + "\" (is the player online?): " + e);
			}
		}
		server.stop();
	}

	private static void run(Server server, String[] line) {
		Player player = line.length > 1 ? server.getPlayer(line[1]) : null;
		String[] rest = line.length > 2 ? line[2].split(" ") : new String[0];
		switch (line[0]) {
		case "join":
			server.join(line[1]);
			break;
		case "quit":
			server.quit(player);
			break;
		case "op":
			player.setOp(true);
			break;
		case "perm":
			player.addPermission(line[2]);
			break;
		case "chat":
			player.chat(line[2]);
			break;
		case "console":
			server.dispatchCommand(server.getConsoleSender(), String.join(" ", line).substring(8).replaceFirst("^/", ""));
			break;
		case "break":
			player.breakBlock();
			break;
		case "sign":
			player.changeSign(Arrays.copyOf((line[2] + "|||").split("\\|", -1), 4));
			break;
		case "hit":
			server.getPlayer(rest[0]).damage(Double.parseDouble(rest[1]), player);
			break;
		case "fall":
			player.damage(Double.parseDouble(line[2]), null);
			break;
		case "respawn":
			player.respawn();
			break;
		case "move":
			player.teleport(new Location(Double.parseDouble(rest[0]), Double.parseDouble(rest[1]), Double.parseDouble(rest[2])));
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(line[2].toUpperCase()), 1));
			break;
		case "exp":
			player.setLevel(Integer.parseInt(rest[0]));
			player.setExp(Float.parseFloat(rest[1]));
			break;
		case "ping":
			server.ping();
			break;
		case "wait":
			server.getScheduler().tick(Long.parseLong(line[1]));
			break;
		default:
			System.out.println("Lines: join, quit, op, perm, chat, console, break, sign, hit, fall, respawn, move, hold,"
					+ " exp, ping, wait, stop");
		}
	}
}
