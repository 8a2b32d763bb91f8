// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	public String owner;

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String toString() {
		return "owner " + owner;
	}
}
