/*
 * Plugin entry point that keeps the shared race state in static fields. onEnable stores the
 * instance, registers the command executors and event listeners, makes sure a track directory
 * exists, and then loads every track named in the comma-separated config entry "nameT" through
 * Speichern.laden. After that it sets up the German message configuration. onDisable writes each
 * loaded track back through Speichern.speichern, and the static getters hand the live lists to the
 * command and event classes.
 */
package com.obdalia.mariokart.main;

import com.obdalia.mariokart.commands.AddCheckpoint;
import com.obdalia.mariokart.commands.AddZiel;
import com.obdalia.mariokart.commands.CreateTrack;
import com.obdalia.mariokart.commands.Info;
import com.obdalia.mariokart.commands.RemoveCP;
import com.obdalia.mariokart.commands.RemoveTrack;
import com.obdalia.mariokart.commands.RemoveZiel;
import com.obdalia.mariokart.commands.ShowCP;
import com.obdalia.mariokart.commands.ShowTracks;
import com.obdalia.mariokart.commands.ShowZiele;
import com.obdalia.mariokart.commands.Start;
import com.obdalia.mariokart.commands.SummonCar;
import com.obdalia.mariokart.configs.DE_Config;
import com.obdalia.mariokart.events.PlayerExitV;
import com.obdalia.mariokart.events.PlayerinteractEvent;
import com.obdalia.mariokart.extra.Driver;
import com.obdalia.mariokart.extra.Speichern;
import com.obdalia.mariokart.extra.Track;
import com.obdalia.mariokart.extra.Ziel;
import com.obdalia.mariokart.lang.DE_lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	/**
	 * Set in onEnable, so getPl returns null before the plugin is enabled.
	 */
	private static Main pl;
	/**
	 * Returned as the live list, so changes made by callers are shared everywhere.
	 */
	private static ArrayList<Driver> driver = new ArrayList<Driver>();
	/**
	 * Filled in onEnable and saved in onDisable; tracks that callers add to this list are saved as
	 * well.
	 */
	private static ArrayList<Track> tracks = new ArrayList<Track>();
	
	/* Tracks Name Manager Start*/
	private static String nameT[];
	/* Tracks Name Manager End*/
	
	File folder = new File("track");
	/**
	 * Both fields point at "track" relative to the working directory: folder is used for the
	 * existence check and path for creating it.
	 */
	Path path = Paths.get("./track");
	
	public static String prefix = "[HotCars]: ";
	
	@Override
	public void onEnable() {
		// Must come first, because getPl() is used later in this method.
		pl = this;
		Bukkit.getConsoleSender().sendMessage("Mario Kart Pl geladen");
		
		/* Commands Register Start*/
		getCommand("car").setExecutor(new SummonCar());
		// Each name must be declared in plugin.yml; otherwise getCommand returns null and
		// setExecutor throws.
		getCommand("addZiel").setExecutor(new AddZiel());
		getCommand("removeZiel").setExecutor(new RemoveZiel());
		getCommand("removeCheckpoint").setExecutor(new RemoveCP());
		getCommand("showCheckpoints").setExecutor(new ShowCP());
		getCommand("start").setExecutor(new Start());
		getCommand("info").setExecutor(new Info());
		getCommand("addCheckpoint").setExecutor(new AddCheckpoint());
		getCommand("createTrack").setExecutor(new CreateTrack());
		getCommand("showtracks").setExecutor(new ShowTracks());
		getCommand("removetrack").setExecutor(new RemoveTrack());
		getCommand("showZiele").setExecutor(new ShowZiele());

		/* Commands Register End*/
		
		
		/* Events register Start*/
		getServer().getPluginManager().registerEvents(new PlayerinteractEvent(), this);
		getServer().getPluginManager().registerEvents(new PlayerExitV(), this);
		/* Events register End*/
		
		/* Tracks init and exsiting test Start*/
		if(!folder.exists()){
			try {
				// On failure the stack trace is printed and enabling continues without the
				// directory.
				Files.createDirectory(path);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		/* Tracks init and exsiting test End*/
		
		/* Name DB Managment Start*/
		FileConfiguration config = getPl().getConfig();
		
		// The config must contain nameT, or name is null and split throws. For example "a,b"
		// yields ["a","b"], and "a, b" yields ["a"," b"] because nothing is trimmed.
		String name = config.getString("nameT");
		nameT = name.split(",");
		
		for (String namet : nameT) {
			// Skips entries that are exactly one space, so "a, ,b" loads only a and b.
			if(!namet.equals(" ")) {
				Track track = Speichern.laden(namet);
				// Tracks that laden cannot load are dropped here, and so are also not saved again
				// in onDisable.
				if (track != null) {
					tracks.add(track);
				}
			}
		}
		/* Name DB Managment End*/
		
		getPl().saveConfig();

		/* Config managment Start*/
		DE_Config.setup();
    	
    	// Runs between setup and save, so the messages are written into the prepared configuration
    	// and then persisted.
    	DE_lang.setLang();
    	
    	DE_Config.save();
		/* Config managment End*/
	}
	
	@Override
	public void onDisable() {
		// Each track is stored under its current name.
		for(Track track : tracks) {
			Speichern.speichern(track, track.getName());
		}
	}
	
	/* Variablen Getter Start*/
	public static Main getPl() {
		return pl;
	}
	
	public static ArrayList<Driver> getDriver() {
		return driver;
	}
	
	public static ArrayList<Track> getTracks() {
		return tracks;
	}
	
	/**
	 * The finishes of the loaded tracks; tracks without one are left out.
	 */
	public static ArrayList<Ziel> getZiel() {
		// A new list is built on each call, in the same order as tracks; adding to it or removing
		// from it leaves the tracks unchanged.
		ArrayList<Ziel> ziele = new ArrayList<Ziel>();
		for (Track track : tracks) {
			if (track.getFinish() != null) {
				ziele.add(track.getFinish());
			}
		}
		return ziele;
	}
	/* Variablen Getter End*/

}
