package com.obdalia.mariokart.configs;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Static holder for DE.yml in the MarioKart plugin folder. setup() must run before get(), or get()
 * returns null.
 */
public class DE_Config {
	
	
	private static File file;
	private static FileConfiguration DE_config;
	
	public static void setup() {
		
		file = new File(Bukkit.getServer().getPluginManager().getPlugin("MarioKart").getDataFolder(), "DE.yml");
		// Errors from creating and saving the file are printed. An empty file loads as an empty
		// configuration, so lookups return null.
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		DE_config = YamlConfiguration.loadConfiguration(file);
	}
	
	public static FileConfiguration get() {
		return DE_config;
	}
	
	public static void save() {
		try {
			DE_config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rereads the file from disk, dropping any unsaved changes.
	 */
	public static void reload() {
		DE_config = YamlConfiguration.loadConfiguration(file);
	}
	
	
}
