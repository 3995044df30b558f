/*
 * Handles removecheckpoint. It takes a track name and a checkpoint name, finds the track whose
 * name is exactly equal and removes the first checkpoint whose name equals the second argument,
 * then saves the plugin config. Unlike the other commands here, the track name comparison is
 * case-sensitive. Tab completion offers track names for the first argument and that track's
 * checkpoint names for the second.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Checkpoint;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class RemoveCP implements TabExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {

		if (cmd.getName().equalsIgnoreCase("removecheckpoint")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;

				if (p.hasPermission("hotCar.removecheckpoint")) {
					if (args.length == 2) {
						if (Main.getTracks().size() > 0) {
							for (Track track : Main.getTracks()) {
								if (track.getName().equals(args[0])) {

									// The checkpoint goes through track.removeCp and is also
									// removed from the list returned by getCps. Returning straight
									// after means the for-each never advances over the changed
									// list.
									ArrayList<Checkpoint> cps = track.getCps();

									for (Checkpoint cp : cps) {
										if (cp.getName().equals(args[1])) {
											track.removeCp(cp);
											cps.remove(cp);
											Main.getPl().saveConfig();

											p.sendMessage(
													Main.prefix + DE_Config.get().getString("Success_Message_RemoveCP"));

											return true;
										}
									}

								}
							}

							// Reached when no track matches or when the matching track has no
							// checkpoint of that name, and one combined message covers both cases.
							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTrackFound")
									+ " oder Checkpotint gefunden");
							return false;
						} else {
							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTracks"));
							return false;
						}
					} else {
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_RemoveCP"));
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

		List<String> cps = new ArrayList<>();
		List<String> names = new ArrayList<>();

		List<String> empty = new ArrayList<>();

		if (args.length == 1) {
			for (Track track : Main.getTracks()) {
				names.add(track.getName());
			}
			return names;
		}

		else if (args.length == 2) {

			for (Track track : Main.getTracks()) {
				// This is case-sensitive like onCommand, so checkpoint completions appear only
				// when the track name is typed exactly.
				if (track.getName().equals(args[0])) {

					for (Checkpoint cp : track.getCps()) {
						cps.add(cp.getName());
					}
					return cps;
				}

			}

			return empty;
		} else

			return empty;

	}

}
