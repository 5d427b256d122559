/*
 * Tests an experience plug-in loaded before each test, with alice joined at level 3 and half a bar
 * so the /XP and /NextLvLXP answers are fixed numbers. It checks the greeting, both answers, /lib,
 * and that the config is saved.
 */
package me.sammy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainClassTest {
	@TempDir
	File folder;
	Server server;
	Player alice;

	@BeforeEach
	void load() throws Exception {
		server = new Server(folder);
		server.load(getClass().getClassLoader());
		alice = server.join("alice");
		alice.setLevel(3);
		alice.setExp(0.5f);
	}

	@Test
	void enableAndDisableSaveTheConfig() {
		File config = new File(folder, "plugins/XP/config.yml");
		// Deleting the file before stop shows that disable writes it again.
		assertTrue(config.delete());
		server.stop();
		assertTrue(config.isFile());
	}

	@Test
	void joinGreetsThePlayer() {
		assertEquals("§bWelcome alice! Use /XP and /NextLvLXP to see your experience.", alice.getMessages().get(0));
	}

	@Test
	void xpShowsTheTotalExperience() {
		alice.chat("/XP");
		assertTrue(alice.getMessages().contains("§bTotal XP: 34"));
	}

	@Test
	void nextLvLXPShowsTheExperienceToTheNextLevel() {
		alice.chat("/NextLvLXP");
		assertTrue(alice.getMessages().contains("§bExperince need to next level is: 13"));
	}

	@Test
	void libShowsTheLibraryLine() {
		alice.chat("/lib");
		assertTrue(alice.getMessages().contains("Library made with Java no Maven :)"));
	}

	@Test
	void theConsoleGetsTheUsage() {
		// The console gets the usage line, so xp gives no experience answer to non-players.
		server.dispatchCommand(server.getConsoleSender(), "xp");
		assertTrue(server.getLog().contains("console <- /xp"));
	}
}
