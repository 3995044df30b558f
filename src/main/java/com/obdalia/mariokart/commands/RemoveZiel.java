/*
 * Handles removeZiel. Given a track name and the name of its Ziel, it clears the track's finish
 * through removeFinish. The track name must match exactly, while the Ziel name is compared
 * ignoring case. Tab completion lists track names first, then the finish name of the named track
 * if it has one.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class RemoveZiel implements TabExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {
		if (cmd.getName().equalsIgnoreCase("removeZiel")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;
				if (p.hasPermission("hotCar.removeZiel")) {
					if (args.length == 2) {
						if (Main.getTracks().size() > 0) {

							// The first track with an exactly equal name decides the outcome, and
							// later tracks are not checked.
							for (Track track : Main.getTracks()) {
								if (track.getName().equals(args[0])) {

									// The null check comes first because a track without a finish
									// has nothing to compare. A missing finish and a wrong name
									// both get the same reply.
									if (track.getFinish() != null
											&& track.getFinish().getName().equalsIgnoreCase(args[1])) {
										track.removeFinish();
										p.sendMessage(Main.prefix + DE_Config.get().getString("Success_Message_RemoveZiel"));
										return true;
									} else {
										p.sendMessage("kein Ziel gefunden");
										return false;
									}

								}

							}

							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTrackFound"));

							return false;
						} else {

							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTracks"));

							return false;
						}

					} else {
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_RemoveZiel"));

						return false;
					}

				}

				else {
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
		List<String> ziel = new ArrayList<>();
		List<String> names = new ArrayList<>();

		if (args.length == 1) {
			for (Track track : Main.getTracks()) {
				names.add(track.getName());
			}

			return names;
		}

		else if (args.length == 2) {

			for (Track track : Main.getTracks()) {
				// There is at most one suggestion per matching track, and none when that track has
				// no finish.
				if (track.getName().equals(args[0]) && track.getFinish() != null) {

					ziel.add(track.getFinish().getName());
				}

			}
			return ziel;
		} else {
			List<String> empty = new ArrayList<>();
			return empty;
		}

	}

}
