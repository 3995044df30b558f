/*
 * Handles removetrack. It finds the track whose name matches ignoring case, blanks that name's
 * entry in the config key nameT and drops the track from the shared list in Main. It then saves
 * the config and calls Speichern.loeschen with the name as typed. Tab completion lists track names
 * for the first argument.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Speichern;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RemoveTrack implements TabExecutor {

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {
		if (cmd.getName().equalsIgnoreCase("removetrack")) {
			if (sender instanceof Player) {

				Player p = (Player) sender;
				if (p.hasPermission("hotCar.removetrack")) {

					if (args.length == 1) {

						if (Main.getTracks().size() > 0) {

							// An index loop lets the match be removed by position. The method
							// returns right after the removal, so the shifted indices are never
							// read.
							for (int i = 0; i < Main.getTracks().size(); i++) {
								Track track = Main.getTracks().get(i);
								if (track.getName().equalsIgnoreCase(args[0])) {

									FileConfiguration config = Main.getPl().getConfig();
									String nameString = config.getString("nameT");
									String newNameString = "";

									// An entry equal to the name becomes empty but keeps its
									// comma, so removing B from "A,B," gives "A,,". Because split
									// drops trailing empty strings, a trailing comma in the stored
									// value adds nothing.
									String[] NamenListe = nameString.split(",");
									for (String name : NamenListe) {

										if (name.equalsIgnoreCase(args[0]))
											name = "";

										newNameString = newNameString + name + ",";
										config.set("nameT", newNameString);
									}

									// The track's own delet runs first, then the track leaves the
									// list and the config is written.
									track.delet();
									track = null;
									Main.getTracks().remove(i);
									Main.getPl().saveConfig();
									// This receives args[0] exactly as typed, which may differ in
									// case from the stored track name.
									Speichern.loeschen(args[0]);
									p.sendMessage(Main.prefix + DE_Config.get().getString("Success_Message_RemoveTrack"));

									System.gc();

									return true;
								}
							}

							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTrackFound"));
							return false;

						} else {
							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTracks"));
							return false;
						}

					} else {
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_RemoveTrack"));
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
		List<String> tracks = new ArrayList<String>();
		List<String> empty = new ArrayList<String>();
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
