/*
 * Handles the showTracks command. A player with hotCar.showTracks and no arguments gets the name
 * of each loaded track, one message per track. Any argument, a missing permission or a non-player
 * sender gets a configured error and a false result. Tab completion offers nothing.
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

public class ShowTracks implements TabExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
	
		if (cmd.getName().equalsIgnoreCase("showTracks")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if (p.hasPermission("hotCar.showTracks")) {
					// Any argument at all is rejected with the configured usage error, because
					// this command takes none.
					if (args.length == 0) {
						p.sendMessage("Folgen Tracks wurden gefunden:");
						for (Track tracks : Main.getTracks()) {
							p.sendMessage("-" + tracks.getName());
						}
						return true;
					}else {
						p.sendMessage(Main.prefix+DE_Config.get().getString("Error_Message_ShowTracks"));
						return false;
					}
					
				}else {
					p.sendMessage(Main.prefix+DE_Config.get().getString("Error_Message_NoPermisson"));
					return false;
				}
				
			}else {
				sender.sendMessage(Main.prefix+DE_Config.get().getString("Error_Message_NoPlayer"));
				return false;
			}
			

		}
		
		// Reached only when the command name is not showTracks.
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender arg0, Command arg1, String arg2, String[] arg3) {
		List<String> empty = new ArrayList<>();
		return empty;
	}

}
