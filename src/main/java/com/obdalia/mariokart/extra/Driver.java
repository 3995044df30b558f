/*
 * Runs one racer's race on the scheduler. The constructor starts three tasks, which share state
 * only through fields. checkpoint() adds reached checkpoints to erreichteCps and recomputes allCP.
 * ziel() counts a lap when the player enters the finish with allCP set, then clears the
 * checkpoints for the next lap, until three laps lead to ende(). Area tests compare X and Z block
 * coordinates only. ende() stops every registered driver, removes their carts and empties the
 * shared list.
 */
package com.obdalia.mariokart.extra;

import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * One racer. Three per-tick tasks steer the cart, watch the finish and mark the checkpoints this
 * racer has reached. The track and the driver list are static and shared by all instances.
 */
public class Driver {

	/**
	 * Counts completed laps, from 0 up to 3.
	 */
	private int runde = 0;
	private Player p;
	/**
	 * Stays true while the player remains in the finish area after an entry has been handled.
	 */
	private boolean isdrin;
	/**
	 * Taken once when the class loads; ende() clears this list.
	 */
	private static ArrayList<Driver> driver = Main.getDriver();
	/**
	 * Static, so setting it through any Driver changes it for every driver.
	 */
	private static Track track;
	private int taskID1;
	private int taskID2;
	private int taskID3;
	/**
	 * Kept by setAllCP: true when every checkpoint of the track is in erreichteCps, and also true
	 * when the track has no checkpoints.
	 */
	private boolean allCP;
	private ArrayList<Checkpoint> erreichteCps = new ArrayList<>();

	/**
	 * The tasks start here, before any track is set, and ziel and checkpoint read the track when
	 * they run.
	 */
	public Driver(Player p) {
		this.p = p;

		carMovment();
		ziel();
		checkpoint();
	}

	public void setTrack(Track track) {
		Driver.track = track;
	}

	public int getTaskID1() {
		return taskID1;
	}

	public int getTaskID2() {
		return taskID2;
	}

	public int getTaskID3() {
		return taskID3;
	}

	public int getRunde() {
		return runde;
	}

	/**
	 * Adds to the count rather than replacing it, so setRunde(1) with runde at 2 gives 3.
	 */
	public void setRunde(int runde) {
		this.runde += runde;
	}

	public Player getP() {
		return p;
	}

	public boolean isIsdrin() {
		return isdrin;
	}

	public void setIsdrin(boolean isdrin) {
		this.isdrin = isdrin;
	}

