// Stand-in for the Bukkit API (the host), not a rebuild of it.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
