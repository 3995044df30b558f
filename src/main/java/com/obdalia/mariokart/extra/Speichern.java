package com.obdalia.mariokart.extra;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps each track as a serialized file track/NAME.dat in the folder that Main.onEnable makes.
 */
public class Speichern {

	private static File datei(String name) {
		return new File("track", name + ".dat");
	}

	public static void speichern(Track track, String name) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(datei(name)))) {
			out.writeObject(track);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null where the track was never saved or its file can't be read.
	 */
	public static Track laden(String name) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(datei(name)))) {
			return (Track) in.readObject();
		} catch (IOException | ClassNotFoundException | ClassCastException e) {
			return null;
		}
	}

	public static void loeschen(String name) {
		datei(name).delete();
	}
}
