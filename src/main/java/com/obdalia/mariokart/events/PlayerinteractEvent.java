/*
 * Lets a player with hotCar.debugStick toggle a marker display by using a stick. The display shows
 * flame particles at both corners of each track's finish and soul-fire particles at both corners
 * of each checkpoint, redrawn every tick. The toggle flag, the task ID and the player are fields
 * of the one listener, so the display is shared by all players. It is drawn in the world of
 * whoever triggered the latest interact event.
 */
package com.obdalia.mariokart.events;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Checkpoint;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerinteractEvent implements Listener {

	/**
	 * Overwritten on every interact event by any player, so a running display follows the latest
	 * one.
	 */
	private Player p;
	/**
	 * Holds the particle task's ID; it is meaningful only while aktiv is true.
	 */
	private int TaskID;
	private Boolean aktiv = false;
	
	@EventHandler
	public void oninteract(PlayerInteractEvent e) {
		
		p = e.getPlayer();
		if (p.hasPermission("hotCar.debugStick")) {
			ItemStack i = p.getItemInHand();
			if (i.getType().equals(Material.STICK)) {
				
				if (Main.getTracks().size() > 0) {
					// toggles the particle display once any track has a finish or checkpoints
					for (Track track : Main.getTracks()) {
						// The first track with checkpoints or a finish decides the toggle. Both
						// branches return at once, so later tracks are not checked.
						if (track.getCps().size() > 0 || track.getFinish() != null) {
							if (aktiv == false) {
								particle();
								aktiv = true;
								p.sendMessage("aktiviert");
								return;
							}else {
								Bukkit.getScheduler().cancelTask(TaskID);
								aktiv = false;
								p.sendMessage("deaktivert");
								return;
							}
							
						}
					}
					
					// Reached when tracks exist but none of them has a finish or a checkpoint.
					p.sendMessage("Es gibt kein Ziel und Cps gefunden");
					
				}else {
					p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTracks"));
				}

			}
		}else if (p.getItemInHand().getType().equals(Material.STICK)) {
			// Sent only when a player without the permission uses a stick.
			p.sendMessage("You do not have the permissions to do that");
		}
		
	}
	
	public void particle() {

		TaskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPl(), new Runnable() {
			
			@Override
			public void run() {
				for (Track track : Main.getTracks()) {
					if (track.getFinish() != null) {
						// The corners are resolved in p's current world, so markers appear
						// wherever the latest interacting player is.
						Location pos1 = track.getFinish().getPos1(p.getWorld());
						Location pos2 = track.getFinish().getPos2(p.getWorld());
						
						// A count of 0 spawns a single particle exactly at the location.
						p.getWorld().spawnParticle(Particle.FLAME, pos1, 0);
						p.getWorld().spawnParticle(Particle.FLAME, pos2, 0);
					}
					
					if (track.getCps().size() > 0) {
						for (Checkpoint cp : track.getCps()) {
							Location CPpos1 = cp.getPos1(p.getWorld());
							Location CPpos2 = cp.getPos2(p.getWorld());
							
							p.getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, CPpos1, 0);
							p.getWorld().spawnParticle(Particle.SOUL_FIRE_FLAME, CPpos2, 0);
							
						}
					}
				
				}
			}
		}, 0, 0);
		
	}
	
}
