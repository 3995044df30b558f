/*
 * Writes the German text for each error, usage and success message into the configuration returned
 * by DE_Config.get(), one key at a time. setLang itself does not save anything: Main calls
 * DE_Config.setup() before it and DE_Config.save() after it, so the values only reach storage
 * through that sequence. Because every key is set again on each enable, these strings are written
 * afresh each time the plugin starts.
 */
package com.obdalia.mariokart.lang;

import com.obdalia.mariokart.configs.DE_Config;

/**
 * Holds no state; its only member is the static setLang, so it needs no instance.
 */
public class DE_lang {

	/**
	 * Depends on DE_Config.setup() having run first, since every line writes through
	 * DE_Config.get().
	 */
	public static void setLang() {
    	// General error texts, used when the sender is not a player, lacks permission, or names a
    	// track, or a number, that is not valid.
    	DE_Config.get().set("Error_Message_NoPlayer", "Nur Spieler dürfen den Command ausführen.");
    	DE_Config.get().set("Error_Message_NoPermisson", "Du hast nicht der Berechtigung dafür.");
    	DE_Config.get().set("Error_Message_NoTracks", "Es wurde noch keine Strecken erstellt.");
    	DE_Config.get().set("Error_Message_NoTrackFound", "Es wurde keine Strecke gefunden.");
    	DE_Config.get().set("Error_Message_TracknameExcist", "Der Name der Strecke exsitert schon.");
    	DE_Config.get().set("Error_Message_Nummbers", "Es sind nur Zahlen erlaubt.");
    	
    	// Usage texts, each spelling out the expected argument order of one command.
    	DE_Config.get().set("Error_Message_AddCheckpoint","Der Command AddCheckpoint geht so zum beispiel: /addCheckpoint Streckenname größe(x) größe(y) name");
    	DE_Config.get().set("Error_Message_AddZiel","Der Command AddZiel geht so zum beispiel: /addZiel Streckenname größe(x) größe(y) name");
    	DE_Config.get().set("Error_Message_CreateTrack","Der Command CreateTrack geht so zum beispiel: /createTrack name");
    	DE_Config.get().set("Error_Message_RemoveCP","Der Command RemoveCP geht so zum beispiel: /removeCP Streckenname Checkpointname");
    	DE_Config.get().set("Error_Message_RemoveTrack","Der Command RemoveTrack geht so zum beispiel: /removeTrack Streckenname");
    	DE_Config.get().set("Error_Message_RemoveZiel","Der Command RemoveZiel geht so zum beispiel: /removeTrack Streckenname Zielname");
    	DE_Config.get().set("Error_Message_ShowCP","Der Command ShowCP geht so zum beispiel: /showCP Streckenname");
    	DE_Config.get().set("Error_Message_ShowTracks","Der Command ShowTracks geht so zum beispiel: /showCP");
    	
    	// Success texts; the one for ShowCP ends with a colon, so a list can follow it.
    	DE_Config.get().set("Success_Message_AddCheckpoint","Der Checkpoint wurde erfolgreich erstellt.");
    	DE_Config.get().set("Success_Message_AddZiel","Das Ziel wurde erfolgreich erstellt.");
    	DE_Config.get().set("Success_Message_CreateTrack","Die Strecke wurde erfolgreich erstellt.");
    	DE_Config.get().set("Success_Message_RemoveCP","Der Checkpoint wurde erfolgreich entfernt.");
    	DE_Config.get().set("Success_Message_RemoveTrack","Die Strecke und ihre Checkpoint und Ziele wurde erfolgreich entfernt.");
    	DE_Config.get().set("Success_Message_RemoveZiel","Das Ziel wurde erfolgreich entfernt.");
    	DE_Config.get().set("Success_Message_ShowCP","Folgende CPs für die Strecke wurden gefunden:");
	
	}
}
