/*
 * Tests the MyZx plug-in's commands and listeners. start() writes the given lines as config.yml,
 * loads the plug-in on a fresh Server and joins alice then bob, so each test begins with two
 * online players who hold no permissions. Damage is dealt through Player.damage with an attacker,
 * or with null for a fall. Delayed teleports happen only when the test ticks the scheduler.
 */
package me.sammy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainClassTest {
	@TempDir
	File folder;
	Server server;
	Player alice;
	Player bob;

	/** Loads the part with these config lines written over the defaults, and joins alice and bob. */
	void start(String config) throws Exception {
		File file = new File(folder, "plugins/MyZx/config.yml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), config.getBytes());
		server = new Server(folder);
		server.load(getClass().getClassLoader());
		alice = server.join("alice");
		bob = server.join("bob");
	}

	void assertLogged(String... lines) {
		assertTrue(server.getLog().containsAll(Arrays.asList(lines)), () -> server.getLog().toString());
	}

	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		// The Server is built directly with no config written, so the file must come from the
		// plug-in's enable.
		server = new Server(folder);
		server.load(getClass().getClassLoader());
		assertTrue(new File(folder, "plugins/MyZx/config.yml").isFile());
		assertLogged("[MyZx] MyZx has been enabled");
	}

	@Test
	void pingShowsTheMotd() throws Exception {
		start("");
		// The expected motd holds Server, the name getServerName gives when the server.name
		// property is unset.
		assertEquals("§aServer: welcome!", server.ping());
	}

	@Test
	void joinGivesTheHealthBoardAndTellsNewPlayersFromReturningOnes() throws Exception {
		start("");
		assertSame(alice.getScoreboard(), bob.getScoreboard());
		assertEquals("[showhealth (health) BELOW_NAME \"/ 20\"]", bob.getScoreboard().toString());
		assertLogged("[Broadcast] §abob joined Server for the first time", "[Broadcast] §aWelcome to Server, bob!");
		assertFalse(server.getLog().contains("[Broadcast] §eWelcome back, bob!"));
		server.quit(bob);
		server.join("bob");
		assertLogged("[Broadcast] §ebob joined Server", "[Broadcast] §eWelcome back, bob!");
	}

	@Test
	void joinTeleportsToTheSpawnOnceSet() throws Exception {
		start("jointeleportspawn: true");
		alice.setOp(true);
		// Both players joined with no spawn set, before alice became an op. bob's first message is
		// the generic error, while alice, rejoining as an op, is told the spawn is unset.
		assertEquals(Arrays.asList("§cUnknown error while teleporting to spawn"), bob.getMessages().subList(0, 1));
		server.quit(alice);
		assertTrue(server.join("alice").getMessages().contains("§cSpawn isnt set yet.."));
		server.getPlayer("alice").teleport(new Location(1, 2, 3));
		server.getPlayer("alice").chat("/setspawn");
		// After /setspawn at 1 2 3, a newly joining player is placed there.
		assertEquals("1.0 2.0 3.0", server.join("carol").getLocation().toString());
	}

	@Test
	void deathRecordsBackAndTheKillerOfAnOpBurns() throws Exception {
		start("");
		bob.setOp(true);
		alice.addPermission("myzx.back");
		bob.teleport(new Location(5, 6, 7));
		// bob is an op standing at 5 6 7, so alice burns and the strike lands where bob died.
		bob.damage(20, alice);
		assertEquals(500, alice.getFireTicks());
		assertLogged("[Broadcast] §cbob died on Server", "Lightning strikes at 5.0 6.0 7.0",
				"[Broadcast] §6A lighting was striked on where bob died!");
		alice.chat("/back");
		// /back moves alice to the spot where bob died, and only after five scheduler ticks.
		server.getScheduler().tick(5);
		assertEquals("5.0 6.0 7.0", alice.getLocation().toString());
	}

	@Test
	void withFireOffTheKillerOfAnOpIsStruckByLightning() throws Exception {
		start("punishfirekiller: false\nlightingkiller: true");
		bob.setOp(true);
		alice.teleport(new Location(9, 9, 9));
		bob.damage(20, alice);
		assertEquals(0, alice.getFireTicks());
		assertLogged("Lightning strikes at 9.0 9.0 9.0");
	}

	@Test
	void jellylegsCancelsFallsOfHoldersOnly() throws Exception {
		start("");
		alice.addPermission("myzx.jelly");
		alice.chat("/jellylegs enable");
		// alice's fall of 5 is cancelled while bob's goes through; after disable, the same fall
		// takes alice to 15.
		alice.damage(5, null);
		bob.damage(5, null);
		assertEquals(20, alice.getHealth());
		assertEquals(15, bob.getHealth());
		alice.chat("/jellylegs disable");
		alice.damage(5, null);
		assertEquals(15, alice.getHealth());
	}

	@Test
	void godCancelsAllDamageToPlayersEvenWithJellylegsOff() throws Exception {
		start("");
		alice.addPermission("myzx.god");
		alice.addPermission("myzx.jelly");
		alice.chat("/god enable");
		alice.chat("/jellylegs disable");
		// While alice's god mode is on, neither bob's hit from alice nor alice's fall hurts; once
		// it is off, bob's fall of 5 lands.
		bob.damage(5, alice);
		alice.damage(5, null);
		assertEquals(20, bob.getHealth());
		assertEquals(20, alice.getHealth());
		alice.chat("/god disable");
		bob.damage(5, null);
		assertEquals(15, bob.getHealth());
	}

	@Test
	void damageincreaseMultipliesHitsByPlayers() throws Exception {
		start("damageincrease: true\ndamage: 3");
		alice.setItemInHand(new ItemStack(Material.GOLD_SWORD, 1));
		// Worked: a hit of 2 with damage: 3 costs 6 health, 20 to 14, not the 5 a gold sword deals
		// by default.
		bob.damage(2, alice);
		assertEquals(14, bob.getHealth());
	}

	@Test
	void aSwordDealsItsConfiguredDamage() throws Exception {
		start("");
		int[] damage = { 4, 6, 7, 5, 8 };
		// Each sword's ordinal indexes damage: wood 4, stone 6, iron 7, gold 5, diamond 8. bob is
		// reset to 20 before each hit.
		for (Material sword : Material.values()) {
			bob.setHealth(20);
			alice.setItemInHand(new ItemStack(sword, 1));
			bob.damage(1, alice);
			assertEquals(20 - damage[sword.ordinal()], bob.getHealth(), sword.toString());
		}
		// bob holds nothing, so his hit of 1 keeps its raw value and leaves alice at 19.
		alice.damage(1, bob);
		assertEquals(19, alice.getHealth());
	}

	@Test
	void quitSetsTheMessageAndLeavesTheVanishedList() throws Exception {
		start("");
		alice.addPermission("myzx.vanish");
		alice.chat("/vanish");
		server.quit(alice);
		assertLogged("[Broadcast] §ealice left Server");
		// A newcomer seeing alice after she quit shows that quitting cleared her vanish.
		assertTrue(server.join("carol").canSee(alice));
	}

	@Test
	void holdersColourCodesOnAllFourSignLines() throws Exception {
		start("");
		String[] lines = { "&aA", "&&b", "&z", "x&r" };
		assertArrayEquals(lines, bob.changeSign(lines.clone()));
		alice.addPermission("myzx.colorsign");
		// Only an ampersand followed by a colour code changes. In &&b only the second pair
		// converts, &z stays because z is no code, and x&r becomes x§r.
		assertArrayEquals(new String[] { "§aA", "&§b", "&z", "x§r" }, alice.changeSign(lines));
	}

	@Test
	void opsAndHoldersChatInColour() throws Exception {
		start("");
		bob.chat("&bplain");
		alice.addPermission("myzx.colorchat");
		alice.chat("&ahi");
		// bob, neither op nor holder, keeps the raw ampersand.
		assertLogged("[Broadcast] <bob> &bplain", "[Broadcast] <alice> §ahi");
		assertFalse(server.getLog().contains("[Broadcast] <alice> &ahi"));
	}

	@Test
	void myzxShowsTheVersion() throws Exception {
		start("");
		alice.chat("/myzx");
		assertLogged("alice <- §cMyzX [Version: 1.2.4 ]");
	}

	@Test
	void myzxnewShowsPageTwoOnlyWhenAsked() throws Exception {
		start("");
		alice.chat("/myzxnew");
		assertLogged("alice <- Please do /myzxnew 2 for next update list");
		// Page one only points to page two; the heal entry appears on /myzxnew 2, for players and
		// the console alike.
		assertFalse(alice.getMessages().contains("Added heal"));
		alice.chat("/myzxnew 2");
		server.dispatchCommand(server.getConsoleSender(), "myzxnew 2");
		assertLogged("alice <- Added heal", "console <- Added heal");
	}

	@Test
	void suicideKillsThePlayer() throws Exception {
		start("");
		alice.chat("/suicide");
		assertEquals(0, alice.getHealth());
		assertLogged("[Broadcast] §calice died on Server", "alice <- §cYou killed yourself");
	}

	@Test
	void trolljoinFakesAJoinForHoldersOnly() throws Exception {
		start("");
		alice.chat("/trolljoin");
		assertLogged("alice <- This command doesnt exist");
		alice.addPermission("myzx.fakejoin");
		alice.chat("/trolljoin");
		assertLogged("[Broadcast] §eSteve joined Server");
	}

	@Test
	void lightningStrikesWhereTheHolderStands() throws Exception {
		start("");
		alice.addPermission("myzx.lightning");
		alice.teleport(new Location(1, 2, 3));
		alice.chat("/lightning");
		assertLogged("Lightning strikes at 1.0 2.0 3.0");
	}

	@Test
	void vanishHidesThenShows() throws Exception {
		start("");
		alice.addPermission("myzx.vanish");
		alice.chat("/vanish");
		assertFalse(bob.canSee(alice));
		// alice is also hidden from a player who joins while she is vanished.
		assertFalse(server.join("carol").canSee(alice));
		alice.chat("/vanish");
		assertTrue(bob.canSee(alice));
		assertTrue(server.getPlayer("carol").canSee(alice));
	}

	@Test
	void backNeedsADeath() throws Exception {
		start("");
		alice.addPermission("myzx.back");
		alice.chat("/back");
		assertLogged("alice <- §cYou havent died yet :/");
	}

	@Test
	void msgReachesAnOnlinePlayer() throws Exception {
		start("");
		alice.chat("/w bob hello");
		// /w and /msg both send private messages; carol never joined, so the second fails.
		alice.chat("/msg carol hello");
		assertLogged("alice <- §7[me -> bob] hello", "bob <- §7[alice -> me] hello",
				"alice <- §cFailed to send message to player! Player is offline");
	}

	@Test
	void spawnTeleportsFiveTicksLater() throws Exception {
		start("");
		alice.addPermission("myzx.setspawn");
		alice.teleport(new Location(1, 2, 3));
		alice.chat("/setspawn");
		bob.chat("/spawn");
		// After four ticks bob is still at the starting spot 0 64 0; the fifth tick moves him to
		// the spawn.
		server.getScheduler().tick(4);
		assertEquals("0.0 64.0 0.0", bob.getLocation().toString());
		server.getScheduler().tick(1);
		assertEquals("1.0 2.0 3.0", bob.getLocation().toString());
	}

	@Test
	void flyIsAllowedThenNot() throws Exception {
		start("");
		alice.addPermission("myzx.fly");
		alice.chat("/fly enable");
		assertTrue(alice.getAllowFlight());
		alice.chat("/fly disable");
		assertFalse(alice.getAllowFlight());
	}

	@Test
	void healRestoresHealth() throws Exception {
		start("");
		alice.addPermission("myzx.heal");
		alice.damage(5, null);
		// alice falls for 5 first, so the heal has health to restore.
		alice.chat("/heal");
		assertEquals(20, alice.getHealth());
	}
}
