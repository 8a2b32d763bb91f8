// Stand-in for the server's API (not shipped in the jar).
package org.bukkit.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity {
	public World world;
	public Location location;
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	public final EntityEquipment equipment = new EntityEquipment();
	public LivingEntity target;
	public LivingEntity passenger;

	public Location getLocation() {
		// Returns the stored object itself, so callers share it, while Bukkit hands out a new
		// Location on each call.
		return location;
	}

	public World getWorld() {
		return world;
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.type, effect);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public void setPassenger(LivingEntity passenger) {
		this.passenger = passenger;
	}

	public String toString() {
		return getClass().getSimpleName() + " at " + location + ", effects " + effects.values() + ", helmet "
				+ equipment.helmet + ", target " + target + ", passenger " + passenger;
	}
}
