// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
	public final Material type;
	public final int amount;
	public final short data;
	public ItemMeta meta;

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public ItemMeta getItemMeta() {
		// Always a new SkullMeta, whatever the material, unlike Bukkit.
		return new SkullMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public String toString() {
		return amount + " " + type + ":" + data + " " + meta;
	}
}
