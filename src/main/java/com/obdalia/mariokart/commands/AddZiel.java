/*
 * Handles the addZiel command, which gives a named track its single Ziel, a box centred on the
 * player built from two integer half-widths like a checkpoint. The arguments are the track name,
 * x, z and the Ziel's name. A track that already has a finish is refused, so the existing one has
 * to be cleared first. Errors reply with a DE_Config message and return false, and tab completion
 * lists track names for the first argument.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.extra.Ziel;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class AddZiel implements TabExecutor {

	/**
	 * Half-widths from args[1] and args[2], rewritten on each call.
	 */
	private int x;
	private int z;

	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {

		if (cmd.getName().equalsIgnoreCase("addZiel")) {

			if (sender instanceof Player) {

				Player p = (Player) sender;

				if (p.hasPermission("hotCar.addZiel")) {
					if (args.length == 4) {

						try {
							x = Integer.parseInt(args[1]);
							z = Integer.parseInt(args[2]);
						} catch (NumberFormatException e) {

							p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_Nummbers"));
							return false;
						}
						// The corners are computed before the track lookup as the player position
						// plus and minus (x, 0, z). For example, x=2 and z=0 at (0, 70, 0) gives
						// (2, 70, 0) and (-2, 70, 0).
						Location pos1 = p.getLocation().add(x, 0, z);
						Location pos2 = p.getLocation().subtract(x, 0, z);

						if (Main.getTracks().size() > 0) {
							boolean nameTrackexist = false;
							for (Track track : Main.getTracks()) {
								if (track.getName().equalsIgnoreCase(args[0])) {
									nameTrackexist = true;

									// Only one finish per track is allowed, and an existing finish
									// is never overwritten here.
									if (track.getFinish() != null) {
										p.sendMessage("Es gibt schon Zeil auf der strecke");
										return false;
									}
									Ziel ziel = new Ziel(args[3], pos1.getX(), pos1.getY(), pos1.getZ(), pos2.getX(),
											pos2.getY(), pos2.getZ());

									track.setFinish(ziel);

									p.sendMessage(Main.prefix + DE_Config.get().getString("Success_Message_AddZiel"));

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
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_AddZiel"));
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
