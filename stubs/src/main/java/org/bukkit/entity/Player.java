// Stand-in for the Bukkit API (the host), not a rebuild of it: a player holds no permission unless op.
package org.bukkit.entity;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {

	private final Server server;
	private boolean online;
	private boolean op;
	private Player killer;

	public Player(Server server, String name) {
		super(name);
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print(getName(), message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
