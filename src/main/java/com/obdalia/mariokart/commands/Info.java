package com.obdalia.mariokart.commands;

import com.obdalia.mariokart.main.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Shows the plugin's name and version and every command of plugin.yml with its usage, to players
 * and the console alike.
 */
public class Info implements TabExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String arg, String[] args) {

		if (cmd.getName().equalsIgnoreCase("info")) {
			PluginDescriptionFile pdf = Main.getPl().getDescription();
			sender.sendMessage(Main.prefix + pdf.getName() + " " + pdf.getVersion());
			for (Map.Entry<String, Map<String, Object>> command : pdf.getCommands().entrySet()) {
				sender.sendMessage(Main.prefix + command.getKey() + ": " + command.getValue().get("usage"));
			}
			return true;
		}
		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String arg, String[] args) {
		List<String> empty = new ArrayList<>();
		return empty;
	}

}
