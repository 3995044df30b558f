/*
 * Handles showcheckpoints. For a track whose name matches ignoring case, it sends a configured
 * header followed by one "-name" line per checkpoint, in the order getCps returns them. Tab
 * completion offers track names for the first argument only.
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

public class ShowCP implements TabExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {

		if (cmd.getName().equalsIgnoreCase("showcheckpoints")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;
				if (p.hasPermission("hotCar.showcheckpoints")) {
					if (args.length == 1) {

						if (Main.getTracks().size() > 0) {

							// If tracks exist but none matches, the loop ends without sending a
							// reply and control falls through to the final return false.
							for (Track track : Main.getTracks()) {
								if (track.getName().equalsIgnoreCase(args[0])) {
									p.sendMessage(
											Main.prefix + DE_Config.get().getString("Success_Message_ShowCP"));
									// A track with no checkpoints still gets the header and counts
									// as success.
									for (Checkpoint cp : track.getCps()) {
										p.sendMessage("-" + cp.getName());
									}
									return true;
								}
							}

						} else {
							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_NoTracks"));
							return false;
						}

					} else {
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_ShowCP"));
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
		// Suggestions are not filtered by the partially typed text, so every track name is
		// returned.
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
