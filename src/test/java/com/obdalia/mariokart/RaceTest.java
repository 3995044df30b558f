package com.obdalia.mariokart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RaceTest extends ServerTest {

	/** From the finish out through cp1 and back into the finish. */
	static final String[] LAP = { "alex look -90", "tick 9", "alex look 90", "tick 9" };

	@Test
	void carDrivesWhereThePlayerLooks() {
		String out = run("join alex", "op alex", "alex look -90", "alex /car", "tick 5", "alex where", "alex look 0", "tick 2", "alex where");
		assertTrue(out.contains("[alex] Summon Car\n"));
		assertTrue(out.contains("[server] alex 5.0 64.0 0.0 in a vehicle\n"));
		assertTrue(out.endsWith("[server] alex 5.0 64.0 2.0 in a vehicle\n"));
	}

	@Test
	void theWinnerEndsTheRaceForAll() throws Exception {
		run(RING);
		String out = run("join bea", "bea look 180", "/start ring", "tick 81");
		assertTrue(out.endsWith("[broadcast] 5\n[broadcast] 4\n[broadcast] 3\n[broadcast] 2\n[broadcast] 1\n[broadcast] GO\n"));
		out = run(LAP) + run(LAP) + run(LAP) + run("tick 1", "alex where", "bea where");
		assertEquals("[alex] Nicht all Cps erreicht\n[bea] Nicht all Cps erreicht\n[alex] Cp erreicht\n[alex] Runde 1 /3\n"
				+ "[alex] Cp erreicht\n[alex] Runde 2 /3\n[alex] Cp erreicht\n[alex] Runde 3 /3\n[broadcast] alex Hat gewonnen\n"
				+ "[server] alex 1.0 64.0 0.0 on foot\n[server] bea 0.0 64.0 -53.0 on foot\n", out);
		assertTrue(((List<?>) main("getDriver")).isEmpty());
	}

	@Test
	void eachRacerNeedsEveryCheckpoint() {
		run(RING);
		run("alex tp 0 64 10", "alex /addCheckpoint ring 2 2 cp2", "alex tp 0 64 0", "join bea", "alex look -90", "/start ring", "tick 91");
		String out = run("alex look 90", "bea look 180", "tick 10");
		assertEquals("[alex] Nicht all Cps erreicht\n[bea] Nicht all Cps erreicht\n", out);
	}

	@Test
	void aSecondStartCountsDownOnItsOwn() {
		run(RING);
		String out = run("/start ring", "tick 30", "/start ring", "tick 100");
		assertEquals(2, out.split("GO").length - 1);
		assertFalse(run("tick 40").contains("[broadcast]"));
	}

	@Test
	void leavingTheCartEndsOnlyThatRace() throws Exception {
		run(RING);
		run("join bea", "/start ring", "tick 81", "alex look -90", "tick 9");
		String out = run("bea leave", "tick 1", "bea where", "bea tp 10 64 0", "tick 2");
		assertEquals(1, ((List<?>) main("getDriver")).size());
		assertFalse(out.contains("[alex] Cp erreicht\n"), "alex keeps cp1");
		assertTrue(out.contains("[server] bea 0.0 64.0 9.0 on foot\n"));
		assertFalse(out.contains("[bea]"));
		out = run("alex look 90", "tick 11") + run(LAP) + run(LAP) + run("tick 1");
		assertTrue(out.endsWith("[broadcast] alex Hat gewonnen\n"));
	}

	@Test
	void stickTurnsTheMarkersOnAndOff() {
		run(RING);
		String out = run("alex hold STICK", "alex click", "tick 1");
		assertTrue(out.endsWith("[alex] aktiviert\n[particle] FLAME 2.0 64.0 2.0\n[particle] FLAME -2.0 64.0 -2.0\n"
				+ "[particle] SOUL_FIRE_FLAME 12.0 64.0 2.0\n[particle] SOUL_FIRE_FLAME 8.0 64.0 -2.0\n"));
		assertEquals("[alex] deaktivert\n", run("alex click", "tick 3"));
	}

	@Test
	void carAndStickRefuse() {
		run("join alex", "op alex", "join bea", "alex hold STICK", "bea hold STICK");
		assertEquals("[console] Only Player can perfomre that command\n[console] /car\n", run("/car"));
		assertTrue(run("bea /car").startsWith("[bea] You do not have the permissions to do that\n"));
		assertEquals("[bea] You do not have the permissions to do that\n", run("bea click"));
		assertEquals("", run("bea hold AIR", "bea click"));
		assertEquals("[alex] [HotCars]: Es wurde noch keine Strecken erstellt.\n", run("alex click"));
		run("alex /createTrack ring");
		assertEquals("[alex] Es gibt kein Ziel und Cps gefunden\n", run("alex click"));
	}
}
