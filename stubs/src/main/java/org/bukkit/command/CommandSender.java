// Stand-in for the Bukkit API (the host), not a rebuild of it.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
