// Stand-in for the Bukkit API (see README.md): a command executor that also offers completions.
package org.bukkit.command;

import java.util.List;

public interface TabExecutor extends CommandExecutor {

	List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
