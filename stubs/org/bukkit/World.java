// Stand-in for the server's API (not shipped in the jar).
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;

public class World {
	public final List<LivingEntity> entities = new ArrayList<>();

	public LivingEntity spawnCreature(Location location, EntityType type) {
		// Any type but SKELETON gives a Bat, unlike Bukkit.
		LivingEntity entity = type == EntityType.SKELETON ? new Skeleton() : new Bat();
		entity.location = location;
		entity.world = this;
		entities.add(entity);
		return entity;
	}
}
