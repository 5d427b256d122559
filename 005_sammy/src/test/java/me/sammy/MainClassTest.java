/*
 * Checks the AntiPvP enable lines. A hit of 5 from alice leaves bob at 20 and warns alice, while a
 * fall of 5 with no attacker takes bob to 15.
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

	@BeforeEach
	void load() throws Exception {
		server = new Server(folder);
		server.load(getClass().getClassLoader());
	}

	@Test
	void enableSaysItIsWorking() {
		assertTrue(server.getLog().contains("[AntiPvP] AntiPvP has been enabled"));
		assertTrue(server.getLog().contains("[AntiPvP] AntiPvP is working"));
	}

	@Test
	void playersCannotHurtPlayersButFallsStillHurt() {
		Player alice = server.join("alice");
		Player bob = server.join("bob");
		bob.damage(5, alice);
		assertEquals(20, bob.getHealth());
		assertTrue(alice.getMessages().contains("§c[AntiPvP] You cannot hurt other players"));
		bob.damage(5, null);
		assertEquals(15, bob.getHealth());
	}
}
