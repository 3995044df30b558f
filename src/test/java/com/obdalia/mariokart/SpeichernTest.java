package com.obdalia.mariokart;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SpeichernTest extends ServerTest {

	@Test
	void trackComesBackAfterRestart() throws Exception {
		run(RING);
		run("alex /addCheckpoint ring 1 1 cp2");
		restart();
		String out = run("join alex", "op alex", "alex /showtracks", "alex /showCheckpoints ring", "alex /addZiel ring 1 1 other");
		assertTrue(out.contains("[alex] Folgen Tracks wurden gefunden:\n[alex] -ring\n[alex] [HotCars]"));
		assertTrue(out.contains("[alex] -cp1\n[alex] -cp2\n"));
		assertTrue(out.contains("[alex] Es gibt schon Zeil auf der strecke\n"));
	}

	@Test
	void removetrackDeletesTheSavedFile() throws Exception {
		run(RING);
		restart();
		assertTrue(Files.exists(Path.of("track/ring.dat")));
		run("join alex", "op alex", "alex /removetrack ring");
		restart();
		assertFalse(Files.exists(Path.of("track/ring.dat")));
		assertFalse(run("join alex", "op alex", "alex /showtracks").contains("-ring"));
	}
}
