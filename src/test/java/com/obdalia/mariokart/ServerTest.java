package com.obdalia.mariokart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in in the stand-in server from empty plugins/ and track/ folders, typing lines as
 * the README's console does, and hands back what the server printed.
 */
abstract class ServerTest {

	/** Track ring: finish goal around 0 64 0 and checkpoint cp1 around 10 64 0, both 2 2; alex is op at 0 64 0. */
	static final String[] RING = { "join alex", "op alex", "alex /createTrack ring", "alex tp 10 64 0",
			"alex /addCheckpoint ring 2 2 cp1", "alex tp 0 64 0", "alex /addZiel ring 2 2 goal" };

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private Console console;

	@BeforeEach
	void startEmpty() throws Exception {
		for (String folder : new String[] { "track", "plugins" }) {
			if (Files.exists(Path.of(folder))) {
				try (Stream<Path> files = Files.walk(Path.of(folder))) {
					files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
		}
		start();
	}

	void start() throws Exception {
		server = new Server(new PrintStream(printed, true, StandardCharsets.UTF_8));
		server.start();
		console = new Console(server);
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	void restart() throws Exception {
		stop();
		start();
	}

	String run(String... lines) {
		int from = printed.toString(StandardCharsets.UTF_8).length();
		for (String line : lines) {
			console.line(line);
		}
		return printed.toString(StandardCharsets.UTF_8).substring(from);
	}

	/** What a static getter of the running plug-in's Main hands back. */
	Object main(String getter) throws Exception {
		return Bukkit.getServer().getPluginManager().getPlugin("MarioKart").getClass().getMethod(getter).invoke(null);
	}
}
