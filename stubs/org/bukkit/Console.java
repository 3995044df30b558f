// Stand-in (see README.md): the console of the stand-in server. It starts the server with the
// plug-in and reads lines from standard input until "stop" or the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Console {

	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		server.start();
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			console.line(line);
		}
		server.stop();
	}

	/**
	 * One line: "join NAME", "op NAME", "tick N", "/command args" from the console, or NAME and
	 * what NAME does.
	 */
	public void line(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (words[0].startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
			} else if (words[0].equals("join")) {
				server.join(words[1]);
			} else if (words[0].equals("op")) {
				server.getPlayer(words[1]).setOp(true);
			} else if (words[0].equals("tick")) {
				server.tick(Integer.parseInt(words[1]));
			} else if (server.getPlayer(words[0]) == null) {
				server.log("Unknown line: " + line.trim());
			} else {
				act(server.getPlayer(words[0]), words, line.stripLeading().substring(words[0].length()).stripLeading());
			}
		} catch (RuntimeException e) {
			server.log("Cannot do \"" + line.trim() + "\": " + e);
		}
	}

	private void act(Player p, String[] words, String rest) {
		Location loc = p.getLocation();
		if (rest.startsWith("/")) {
			server.dispatchCommand(p, rest.substring(1));
		} else if (rest.startsWith("tab /")) {
			server.print("tab", String.join(" ", server.tabComplete(p, rest.substring("tab /".length()))));
		} else if (words[1].equals("tp")) {
			p.teleport(new Location(loc.getWorld(), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					Double.parseDouble(words[4]), loc.getYaw(), loc.getPitch()));
		} else if (words[1].equals("look")) {
			loc.setYaw(Float.parseFloat(words[2]));
			p.teleport(loc);
		} else if (words[1].equals("where")) {
			server.log(p.getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ()
					+ (p.isInsideVehicle() ? " in a vehicle" : " on foot"));
		} else if (words[1].equals("hold")) {
			p.setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase())));
		} else if (words[1].equals("click")) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(p));
		} else if (words[1].equals("leave")) {
			Entity vehicle = p.getVehicle();
			if (vehicle == null) {
				server.log(p.getName() + " sits in no vehicle");
				return;
			}
			vehicle.removePassenger(p);
		} else {
			server.log("Unknown line: " + words[0] + " " + rest);
		}
	}
}
