/*
 * Plugin entry point that wires the headmoney system together. It resolves a Vault economy, loads
 * configuration and messages through FileManager, optionally opens the MySQL connection, and
 * registers the headmoney command plus the join and death listeners. Its public static fields hold
 * the shared plugin instance, the economy, and the configured message texts and flags that the
 * commands and listeners read directly. The plugin disables itself when no economy is found, or
 * when MySQL is enabled but no connection exists.
 */
package me.mivaren.headmoney.main;

import me.mivaren.headmoney.commands.HeadMoneyCommand;
import me.mivaren.headmoney.listener.JoinListener;
import me.mivaren.headmoney.listener.PlayerDeathListener;
import me.mivaren.headmoney.mysql.MySQL;
import me.mivaren.headmoney.util.FileManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class HMMain extends JavaPlugin {

	/**
	 * Set at the start of onEnable so static code elsewhere can reach the running plugin.
	 */
	public static HMMain plugin;
	/**
	 * Stays null until a Vault economy provider is found; the payouts in RemoveCommand and
	 * PlayerDeathListener call depositPlayer on it.
	 */
	public static Economy economy = null;
	
	// Configuration
	public static String Prefix;
	public static String NoPermissions;
	public static String WrongUsage;
	public static String NoNumber;
	public static String NotSelf;
	public static String NoHeadMoney;
	public static String GetHeadMoney;
	public static String NotEnoughMoney;
	public static String HeadMoneyCreated;
	public static String HeadMoneyAdd;
	public static String HaveHeadMoney;
	public static String MoneyDeleted;
	public static String KillMessage;
	public static String KillReward;
	public static String GlobalDefaultMessage;
	public static String GlobalDeathMessage;
	public static String NotOnline;
	public static String Currency;
	public static String HighHeadMoney;
	public static String YouDontSettedHeadmoney;
	public static String GetOwnMoneyBack;
	public static String PluginReloaded;
	public static String Line1;
	public static String Line2;
	public static String Line3;
	public static String Line4;
	public static String Line5;
	public static String Line6;
	public static String Line7;
	public static String Line8;
	public static int confMoney;
	public static boolean InfoOnJoin;
	public static boolean GlobalKillMessage;
	public static boolean DefaultGlobalDeathMessage;
	public static boolean HighHeadMoneyMessage;
	public static boolean GetHeadChanceEnabled;
	
	@Override
	public void onEnable() {
		// Setup
		plugin = this;
		setupEconomy();
		FileManager.defaultConfig();
		FileManager.ConfigExtras();
		FileManager.defaultMessages();
		FileManager.MessagesExtras();
		// The config files are loaded first because the UseMySQL flag is read from ccfg here; the
		// table is created only after connecting.
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
			MySQL.connect();
			MySQL.createTable();
		}
		
		// Register Command
		getCommand("headmoney").setExecutor(new HeadMoneyCommand());
		
		// Register Listeners
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerDeathListener(), this);
		
		// Start Console Message
		
		// Welcome message
		ConsoleCommandSender cs = Bukkit.getConsoleSender();
		
		cs.sendMessage("  ");
		cs.sendMessage("§7[]===============" + Prefix + "§7===============[]");
		cs.sendMessage("  §8Plugin made by §cRivenOak");
		cs.sendMessage("  §8Plugin version §c" + getDescription().getVersion());
		cs.sendMessage("  ");
		cs.sendMessage("  §8File Informations");
		// Each status line only checks that the file exists on disk.
		cs.sendMessage("  §cconfig.yml " + (FileManager.getConfigFile().exists() ? "§2loaded" : "§4unloaded"));
		cs.sendMessage("  §cmessages.yml " + (FileManager.getMessagesFile().exists() ? "§2loaded" : "§4unloaded"));
		cs.sendMessage("§7[]===============" + Prefix + "§7===============[]");
		cs.sendMessage("  ");
		
		
		// Check for economy
		if(setupEconomy()) {
			// Only the en, de and nl locales have a console message; any other locale prints
			// nothing here but still disables the plugin when no economy is found.
			if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("en")) {
				cs.sendMessage(Prefix + "§2Connected with an economy system!");
			} else if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("de")) {
				cs.sendMessage(Prefix + "§2Mit einem Economy System verbunden!");
			} else if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("nl")) {
				cs.sendMessage(Prefix + "§2Verbonden met een economie systeem!");
			}
		} else {
			if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("en")) {
				cs.sendMessage(Prefix + "§4Economy system not found! Plugin deactivated!");
			} else if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("de")) {
				cs.sendMessage(Prefix + "§4Es wurde kein Economy System gefunden! Plugin deaktiviert!");
			} else if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("nl")) {
				cs.sendMessage(Prefix + "§4Economie systeem niet gevonden! Plugin gedeactiveerd!");
			}
			getServer().getPluginManager().disablePlugin(this);
		}
		// A null MySQL.con after connecting means there is no usable connection, so the plugin is
		// disabled.
		if(FileManager.ccfg.getBoolean("Database.UseMySQL"))
			if(MySQL.con == null) {
				getServer().getPluginManager().disablePlugin(plugin);
			}
	}
	
	@Override
	public void onDisable() {
		// Closes the database connection on shutdown regardless of the UseMySQL setting.
		MySQL.close();
	}

	/**
	 * Looks up the Economy service registered with Bukkit's services manager through Vault and
	 * reports whether the economy field is set; a missing provider leaves any earlier value in
	 * place.
	 */
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}
		return (economy != null);
		
	}
	
}
