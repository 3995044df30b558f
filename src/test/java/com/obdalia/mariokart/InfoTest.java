package com.obdalia.mariokart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InfoTest extends ServerTest {

	@Test
	void infoNamesVersionAndEveryCommand() {
		String out = run("/info");
		assertTrue(out.startsWith("[console] [HotCars]: MarioKart 1.0\n"));
		assertTrue(out.contains("[console] [HotCars]: removeCheckpoint: /removeCheckpoint Streckenname Checkpointname\n"));
		assertEquals(13, out.split("\n").length);
	}

	@Test
	void showZieleListsTheFinishesOfTheTracks() {
		run(RING);
		String out = run("alex /createTrack wald", "alex /createTrack leer", "alex /addZiel wald 2 2 ziel2", "alex /showZiele");
		assertTrue(out.endsWith("[alex] Folgen Ziel wurden gefunden:\n[alex] -goal\n[alex] -ziel2\n"));
	}
}
