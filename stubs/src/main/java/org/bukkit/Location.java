// Stand-in for Bukkit's Location: a point in the stand-in's one world; it never changes, so it is
// safe to hand out and keep.
package org.bukkit;

public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
