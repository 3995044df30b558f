// Stand-in for the Bukkit API (see README.md): the one world, holding the spawned entities; a
// particle is one printed line.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Minecart;

public class World {

	private final List<Entity> entities = new ArrayList<>();

	/**
	 * MINECART is the only type there is here.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Minecart(location);
		entities.add(entity);
		return entity;
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		Bukkit.getServer().print("particle", particle + " " + location.getX() + " " + location.getY() + " " + location.getZ());
	}

	/**
	 * Drops the removed entities and moves the others.
	 */
	public void tick() {
		entities.removeIf(Entity::isDead);
		for (Entity entity : entities) {
			entity.tick();
		}
	}
}
