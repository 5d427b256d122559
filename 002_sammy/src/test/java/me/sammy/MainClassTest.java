/*
 * Checks that the chat filter masks each listed word as red stars followed by white and keeps
 * punctuation such as the comma. Clean messages pass unchanged, and the sender is warned exactly
 * twice across the two messages.
 */
package me.sammy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainClassTest {
	@TempDir
	File folder;

	@Test
	void listedWordsAreMaskedAndCleanMessagesPass() throws Exception {
		Server server = new Server(folder);
		server.load(getClass().getClassLoader());
		Player alice = server.join("alice");
		alice.chat("Hello There");
		alice.chat("Shit, a NOOB");
		assertTrue(server.getLog().contains("[Broadcast] <alice> Hello There"));
		assertTrue(server.getLog().contains("[Broadcast] <alice> §c****§f, a §c****§f"));
		assertFalse(server.getLog().contains("[Broadcast] <alice> Shit, a NOOB"));
		assertEquals(2, alice.getMessages().stream().filter("§c[AntiBadWords] You cannot say that word!"::equals).count());
	}
}
