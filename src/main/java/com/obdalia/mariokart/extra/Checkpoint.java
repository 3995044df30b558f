package com.obdalia.mariokart.extra;

import java.io.Serializable;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A named box on a track, given by two corners.
 */
public class Checkpoint implements Serializable {

	// Tracks saved while a checkpoint held its own active state still load.
	private static final long serialVersionUID = 5562652835662500414L;
	private String name;
	private double x1, y1, z1;
	private double x2, y2, z2;

	public Checkpoint(String name, double x1, double y1, double z1, double x2, double y2, double z2) {
		this.name = name;
		this.x1 = x1;
		this.y1 = y1;
		this.z1 = z1;
		this.x2 = x2;
		this.y2 = y2;
		this.z2 = z2;
	}

	public String getName() {
		return name;
	}

	public Location getPos1(World world) {
		return new Location(world, x1, y1, z1);
	}

	public Location getPos2(World world) {
		return new Location(world, x2, y2, z2);
	}
}
