// Stand-in for the Minecraft server (the host), not a rebuild of it: it loads the plug-in jars in
// plugins/, keeps the players, dispatches their commands, fires join and death events and holds an
// in-memory economy, all driven by console lines read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PrintStream out;
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager(this);
	private final ServicesManager servicesManager = new ServicesManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final Economy economy = new Economy();

	/** Without an economy, the server is one that has no economy plug-in. */
	public Server(PrintStream out, boolean withEconomy) {
		this.out = out;
		Bukkit.setServer(this);
		if(withEconomy) {
			servicesManager.register(Economy.class, economy);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out, !Arrays.asList(args).contains("--no-economy"));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			server.load(jar);
		}
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}

	public void load(File file) throws Exception {
		pluginManager.enablePlugin(pluginManager.loadPlugin(file));
	}

	/** Runs console lines until stop or the end of input, then disables the plug-ins. */
	public void run(BufferedReader in) throws IOException {
		String line;
		while((line = in.readLine()) != null) {
			if(!execute(line)) {
				return;
			}
		}
		execute("stop");
	}

	/** Runs one console line; answers false after stop. */
	public boolean execute(String line) {
		String[] words = line.trim().split(" +");
		if(words[0].startsWith("/")) {
			dispatch(console, line.trim().substring(1));
		} else if(words[0].equals("stop")) {
			pluginManager.disablePlugins();
			return false;
		} else if(words.length < 2) {
			console.sendMessage("Lines: join|quit|op NAME, money NAME AMOUNT, kill VICTIM [KILLER], [NAME] /COMMAND ARGS, stop");
		} else if(words[0].equals("join")) {
			player(words[1]).setOnline(true);
			pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
		} else if(words[0].equals("quit") && online(words[1]) != null) {
			getPlayer(words[1]).setOnline(false);
		} else if(words[0].equals("op")) {
			player(words[1]).setOp(true);
		} else if(words[0].equals("money") && words.length == 3) {
			economy.depositPlayer(words[1], Double.parseDouble(words[2]));
			console.sendMessage("Balance of " + words[1] + ": " + economy.getBalance(words[1]));
		} else if(words[0].equals("kill") && online(words[1]) != null && (words.length < 3 || online(words[2]) != null)) {
			Player victim = getPlayer(words[1]);
			victim.setKiller(words.length < 3 ? null : getPlayer(words[2]));
			PlayerDeathEvent event = new PlayerDeathEvent(victim, victim.getName() + (victim.getKiller() == null ? " died" : " was slain by " + victim.getKiller().getName()));
			pluginManager.callEvent(event);
			victim.setKiller(null);
			if(event.getDeathMessage() != null) {
				broadcastMessage(event.getDeathMessage());
			}
		} else if(words[1].startsWith("/") && online(words[0]) != null) {
			dispatch(getPlayer(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
		}
		return true;
	}

	/** The player of this name, known from now on. */
	private Player player(String name) {
		if(!players.containsKey(name.toLowerCase())) {
			players.put(name.toLowerCase(), new Player(this, name));
		}
		return players.get(name.toLowerCase());
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if(player == null) {
			console.sendMessage(name + " is not online");
		}
		return player;
	}

	/** Finds the command by name or alias and hands it to its plug-in's executor. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null || !command.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Exception e) {
			e.printStackTrace();
			sender.sendMessage("An internal error occurred while performing this command.");
		}
	}

	/** Makes the commands of the plug-in's plugin.yml known by name and alias. */
	public void registerCommands(JavaPlugin plugin) {
		Map<String, Map<String, List<String>>> described = plugin.getDescription().getCommands();
		for(Map.Entry<String, Map<String, List<String>>> entry : described == null ? new HashMap<String, Map<String, List<String>>>().entrySet() : described.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			if(entry.getValue() != null && entry.getValue().get("aliases") != null) {
				for(String alias : entry.getValue().get("aliases")) {
					commands.put(alias.toLowerCase(), command);
				}
			}
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Prints a message to a player or the console, without colour codes. */
	public void print(String receiver, String message) {
		out.println("[" + receiver + "] " + message.replaceAll("\u00A7[0-9a-fk-orA-FK-OR]", ""));
	}

	/** An online player, by name in any case. */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	/** Any name; a player seen before is that player. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null ? player : new OfflinePlayer(name);
	}

	public void broadcastMessage(String message) {
		for(Player player : players.values()) {
			if(player.isOnline()) {
				player.sendMessage(message);
			}
		}
		console.sendMessage(message);
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}
}
