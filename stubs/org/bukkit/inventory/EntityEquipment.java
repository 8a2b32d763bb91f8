// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.inventory;

public class EntityEquipment {
	public ItemStack helmet;

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}
}
