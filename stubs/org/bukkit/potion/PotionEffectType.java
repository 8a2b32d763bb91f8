// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY, SLOW, FIRE_RESISTANCE
}
