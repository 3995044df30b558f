// Stand-in for the Bukkit API (see README.md): an entity is leaving its vehicle.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;

public class VehicleExitEvent {

	private final Entity vehicle;
	private final Entity exited;

	public VehicleExitEvent(Entity vehicle, Entity exited) {
		this.vehicle = vehicle;
		this.exited = exited;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public Entity getExited() {
		return exited;
	}
}
