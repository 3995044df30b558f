// Stand-in for the Bukkit API (see README.md): a cart; with no rails here it is always derailed,
// so each tick its velocity is scaled by the derailed velocity modifier.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Minecart extends Entity {

	private Vector derailedVelocityMod = new Vector(1, 1, 1);

	public Minecart(Location location) {
		super(location);
	}

	public void setDerailedVelocityMod(Vector derailedVelocityMod) {
		this.derailedVelocityMod = derailedVelocityMod;
	}

	@Override
	public void tick() {
		super.tick();
		velocity = new Vector(velocity.getX() * derailedVelocityMod.getX(), velocity.getY() * derailedVelocityMod.getY(),
				velocity.getZ() * derailedVelocityMod.getZ());
	}
}
