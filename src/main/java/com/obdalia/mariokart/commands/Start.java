/*
 * Starts a race on a named track. It checks the permission only for players, then checks that the
 * track exists, then seats every online player in a new invulnerable, silent minecart. A repeating
 * task counts down once per second. At the end it creates a Driver for each online player and
 * assigns the matching track. Tab completion offers every track name for the first argument.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Driver;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class Start implements TabExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
	
		// Any other argument count returns false with no message.
		if (cmd.getName().equalsIgnoreCase("start") && args.length == 1) {
			
					if(sender instanceof Player) {
						Player p = (Player) sender;
						if(!p.hasPermission("hotCar.start")) {
							p.sendMessage(Main.prefix+DE_Config.get().getString("Error_Message_NoPermisson"));
							return false;
						}
					}

			// Names match case-insensitively, so "Rainbow" finds a track named "rainbow".
			if (Main.getTracks().stream().noneMatch(track -> track.getName().equalsIgnoreCase(args[0]))) {
				sender.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTrackFound"));
				return false;
			}
						
			// Carts are spawned before the countdown, so players sit in them for the whole five
			// seconds.
			for (Player on : Bukkit.getOnlinePlayers()) {
				Location pLocation = on.getLocation();
				Entity e = on.getWorld().spawnEntity(pLocation, EntityType.MINECART);
				e.setInvulnerable(true);
				e.setSilent(true);
				e.addPassenger(on);
			}
			
			// The first run happens at once and the period is 20 ticks, so the broadcasts are 5,
			// 4, 3, 2, 1 and then "GO" in the same tick as "1". Each countdown keeps its own task ID.
			int[] taskID = new int[1];
			taskID[0] = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPl(), new Runnable() {

				int counter =5;
				@Override
				public void run() {
					Bukkit.broadcastMessage(""+ counter);
					counter--;
					if(counter <= 0) {
						Bukkit.broadcastMessage("GO");
						for (Player on : Bukkit.getOnlinePlayers()) {
							// Creating a Driver schedules its three per-tick tasks. setTrack below
							// runs in this same synchronous task, before any of them can run.
							Driver d = new Driver(on);
							Main.getDriver().add(d);
							// Driver's track is static, so each setTrack call here sets the one
							// track shared by all drivers.
							for (Track track : Main.getTracks()) {
								if (track.getName().equalsIgnoreCase(args[0])) {
									d.setTrack(track);
								}
							}
						
						}
						
						// The one-element array lets the Runnable read an ID that is only assigned
						// after it was created.
						Bukkit.getScheduler().cancelTask(taskID[0]);
					}
					
				}
			}, 0L, 20L);
			return true;
		}
		return false;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender arg0, Command arg1, String arg2, String[] args) {
		List<String> tracks = new ArrayList<>();
		List<String> empty = new ArrayList<>();
		if (args.length == 1) {
			for (Track track : Main.getTracks()) {
				tracks.add(track.getName());
			}
			return tracks;
		}
		return empty;
	}

}
