// Stand-in for Bukkit's World: the server's one world, where lightning strikes are printed.
package org.bukkit;

public class World {
	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public void strikeLightning(Location location) {
		server.print("Lightning strikes at " + location);
	}
}
