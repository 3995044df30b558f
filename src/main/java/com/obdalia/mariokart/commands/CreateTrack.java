/*
 * Handles createTrack. After the permission and argument checks, it adds a new Track with the
 * given name to the shared list in Main, rewrites the plugin config key nameT with every track
 * name and saves the config. Names must be unique ignoring case, and tab completion offers
 * nothing.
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
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CreateTrack implements TabExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String arg2, String[] args) {

		if (cmd.getName().equalsIgnoreCase("createTrack")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;

				if (p.hasPermission("hotCar.createTrack")) {

					// A comma would split the name in the stored list "nameT".
					if (args.length == 1 && !args[0].contains(",")) {

						// The duplicate check ignores case, so "Loop" is refused when "loop"
						// exists.
						for (Track track : Main.getTracks()) {
							if (track.getName().equalsIgnoreCase(args[0])) {

								p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_TracknameExcist"));
								return false;
							}
						}

						// Alles hat geklappt Strecke kann erstellt werden
						Track t = new Track(args[0]);
						Main.getTracks().add(t);

						FileConfiguration config = Main.getPl().getConfig();
						// nameT is rebuilt from the whole list, each name followed by a comma, so
						// tracks A and B give "A,B,". Setting it inside the loop leaves the
						// complete string after the last pass, and since the new track was just
						// added the loop runs at least once.
						String name = "";
						for (Track track : Main.getTracks()) {
							name = name + track.getName() + ",";
							config.set("nameT", name);
						}
						Main.getPl().saveConfig();
						p.sendMessage(Main.prefix + DE_Config.get().getString("Success_Message_CreateTrack"));
						return true;
					} else {
						p.sendMessage(Main.prefix + DE_Config.get().getString("Error_Message_CreateTrack"));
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
		List<String> empty = new ArrayList<String>();
		return empty;
	}
}