	public void carMovment() {

		// Each tick the cart's velocity is set from the look direction, rounded per axis. Facing
		// yaw 45 with level pitch gives a direction of about (-0.71, 0, 0.71), which rounds to
		// (-1, 0, 1).
		taskID1 = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPl(), new Runnable() {

			@Override
			public void run() {
				if (p.getPlayer().isInsideVehicle() && p.getPlayer().getVehicle() instanceof Minecart) {

					Minecart m = (Minecart) p.getVehicle();
					Vector playerVector = p.getLocation().getDirection();

					// Rounding to -1, 0 or 1 limits movement to eight directions. Looking far up
					// or down shrinks X and Z, so they can round to 0 and stop the cart.
					double x = Math.round(playerVector.getX());
					double z = Math.round(playerVector.getZ());

					Vector velocity = new Vector(x, 0, z);
					// A mod of 1 on X and Z keeps the full horizontal speed when the cart is off
					// rails.
					Vector velocityMod = new Vector(1, 0, 1);
					m.setDerailedVelocityMod(velocityMod);
					m.setVelocity(velocity);

				}
			}
		}, 0, 0);

	}

	public void ziel() {

		taskID2 = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPl(), new Runnable() {

			@Override
			public void run() {
				if (p.getPlayer().isInsideVehicle() && p.getPlayer().getVehicle() instanceof Minecart) {
					// Read from the shared track on every tick.
					Ziel z = track.getFinish();
					// A finish pass counts only when all checkpoints are reached. isdrin makes each
					// entry count once until the player leaves the area.
					if (allCP == true) {
						// Once runde reaches 3, the next tick calls ende() wherever the player is.
						if (runde < 3) {
							if (isInFinish(p.getLocation(), z.getPos1(p.getWorld()), z.getPos2(p.getWorld()))) {
								if (!isIsdrin()) {
									setRunde(1);
									p.sendMessage("Runde " + getRunde() + " /3");
									setIsdrin(true);
									// After lap 3 the checkpoints stay reached, so the next tick
									// sees runde at 3 and calls ende().
									if (runde < 3) {
										for (Checkpoint cp : track.getCps()) {
											erreichteCps.remove(cp);
										}
										// Recomputes allCP now that the checkpoints are cleared;
										// it stays true only when the track has none.
										setAllCP();
										return;
									}

								}

							} else {
								// Leaving the area resets isdrin, so the next entry counts again.
								setIsdrin(false);
							}
						}else {
							ende();
						}
					} else {
						// Before all checkpoints are reached, entering the finish only warns, once
						// per entry.
						if (isInFinish(p.getLocation(), z.getPos1(p.getWorld()), z.getPos2(p.getWorld()))) {
							if (!isIsdrin()) {
								p.sendMessage("Nicht all Cps erreicht");
								setIsdrin(true);
							}

						} else {
							setIsdrin(false);
						}
					}

				}

			}

		}, 0, 0);

	}

	public void checkpoint() {
		
		taskID3 = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPl(), new Runnable() {

			@Override
			public void run() {

				// Runs whether or not the player is in a cart.
				for (Checkpoint cp : track.getCps()) {
					if (isInCheckpoint(p.getLocation(), cp.getPos1(p.getWorld()), cp.getPos2(p.getWorld()))) {
						if (!erreichteCps.contains(cp)) {
							p.sendMessage("Cp erreicht");
							erreichteCps.add(cp);
						}
						// Recomputed on every tick the player stands inside any checkpoint.
						setAllCP();
					}
				}

			}

		}, 0, 0);
	}

	/**
	 * The bounds mix pos1's exact coordinates with pos2's block coordinates, and the player's
	 * block position is tested inclusively. For example, pos1 X 10.5 and pos2 X 20.7 give the
	 * range 10.5 to 20, so block X 10 is outside and 20 is inside.
	 */
	public boolean isInFinish(Location loc, Location pos1, Location pos2) {

		Double maxX = (pos1.getX() > pos2.getBlockX()) ? pos1.getX() : pos2.getBlockX();
		Double minX = (pos1.getX() < pos2.getBlockX()) ? pos1.getX() : pos2.getBlockX();

		Double maxZ = (pos1.getZ() > pos2.getBlockZ()) ? pos1.getZ() : pos2.getBlockZ();
		Double minZ = (pos1.getZ() < pos2.getBlockZ()) ? pos1.getZ() : pos2.getBlockZ();

		// only X and Z are compared, the height is ignored
		if (loc.getBlockX() <= maxX && loc.getBlockX() >= minX && loc.getBlockZ() <= maxZ
				&& loc.getBlockZ() >= minZ) {
			return true;
		}

		return false;
	}

	public boolean isInCheckpoint(Location loc, Location pos1, Location pos2) {

		// Same box test as isInFinish.
		Double maxX = (pos1.getX() > pos2.getBlockX()) ? pos1.getX() : pos2.getBlockX();
		Double minX = (pos1.getX() < pos2.getBlockX()) ? pos1.getX() : pos2.getBlockX();

		Double maxZ = (pos1.getZ() > pos2.getBlockZ()) ? pos1.getZ() : pos2.getBlockZ();
		Double minZ = (pos1.getZ() < pos2.getBlockZ()) ? pos1.getZ() : pos2.getBlockZ();

		if (loc.getBlockX() <= maxX && loc.getBlockX() >= minX && loc.getBlockZ() <= maxZ
				&& loc.getBlockZ() >= minZ) {
			return true;
		}

		return false;
	}

	/**
	 * Stops at the first missing checkpoint; an empty checkpoint list leaves allCP true.
	 */
	public void setAllCP() {
		for (Checkpoint cp : track.getCps()) {
			if (!erreichteCps.contains(cp)) {
				allCP = false;
				return;
			}
		}
		allCP = true;
	}

	/**
	 * Announces the winner, resets this driver, then stops every registered driver and removes
	 * their carts.
	 */
	public void ende() {
		Bukkit.broadcastMessage(p.getName() + " Hat gewonnen");
		for (Checkpoint cp : track.getCps()) {
			erreichteCps.remove(cp);
		}
		Bukkit.getScheduler().cancelTask(taskID1);
		Bukkit.getScheduler().cancelTask(taskID2);
		Bukkit.getScheduler().cancelTask(taskID3);
		runde = 0;
		
		// A copy, since setting a player down fires the exit event, whose listener removes that
		// driver from the list.
		for (Driver d : new ArrayList<>(driver)) {
			Bukkit.getScheduler().cancelTask(d.getTaskID1());
			Bukkit.getScheduler().cancelTask(d.getTaskID2());
			Bukkit.getScheduler().cancelTask(d.getTaskID3());
			// The cast needs each driver's player to be riding a minecart at this point.
			Minecart m = (Minecart) d.getP().getVehicle();
			m.removePassenger(d.getP());
			m.remove();
			d.setP(null);
			d = null;
			
		}
		
		// Empties the shared list, so the next race starts with no drivers.
		driver.clear();
		
	}

	public static Track getTrack() {
		return track;
	}

	/**
	 * Returns the live list, so callers such as the exit listener remove from it directly.
	 */
	public ArrayList<Checkpoint> getErreichteCps() {
		return erreichteCps;
	}

	public void setP(Player p) {
		this.p = p;
	}
	
	

}
