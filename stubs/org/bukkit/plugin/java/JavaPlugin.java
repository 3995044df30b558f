// Stand-in for the Bukkit API (see README.md): the base of the plug-in's main class, with its
// plugin.yml, data folder, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;
	private final Map<String, Command> commands = new HashMap<>();

	/**
	 * The server's part of loading: hands over plugin.yml and the data folder.
	 */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
		description.getCommands().forEach((name, entries) -> commands.put(name.toLowerCase(),
				new Command(name, String.valueOf(entries.get("usage")))));
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * The command of plugin.yml with that name, in any case; null where there is none.
	 */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * config.yml of the data folder; the jar's config.yml gives what it lacks.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				if (in != null) {
					config.setDefaults(YamlConfiguration.loadConfiguration(in));
				}
			} catch (IOException e) {
				getServer().log("Cannot read the jar's config.yml: " + e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getServer().log("Cannot save config.yml: " + e);
		}
	}
}
