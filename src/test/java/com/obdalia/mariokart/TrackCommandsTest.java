package com.obdalia.mariokart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class TrackCommandsTest extends ServerTest {

	@Test
	void createTrackAndShowtracks() throws Exception {
		String out = run("join alex", "op alex", "alex /createTrack ring", "alex /createTrack wald", "alex /showtracks");
		assertTrue(out.contains("[alex] [HotCars]: Die Strecke wurde erfolgreich erstellt.\n"));
		assertTrue(out.endsWith("[alex] Folgen Tracks wurden gefunden:\n[alex] -ring\n[alex] -wald\n"));
		assertTrue(Files.readString(Path.of("plugins/MarioKart/config.yml")).contains("nameT: ring,wald,"));
		assertTrue(Files.readString(Path.of("plugins/MarioKart/DE.yml")).contains("Error_Message_NoPlayer: Nur Spieler dürfen den Command ausführen."));
	}

	@Test
	void addCheckpointAndZielAroundThePlayer() {
		String out = run("join alex", "op alex", "alex /createTrack ring", "alex tp 10 64 20",
				"alex /addCheckpoint ring 3 2 cp1", "alex /addZiel ring 3 2 goal", "alex hold STICK", "alex click", "tick 1");
		assertTrue(out.contains("[alex] [HotCars]: Der Checkpoint wurde erfolgreich erstellt.\n"));
		assertTrue(out.contains("[alex] [HotCars]: Das Ziel wurde erfolgreich erstellt.\n"));
		assertTrue(out.endsWith("[particle] FLAME 13.0 64.0 22.0\n[particle] FLAME 7.0 64.0 18.0\n"
				+ "[particle] SOUL_FIRE_FLAME 13.0 64.0 22.0\n[particle] SOUL_FIRE_FLAME 7.0 64.0 18.0\n"));
	}

	@Test
	void showCheckpoints() {
		run(RING);
		String out = run("alex /addCheckpoint ring 1 1 cp2", "alex /showCheckpoints RING");
		assertTrue(out.endsWith("[alex] [HotCars]: Folgende CPs für die Strecke wurden gefunden:\n[alex] -cp1\n[alex] -cp2\n"));
	}

	@Test
	void removeCheckpoint() {
		run(RING);
		String out = run("alex /addCheckpoint ring 1 1 cp2", "alex /removeCheckpoint ring cp1", "alex /showCheckpoints ring");
		assertTrue(out.contains("[alex] [HotCars]: Der Checkpoint wurde erfolgreich entfernt.\n"));
		assertTrue(out.endsWith("gefunden:\n[alex] -cp2\n"));
	}

	@Test
	void removeZiel() {
		run(RING);
		String out = run("alex /removeZiel ring goal", "alex /addZiel ring 1 1 neu");
		assertTrue(out.contains("[alex] [HotCars]: Das Ziel wurde erfolgreich entfernt.\n"));
		assertTrue(out.endsWith("[alex] [HotCars]: Das Ziel wurde erfolgreich erstellt.\n"));
	}

	@Test
	void removetrack() throws Exception {
		run(RING);
		String out = run("alex /createTrack wald", "alex /removetrack RING", "alex /showtracks");
		assertTrue(out.contains("[alex] [HotCars]: Die Strecke und ihre Checkpoint und Ziele wurde erfolgreich entfernt.\n"));
		assertTrue(out.endsWith("gefunden:\n[alex] -wald\n"));
		assertTrue(Files.readString(Path.of("plugins/MarioKart/config.yml")).contains("nameT: ',wald,'"));
	}

	@Test
	void everyCommandRefusesConsoleNonOpAndWrongArguments() {
		run("join alex", "op alex", "join bea");
		String[][] commands = { { "createTrack", "CreateTrack" }, { "addCheckpoint", "AddCheckpoint" },
				{ "addZiel", "AddZiel" }, { "showCheckpoints", "ShowCP" }, { "removeCheckpoint", "RemoveCP" },
				{ "removeZiel", "RemoveZiel" }, { "removetrack", "RemoveTrack" }, { "showtracks", "ShowTracks" } };
		for (String[] command : commands) {
			String args = command[0].equals("showtracks") ? "" : " ring";
			assertTrue(run("/" + command[0] + args).startsWith("[console] [HotCars]: Nur Spieler dürfen den Command ausführen.\n"), command[0]);
			assertTrue(run("bea /" + command[0] + args).startsWith("[bea] [HotCars]: Du hast nicht der Berechtigung dafür.\n"), command[0]);
			assertTrue(run("alex /" + command[0] + args + " a b c d").startsWith("[alex] [HotCars]: Der Command " + command[1] + " geht so"), command[0]);
		}
	}

	@Test
	void mistakesAreRefused() {
		run("join alex", "op alex");
		assertTrue(run("alex /addCheckpoint ring 2 2 cp1").startsWith("[alex] [HotCars]: Es wurde noch keine Strecken erstellt.\n"), "no tracks");
		run(RING);
		assertTrue(run("alex /createTrack RING").startsWith("[alex] [HotCars]: Der Name der Strecke exsitert schon.\n"));
		assertTrue(run("alex /addCheckpoint ring x 2 cp2").startsWith("[alex] [HotCars]: Es sind nur Zahlen erlaubt.\n"));
		assertTrue(run("alex /addCheckpoint ring 2 2 cp1").startsWith("[alex] Name gibt es schon auf der strecke ring\n"));
		assertTrue(run("alex /addCheckpoint nix 2 2 cp2").startsWith("[alex] [HotCars]: Es wurde keine Strecke gefunden.\n"));
		assertTrue(run("alex /addZiel ring 1 1 other").startsWith("[alex] Es gibt schon Zeil auf der strecke\n"));
		assertTrue(run("alex /removeCheckpoint ring nix").startsWith("[alex] [HotCars]: Es wurde keine Strecke gefunden. oder Checkpotint gefunden\n"));
		assertTrue(run("alex /removeZiel ring nix").startsWith("[alex] kein Ziel gefunden\n"));
		assertFalse(run("alex /showCheckpoints ring").contains("-cp2"));
	}

	@Test
	void tabCompletesTracksThenTheirCheckpointsAndFinish() {
		run(RING);
		run("alex /createTrack wald", "alex /addCheckpoint ring 1 1 cp2");
		assertEquals("[tab] ring wald\n", run("alex tab /removeCheckpoint "));
		assertEquals("[tab] cp1 cp2\n", run("alex tab /removeCheckpoint ring "));
		assertEquals("[tab] goal\n", run("alex tab /removeZiel ring "));
		assertEquals("[tab] \n", run("alex tab /removeZiel wald "));
	}
}
