// Stand-in for the Bukkit API (see README.md): the item kinds a hand can hold here.
package org.bukkit;

public enum Material {
	AIR, STICK
}
