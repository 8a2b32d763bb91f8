// Stand-in for the server's API (not shipped in the jar).
package org.bukkit;

public class Location {
	public final double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public String toString() {
		return x + " " + y + " " + z;
	}
}
