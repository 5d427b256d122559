/*
 * Tests the MyZx plug-in through start(), which builds a Server on the temporary folder and loads
 * the plug-in that plugin.yml on the test class path names. Some tests write config.yml first, so
 * it is read in place of the defaults. The checks cover the join and quit messages, the health
 * board shared by all players, lightning and killer punishment on death, sign colouring, and the
 * myzx, myzxnew and suicide commands.
 */
package me.sammy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainClassTest {
	@TempDir
	File folder;
	Server server;

	Server start() throws Exception {
		server = new Server(folder);
		server.load(getClass().getClassLoader());
		return server;
	}

	/**
	 * Each line must equal a whole log entry, in any order; a failure prints the full log.
	 */
	void assertLogged(String... lines) {
		assertTrue(server.getLog().containsAll(Arrays.asList(lines)), () -> server.getLog().toString());
	}

	@Test
	void enableWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
		start();
		assertLogged("[MyZx] MyZx has been enabled");
		Path config = folder.toPath().resolve("plugins/MyZx/config.yml");
		assertTrue(Files.readAllLines(config).contains("joinmessages: true"));
		// Replacing the file and starting again shows that enable keeps an existing config and
		// that %player% becomes the joining name.
		Files.write(config, "joinmessages: true\nplayerjoin: Hi %player%\n".getBytes());
		assertEquals("Hi alice", start().join("alice").getMessages().get(0));
	}

	@Test
	void joinGivesEveryoneTheHealthBoardAndTheJoinerTheMessage() throws Exception {
		Player alice = start().join("alice");
		Player bob = server.join("bob");
		assertSame(alice.getScoreboard(), bob.getScoreboard());
		assertEquals("[showhealth (health) BELOW_NAME \"/ 20\"]", bob.getScoreboard().toString());
		assertEquals("§eWelcome to Server, bob!", bob.getMessages().get(0));
	}

	@Test
	void deathStrikesLightningAndTheKillerOfAnOpBurns() throws Exception {
		Player alice = start().join("alice");
		Player bob = server.join("bob");
		bob.setOp(true);
		// carol is not an op, so alice gets no fire; the strike lands at carol's untouched spot, 0
		// 64 0.
		server.join("carol").damage(20, alice);
		assertEquals(0, alice.getFireTicks());
		// A death with no killer comes first; a handler failing on that null killer would leave a
		// "Could not pass" line, the prefix Bukkit logs when an event handler throws.
		bob.damage(20, null);
		bob.respawn();
		bob.damage(20, alice);
		// Killing the op bob sets alice burning for 500 ticks.
		assertEquals(500, alice.getFireTicks());
		assertTrue(alice.getMessages().contains("You we're punished for killing a player with op/permission myzx.punishkiller"));
		assertLogged("[Broadcast] §ccarol died on Server", "Lightning strikes at 0.0 64.0 0.0",
				"[Broadcast] §6A lighting was striked on where carol died!");
		assertFalse(server.getLog().stream().anyMatch(line -> line.startsWith("Could not pass")));
	}

	@Test
	void withFireOffTheKillerOfAnOpIsStruckByLightning() throws Exception {
		File config = new File(folder, "plugins/MyZx/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "punishfirekiller: false\nlightingkiller: true\n".getBytes());
		Player alice = start().join("alice");
		Player bob = server.join("bob");
		bob.setOp(true);
		// Moving alice away from bob's spot makes the 9 9 9 strike prove that the lightning hits
		// the killer.
		alice.teleport(new Location(9, 9, 9));
		bob.damage(20, null);
		bob.respawn();
		bob.damage(20, alice);
		assertEquals(0, alice.getFireTicks());
		assertLogged("Lightning strikes at 9.0 9.0 9.0");
		assertFalse(server.getLog().stream().anyMatch(line -> line.startsWith("Could not pass")));
	}

	@Test
	void quitSetsTheQuitMessage() throws Exception {
		start().quit(server.join("alice"));
		assertLogged("[Broadcast] §ealice left Server");
	}

	@Test
	void holdersColourEverySignLineWithAnAmpersand() throws Exception {
		Player alice = start().join("alice");
		String[] lines = { "plain", "&a1 &b2", "&c3", "&d4" };
		assertArrayEquals(lines, alice.changeSign(lines.clone()));
		alice.addPermission("myzx.colorsign");
		assertArrayEquals(new String[] { "plain", "§a1 §b2", "§c3", "§d4" }, alice.changeSign(lines));
	}

	@Test
	void myzxAnswersPlayersWithTheVersion() throws Exception {
		start().join("alice").chat("/myzx");
		server.dispatchCommand(server.getConsoleSender(), "myzx");
		// The console gets the command's usage with <command> replaced by myzx, which
		// Server.dispatchCommand sends when onCommand returns false.
		assertLogged("alice <- §cMyzX [Version: 1.0.2.1 BETA ]", "console <- /myzx");
	}

	@Test
	void myzxnewShowsTheChangelogToTheConsole() throws Exception {
		start().dispatchCommand(server.getConsoleSender(), "myzxnew");
		assertLogged("console <- 1.0.2.1 BETA", "console <- Health below player");
	}

	@Test
	void suicideKillsThePlayer() throws Exception {
		Player alice = start().join("alice");
		alice.chat("/suicide");
		assertEquals(0, alice.getHealth());
		assertLogged("[Broadcast] §calice died on Server", "alice <- §cYou killed yourself");
	}
}
