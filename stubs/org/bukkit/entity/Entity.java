// Stand-in for the Bukkit API (see README.md): a thing in the world that moves by its velocity
// each tick and carries its passengers along; the listeners hear when one exits.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.vehicle.VehicleExitEvent;
import org.bukkit.util.Vector;

public class Entity {

	private Location location;
	protected Vector velocity = new Vector(0, 0, 0);
	private final List<Entity> passengers = new ArrayList<>();
	private Entity vehicle;
	private boolean dead;

	public Entity(Location location) {
		this.location = location.clone();
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/**
	 * Nothing hurts an entity here.
	 */
	public void setInvulnerable(boolean invulnerable) {
	}

	/**
	 * Nothing makes a sound here.
	 */
	public void setSilent(boolean silent) {
	}

	public boolean addPassenger(Entity passenger) {
		passengers.add(passenger);
		passenger.vehicle = this;
		passenger.follow(location);
		return true;
	}

	/**
	 * Sets the passenger down, then tells the listeners that it exited.
	 */
	public boolean removePassenger(Entity passenger) {
		if (!passengers.remove(passenger)) {
			return false;
		}
		if (passenger.vehicle == this) {
			passenger.vehicle = null;
		}
		Bukkit.getServer().getPluginManager().callEvent(new VehicleExitEvent(this, passenger));
		return true;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	/**
	 * Leaves the world at the next tick.
	 */
	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	/**
	 * One tick: moves by the velocity, and the passengers with it, each keeping its own yaw and
	 * pitch.
	 */
	public void tick() {
		location.add(velocity.getX(), velocity.getY(), velocity.getZ());
		for (Entity passenger : passengers) {
			passenger.follow(location);
		}
	}

	private void follow(Location to) {
		location = new Location(to.getWorld(), to.getX(), to.getY(), to.getZ(), location.getYaw(), location.getPitch());
	}
}
