/*
 * Lists, for a player holding the hotCar.showZiele permission who gives no arguments, the name of
 * each Ziel returned by Main.getZiel().
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.extra.Ziel;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShowZiele implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders skip straight to return false.
		if(cmd.getName().equalsIgnoreCase("showZiele") && sender instanceof Player){
			Player p = (Player)sender;
			if(p.hasPermission("hotCar.showZiele")){
				if(args.length == 0){
					ArrayList<Ziel> ziele = Main.getZiel();
					p.sendMessage("Folgen Ziel wurden gefunden:");
					for(Ziel z : ziele){
						p.sendMessage("-" + z.getName());
					}
					// Only this path returns true; extra arguments or a missing permission return
					// false, so Bukkit also shows the command's usage.
					return true;
				}
			} else {
				p.sendMessage("You do not have the permissions to do that");
			}
		}
		return false;
	}

}
