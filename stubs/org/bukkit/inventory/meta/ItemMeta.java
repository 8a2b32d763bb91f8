// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.inventory.meta;

public class ItemMeta {
}
