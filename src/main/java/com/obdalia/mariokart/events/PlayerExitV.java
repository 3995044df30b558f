package com.obdalia.mariokart.events;

import com.obdalia.mariokart.extra.Checkpoint;
import com.obdalia.mariokart.extra.Driver;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.vehicle.VehicleExitEvent;

/**
 * Ends a player's race when they leave a minecart: the cart is removed and that player's Driver
 * tasks are cancelled.
 */
public class PlayerExitV implements Listener{
	
	ArrayList<Driver> driver = Main.getDriver();
	
	
	@EventHandler
	public void onVehicleExit(VehicleExitEvent e) {
		
		// Only a player leaving a minecart ends a race.
		if (!(e.getExited() instanceof Player) || !(e.getVehicle() instanceof Minecart)) {
			return;
		}
		Player p1 = (Player) e.getExited();
		Minecart m = (Minecart) e.getVehicle();
		m.removePassenger(p1);
		m.remove();
		
			for (int i = 0; i < Main.getDriver().size(); i++) {
				Driver d = Main.getDriver().get(i);
				if (d.getP() == p1) {
					
					// Only this racer loses their progress.
					for (Checkpoint cp : Driver.getTrack().getCps()) {
						d.getErreichteCps().remove(cp);
					}
					
					Bukkit.getScheduler().cancelTask(d.getTaskID1());	
					Bukkit.getScheduler().cancelTask(d.getTaskID2());	
					Bukkit.getScheduler().cancelTask(d.getTaskID3());
					
					// The player is cleared only after the tasks are cancelled, so no scheduled
					// tick runs with a null player.
					d.setP(null);
					Main.getDriver().remove(i);					
					d = null;
					System.gc();
				}
			}			

		
			
		
		
	}

}
