/*
 * Puts a player who has hotCar.car into a new invulnerable, silent minecart at their position. It
 * also registers a Driver for them, which starts steering the cart. With arguments present the
 * command does nothing and returns false. A player without the permission and a non-player sender
 * each get a message and a false result.
 */
package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.extra.Driver;
import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SummonCar implements TabExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {
		
		if (cmd.getName().equalsIgnoreCase("car")) {
			if (sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("hotCar.car")) {
					if (args.length == 0) {
						Location pLocation = p.getLocation();
						Entity e = p.getWorld().spawnEntity(pLocation, EntityType.MINECART);
						e.setInvulnerable(true);
						e.setSilent(true);
						e.addPassenger(p);
						p.sendMessage("Summon Car");
						// No track is set here, so this driver's finish and checkpoint tasks read
						// whatever track was last set through setTrack.
						Main.getDriver().add(new Driver(p));
						return true;
					}
				}else {
					p.sendMessage("You do not have the permissions to do that");
				}
				
				
			}else {
				sender.sendMessage("Only Player can perfomre that command");
			}
			
		}
		
		
		// Every other path returns false.
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender arg0, Command arg1, String arg2, String[] arg3) {
		// Tab completion always offers nothing.
		List<String> empty = new ArrayList<>();
		return empty;
	}

}
