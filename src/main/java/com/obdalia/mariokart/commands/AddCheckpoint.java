/*
 * Handles the addCheckpoint command. A permitted player gives a track name, two integer
 * half-widths and a checkpoint name, and a Checkpoint spanning a box around the player is added to
 * that track. Track names are matched case-insensitively against the shared list from
 * Main.getTracks(), while checkpoint names are matched case-sensitively within the track. Each
 * failure sends a configured message from DE_Config and returns false. Tab completion offers track
 * names for the first argument only.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Checkpoint;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class AddCheckpoint implements TabExecutor {

	/**
	 * Half-widths parsed from args[1] and args[2]. They are instance fields, so every call
	 * overwrites them before use.
	 */
	private int x;
	private int z;

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {

		if (cmd.getName().equalsIgnoreCase("addCheckpoint")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("hotCar.addCheckpoint")) {

					// Expected order is track name, x, z, then checkpoint name; any other argument
					// count gets the usage error.
					if (args.length == 4) {

						try {
							x = Integer.parseInt(args[1]);
							z = Integer.parseInt(args[2]);
						} catch (NumberFormatException e) {
							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_Nummbers"));
							return false;
						}

						if (Main.getTracks().size() > 0) {
							boolean nameTrackexist = false;
							for (Track track : Main.getTracks()) {
								if (track.getName().equalsIgnoreCase(args[0])) {
									nameTrackexist = true;
									// A duplicate name is rejected only within this track, and
									// "CP1" and "cp1" count as different names.
									for (Checkpoint cp : track.getCps()) {
										if (cp.getName().equals(args[3])) {
											p.sendMessage("Name gibt es schon auf der strecke " + track.getName());
											return false;
										}
									}
									// The corners are the player's position shifted by +x/+z and
									// by -x/-z at the same height, so the box is centred on the
									// player. For example, standing at (10, 64, 20) with x=3 and
									// z=5 gives (13, 64, 25) and (7, 64, 15).
									Location pos1 = p.getLocation().add(x, 0, z);
									Location pos2 = p.getLocation().subtract(x, 0, z);

									Checkpoint cp = new Checkpoint(args[3], pos1.getX(), pos1.getY(), pos1.getZ(),
											pos2.getX(), pos2.getY(), pos2.getZ());
									track.addCp(cp);
									p.sendMessage(
											Main.prefix + DE_Config.get().getString("Success_Message_AddCheckpoint"));
									return true;
								}
							}
							if (!nameTrackexist) {
								p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTrackFound"));
								return false;
							}
						} else

						{
							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTracks"));
							return false;
						}

					} else {
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_AddCheckpoint"));
						return false;
					}
				} else {
					p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoPermisson"));
					return false;
				}
			} else {
				sender.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoPlayer"));
				return false;
			}

		}
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String arg2, String[] args) {
		List<String> tracks = new ArrayList<String>();
		List<String> empty = new ArrayList<String>();
		// Suggestions are not filtered by the partially typed text.
		if (args.length == 1)

		{
			for (Track track : Main.getTracks()) {
				tracks.add(track.getName());
			}
			return tracks;
		} else
			return empty;
	}
}
