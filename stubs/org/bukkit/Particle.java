// Stand-in for the Bukkit API (see README.md): the particles the plug-in shows.
package org.bukkit;

public enum Particle {
	FLAME, SOUL_FIRE_FLAME
}
