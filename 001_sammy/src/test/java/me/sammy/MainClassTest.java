/*
 * Tests a hardcore plug-in that is loaded fresh into a temporary server folder before each test.
 * It writes its config on enable and says goodbye on disable. Only holders of hardcore.break may
 * break blocks, and a player who respawns is banned unless an op. A chat message made of the
 * listed word alone, in any case, kicks the player, while the same word inside a longer message
 * passes.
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
	void enableWritesTheConfigAndDisableSaysGoodbye() {
		assertTrue(new File(folder, "plugins/Hardcore/config.yml").isFile());
		server.stop();
		assertTrue(server.getLog().contains("[Hardcore] Goodbye and thank you!"));
	}

	@Test
	void onlyHoldersBreakBlocks() {
		Player alice = server.join("alice");
		assertFalse(alice.breakBlock());
		assertTrue(alice.getMessages().contains("§c[Hardcore] You cannot break blocks"));
		alice.addPermission("hardcore.break");
		assertTrue(alice.breakBlock());
	}

	@Test
	void respawnBansAllButOps() {
		Player alice = server.join("alice");
		Player bob = server.join("bob");
		bob.setOp(true);
		alice.respawn();
		bob.respawn();
		assertFalse(alice.isOnline());
		// Server.join returns null for a banned name, so this null proves the ban took hold.
		assertNull(server.join("alice"));
		assertTrue(bob.isOnline());
		assertTrue(bob.getMessages().contains("§c[HardCore] Cannot ban! You are Operator!"));
	}

	@Test
	void theWholeWordAloneIsKicked() {
		Player alice = server.join("alice");
		alice.chat("fuck off");
		alice.chat("FuCk");
		assertTrue(server.getLog().contains("[Broadcast] <alice> fuck off"));
		assertFalse(server.getLog().contains("[Broadcast] <alice> FuCk"));
		assertFalse(alice.isOnline());
	}
}
