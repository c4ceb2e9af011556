/*
 * Loads and writes three YAML files under plugins/HeadMoney (config.yml, messages.yml and
 * datafile.yml) and copies their values into static fields of HMMain and MySQL. Each file is held
 * in one static FileConfiguration. It is read once, when the class is first used, and every caller
 * shares it. defaultConfig and defaultMessages register defaults and write them back so missing
 * keys appear in the files. ConfigExtras and MessagesExtras then read the settings and the
 * color-translated message texts for the chosen locale. MessagesExtras takes its locale from
 * config.yml, so the config defaults should be in place before messages are loaded.
 */
package me.mivaren.headmoney.util;

import java.io.File;
import java.io.IOException;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.mysql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * All members are static, so the class is used without instances and its three configurations act
 * as shared global state.
 */
public class FileManager {
	/**
	 * Static fields load in textual order during class initialization, so ccfg is filled before
	 * mcfg and dcfg and before any method here runs. The path is relative to the server's working
	 * directory, and a missing file gives an empty configuration whose getters answer only from
	 * defaults added later.
	 */
	public static final FileConfiguration ccfg = YamlConfiguration.loadConfiguration(getConfigFile());
	/**
	 * A new File object is built on each call. Loading and saving both use this path, so changing
	 * it here moves both.
	 */
	public static File getConfigFile() {
		return new File("plugins/HeadMoney", "config.yml");
	}
	
	/**
	 * Registers a default for every setting and writes the file. With copyDefaults on, saving
	 * writes default values only for keys the file lacks, so values an admin edited are kept. For
	 * example, an existing "Settings.HighHeadMoney.Amount: 500" stays 500, while a missing
	 * "Locale" key is added as "en".
	 */
	public static void defaultConfig() {
		// Without this flag, defaults would only answer getters in memory and would never be
		// written to config.yml.
		ccfg.options().copyDefaults(true);
		// The header is written as comment text at the top of config.yml when it is saved. It
		// describes the keys but is never read back as a setting.
		ccfg.options().header("===============[Example Config]===============" + "\n"						//Just a example, to look, how the booleans work.
				+ "If it's on true, you will get a info who much headmoney you have, when you join!" + "\n" //Write everything into config
				+ "Settings.HeadMoneyInfoOnJoin: true" + "\n" + "\n"
				+ "When it's on true, a global message will send, if a player get the reward!" + "\n"
				+ "Settings.GlobalKillMessage: true" + "\n" + "\n"
				+ "If it's on true, the default death message by minecraft will be send!" + "\n"
				+ "If it's on false, your custom death message will be send!" + "\n"
				+ "Settings.DeafultDeathMessage: false" + "\n" + "\n"
				+ "If it's on true, a message will be send, when a player has a headmoney like the amount." + "\n"
				+ "Settings.HighHeadMoney.HighHeadMoneyMessage: true" + "\n"
				+ "Settings.HighHeadMoney.Amount: 1000" + "\n" + "\n"
				+ "Languages: en = english, de = deutsch, dutch = nl" + "\n" 
				+ "Dutch translation by TranslatorOne"  + "\n" 
				+ "His website: https://www.translator.example" + "\n" 
				+ "Locale: en");
		
		// These key spellings must match the ones ConfigExtras reads. If they differ, the reader
		// gets false, 0 or null instead of the intended default.
		ccfg.addDefault("Settings.HeadMoneyInfoOnJoin", true);
		ccfg.addDefault("Settings.GlobalKillMessage", true);
		ccfg.addDefault("Settings.DefaultDeathMessage", false);
		ccfg.addDefault("Settings.HighHeadMoney.HighHeadMoneyMessage", true);
		ccfg.addDefault("Settings.HighHeadMoney.Amount", 1000);
		
		// Connection values are stored as plain strings. ConfigExtras copies all of them except
		// UseMySQL into MySQL's static fields.
		ccfg.addDefault("Database.UseMySQL", false);
		ccfg.addDefault("Database.database", "HeadMoney");
		ccfg.addDefault("Database.username", "username");
		ccfg.addDefault("Database.host", "localhost");
		// The port default is text and ConfigExtras reads it with getString, so MySQL.port stays a
		// String.
		ccfg.addDefault("Database.port", "port");
		ccfg.addDefault("Database.password", "password");
		
		// MessagesExtras chooses its message branch from this key. Only en, de and nl are
		// accepted, compared ignoring case.
		ccfg.addDefault("Locale", "en");
		
		// Writes config.yml at once, so a first start leaves a complete file on disk.
		saveConfig();
	}
	
	/**
	 * Copies settings from ccfg into static fields. Each value comes from the file when present
	 * and otherwise from the defaults registered in defaultConfig. If this runs before
	 * defaultConfig, keys the file lacks give false for the booleans, 0 for the amount and null
	 * for the database strings.
	 */
	public static void ConfigExtras() {
		//Read the settings into the plugin's fields
		HMMain.InfoOnJoin = ccfg.getBoolean("Settings.HeadMoneyInfoOnJoin");
		HMMain.GlobalKillMessage = ccfg.getBoolean("Settings.GlobalKillMessage");
		HMMain.DefaultGlobalDeathMessage = ccfg.getBoolean("Settings.DefaultDeathMessage");
		HMMain.HighHeadMoneyMessage = ccfg.getBoolean("Settings.HighHeadMoney.HighHeadMoneyMessage");
		// getInt falls back to the registered default, 1000, when the stored value is not a
		// number.
		HMMain.confMoney = ccfg.getInt("Settings.HighHeadMoney.Amount");
		
		// The strings are copied as they are; nothing here checks them or opens a connection.
		MySQL.database = ccfg.getString("Database.database");
		MySQL.username = ccfg.getString("Database.username");
		MySQL.host = ccfg.getString("Database.host");
		MySQL.port = ccfg.getString("Database.port");
		MySQL.password = ccfg.getString("Database.password");
	}
	
	/**
	 * Writes the whole in-memory config to config.yml and replaces the file's content, including
	 * explicitly set values, copied-in defaults and the header.
	 */
	public static void saveConfig() {
		try {
			// save serializes ccfg to YAML and throws IOException when the file cannot be written.
			ccfg.save(getConfigFile());
		} catch (IOException e) {
			// The failure is only printed, so callers cannot tell whether the file was saved.
			e.printStackTrace();
		}
	}
	
	//Messages.yml
	public static final FileConfiguration mcfg = YamlConfiguration.loadConfiguration(getMessagesFile());
	public static File getMessagesFile() {
		// mcfg is loaded from this path during class initialization, right after ccfg.
		return new File("plugins/HeadMoney", "messages.yml");
	}
	
	/**
	 * Registers default texts for each language under the prefixes en., de. and nl., then writes
	 * messages.yml. As with the config, copyDefaults only fills keys the file lacks, so edited
	 * texts survive restarts.
	 */
	public static void defaultMessages() {
		mcfg.options().copyDefaults(true);
		
		//English
		mcfg.addDefault("en.Prefix", "&7[&cHeadMoney&7]");
		// & followed by a code character marks a color or format. MessagesExtras turns these into
		// section-sign codes, so "&6Dollar" becomes "§6Dollar".
		mcfg.addDefault("en.Currency", "&6Dollar");
		
		//Errors
		mcfg.addDefault("en.Error.NoPermissions", "&4You are not allowed to perform this command!");
		mcfg.addDefault("en.Error.WrongUsage", "&4Invalid command! Type '/headmoney' for help!");
		mcfg.addDefault("en.Error.NoNumber", "&4The amount must be a number!");
		mcfg.addDefault("en.Error.NotSelf", "&4You can't set money on yourself!");
		// Tokens in angle brackets, such as <target>, are kept as literal text, and MessagesExtras
		// leaves them unchanged.
		mcfg.addDefault("en.Error.NoHeadMoney", "&c<target> &4has no headmoney!");
		mcfg.addDefault("en.Error.NotEnoughMoney", "&4You don't have enough money!");
		mcfg.addDefault("en.Error.NoHeadmoneyFromYou", "&cThis player has no headmoney from you!");
		mcfg.addDefault("en.Error.PlayerNotOnline", "&c<target> &4isn't online!");
		
		//Info
		mcfg.addDefault("en.Info.GetHeadMoney", "&6<target> &ehas a headmoney of &c<headmoney>&e!");
		mcfg.addDefault("en.Info.HeadMoneyCreated", "&eYou set a head money of &c<settedmoney>&e to &6<target>&e!");
		mcfg.addDefault("en.Info.HeadMoneyAdded", "&eYou add &c<settedmoney> &eto &6<target>&e!");
		mcfg.addDefault("en.Info.HaveHeadMoney", "&eYou have now a headmoney of &c<headmoney>&e!");
		mcfg.addDefault("en.Info.MoneyDeleted", "&aHeadmoney of &e<target> &asuccessfully deleted!");
		mcfg.addDefault("en.Info.GetOwnMoneyBack", "&aYou successfully got your money back!");
		mcfg.addDefault("en.Info.KillMessage", "&aYou killed &e<victim> &aand recived &c<reward>&a!");
		mcfg.addDefault("en.Info.KillRewardMessage", "&6<killer> &ekilled &6<victim> &eand won &c<reward>&e!");
		// Takes two tokens, <killer> and <victim>, while the next message takes only <victim>.
		mcfg.addDefault("en.Info.GlobalDeathMessage", "&6<killer> &ekilled &6<victim> &e!");
		mcfg.addDefault("en.Info.GlobalDeadMessage", "&6<victim> &edied!");
		// Holds three tokens: <victim>, <highheadmoney> and <headmoney>.
		mcfg.addDefault("en.Info.HighHeadMoneyMessage", "&eThe headmoney of &6<victim> &eis already over &c<highheadmoney> &6(&c<headmoney>&6)&e!");
		mcfg.addDefault("en.Info.PluginReloaded", "&aPlugin successfully reloaded!");
		
		//Helpsite
		mcfg.addDefault("en.Helpsite.Line1", "  &cYou can also use '/hm'!");
		// Each language has eight help lines, and MessagesExtras copies them one to one into
		// HMMain.Line1 through Line8.
		mcfg.addDefault("en.Helpsite.Line2", "  &c/headmoney check <playername> &8Show the HeadMoney of a player!");
		mcfg.addDefault("en.Helpsite.Line3", "  &c/headmoney create <playername> <amount> &8Set a HeadMoney!");
		mcfg.addDefault("en.Helpsite.Line4", "  &7&lWARNING &8The amount will be removed from your Money!");
		mcfg.addDefault("en.Helpsite.Line5", "  &c/headmoney remove <playername> &8Remove your part of the HeadMoney!");
		mcfg.addDefault("en.Helpsite.Line6", "  &c/headmoney delete <playernam> &8Delete the whole HeadMoney!");
		mcfg.addDefault("en.Helpsite.Line7", "  &7&lWARNING &8The HeadMoney will be lost!");
		mcfg.addDefault("en.Helpsite.Line8", "  &c/headmoney reload &8Reload the plugin!");
		
		//German
		mcfg.addDefault("de.Prefix", "&7[&cHeadMoney&7]");
		// Each language block repeats the same key set under its own prefix. A key added to one
		// block also needs a matching read in the MessagesExtras branch for each locale.
		mcfg.addDefault("de.Currency", "&6Euro");
		
		//Errors
		mcfg.addDefault("de.Error.NoPermissions", "&4Du hast keine Rechte um diesen Befehl zu nutzen!");
		mcfg.addDefault("de.Error.WrongUsage", "&4Unbekannter Befehl! Mit '/headmoney' bekommst du Hilfe!");
		mcfg.addDefault("de.Error.NoNumber", "&4Du musst eine Zahl für die Summe angeben!");
		mcfg.addDefault("de.Error.NotSelf", "&4Du kannst kein Kopfgeld auf dich selbst setzen!");
		mcfg.addDefault("de.Error.NoHeadMoney", "&c<target> &4hat kein Kopfgeld!");
		mcfg.addDefault("de.Error.NotEnoughMoney", "&4Du hast nicht genug Geld!");
		mcfg.addDefault("de.Error.NoHeadmoneyFromYou", "&cDu hast auf diesen Spieler kein Kopfgeld ausgesetzt!");
		mcfg.addDefault("de.Error.PlayerNotOnline", "&c<target> &4ist nicht auf dem Server!");
		
		//Info
		mcfg.addDefault("de.Info.GetHeadMoney", "&6<target> &ehat ein Kopfgeld im Wert von &c<headmoney>&e!");
		mcfg.addDefault("de.Info.HeadMoneyCreated", "&eDu hast ein Kopfgeld von &c<settedmoney>&e auf &6<target> &egesetzt!");
		mcfg.addDefault("de.Info.HeadMoneyAdded", "&eDu hast das Kopfgeld von &6<target> &eum &c<settedmoney> &egesteigert!");
		mcfg.addDefault("de.Info.HaveHeadMoney", "&eAuf dich ist ein Kopfgeld von &c<headmoney>&e ausgesetzt!");
		mcfg.addDefault("de.Info.MoneyDeleted", "&aKopfgeld von &e<target> &aerfolgreich entfernt!");
		mcfg.addDefault("de.Info.GetOwnMoneyBack", "&aDu hast erfolgreich dein Geld wieder bekommen!");
		mcfg.addDefault("de.Info.KillMessage", "&aDu hast &e<victim> &aerschlagen und bekommst &c<reward>&a!");
		mcfg.addDefault("de.Info.KillRewardMessage", "&6<killer> &ehat &6<victim> &eerschlagen und bekommt &c<reward>&e!");
		mcfg.addDefault("de.Info.GlobalDeathMessage", "&6<killer> &ehat &6<victim> &eerschlagen!");
		mcfg.addDefault("de.Info.GlobalDeadMessage", "&6<victim> &eist gestorben!");
		mcfg.addDefault("de.Info.HighHeadMoneyMessage", "&eDas Kopfgeld von &6<victim> &eist schon mehr als &c<highheadmoney> &6(&c<headmoney>&6)&e!");
		mcfg.addDefault("de.Info.PluginReloaded", "&aPlugin erfolgreich neugeladen!");
		
		//Helpsite
		mcfg.addDefault("de.Helpsite.Line1", "  &cDu kannst auch '/hm' benutzen!");
		mcfg.addDefault("de.Helpsite.Line2", "  &c/headmoney check <Spielername> &8Lass dir das Kopfgeld anzeigen!");
		mcfg.addDefault("de.Helpsite.Line3", "  &c/headmoney create <Spielername> <Summe> &8Setze ein Kopfgeld aus!");
		mcfg.addDefault("de.Helpsite.Line4", "  &7&lACHTUNG &8Die Summe wird von deinem Konto abgezogen!");
		mcfg.addDefault("de.Helpsite.Line5", "  &c/headmoney remove <Spielername> &8Entferne deinen Teil des Kopfgeldes!");
		mcfg.addDefault("de.Helpsite.Line6", "  &c/headmoney delete <Spielername> &8Entferne das gesamte Kopfgeld!");
		mcfg.addDefault("de.Helpsite.Line7", "  &7&lACHTUNG &8Das Kopfgeld geht verloren!");
		mcfg.addDefault("de.Helpsite.Line8", "  &c/headmoney reload &8Lade das Plugin neu!");
		
		//Dutch
		mcfg.addDefault("nl.Prefix", "&7[&cHeadMoney&7]");
		mcfg.addDefault("nl.Currency", "&6Euro");
		
		//Errors
		mcfg.addDefault("nl.Error.NoPermissions", "&4Je mag dit commando niet gebruiken!");
		// In Java source, two adjacent single quotes are just two characters, so the stored text
		// contains '' on both sides of the command.
		mcfg.addDefault("nl.Error.WrongUsage", "&4Ongeldig commando! Typ ''/headmoney'' voor hulp!");
		mcfg.addDefault("nl.Error.NoNumber", "&4De hoeveelheid moet een nummer zijn!"); 
		mcfg.addDefault("nl.Error.NotSelf", "&4Je kan geen premie op jezelf zetten!");
		mcfg.addDefault("nl.Error.NoHeadMoney", "&c<target> &4heeft geen premie!");
		mcfg.addDefault("nl.Error.NotEnoughMoney", "&4Je hebt niet genoeg geld!");
		mcfg.addDefault("nl.Error.NoHeadmoneyFromYou", "&cDeze speler heeft geen premie van jou!");
		mcfg.addDefault("nl.Error.PlayerNotOnline", "&c<target> &4is niet online!");
		
		//Info
		mcfg.addDefault("nl.Info.GetHeadMoney", "&6<target> &eheeft een premie van &6<headmoney>&e!");
		mcfg.addDefault("nl.Info.HeadMoneyCreated", "&eJe hebt een premie van &6<settedmoney>&e gezet op het hoofd van &6<target>&e!");
		mcfg.addDefault("nl.Info.HeadMoneyAdded", "&eJe hebt &6<settedmoney> &etoegevoegt aan de premie van &6<target>&e!");
		mcfg.addDefault("nl.Info.HaveHeadMoney", "&eJe hebt nu een premie van &6<headmoney>&e!");
		mcfg.addDefault("nl.Info.MoneyDeleted", "&aDe premie van &e<target> &a is met succes verwijdert!");
		mcfg.addDefault("nl.Info.GetOwnMoneyBack", "&aJe hebt je geld met succes terug gekregen!");
		mcfg.addDefault("nl.Info.KillMessage", "&aJe hebt &e<victim> &a vermoord en hebt een premie van &e<reward> &agekregen!");
		mcfg.addDefault("nl.Info.KillRewardMessage", "&6<killer> &eheeft &6<victim> &evermoord en kreeg een premie van &6<reward>&e!");
		mcfg.addDefault("nl.Info.GlobalDeathMessage", "&6<killer> &eheeft &6<victim> &evermoord!");
		mcfg.addDefault("nl.Info.GlobalDeadMessage", "&6<victim> &eis gestorven!");
		mcfg.addDefault("nl.Info.HighHeadMoneyMessage", "&eDe premie van &6<victim> &eis al over de &c<highheadmoney> &6(&c<headmoney>&6)&e!");
		mcfg.addDefault("nl.Info.PluginReloaded", "&aPlugin successfully reloaded!");
		
		//Helpsite
		mcfg.addDefault("nl.Helpsite.Line1", "  &cYou can also use '/hm'!");
		mcfg.addDefault("nl.Helpsite.Line2", "  &c/headmoney check <playername> &8Show the HeadMoney of a player!");
		mcfg.addDefault("nl.Helpsite.Line3", "  &c/headmoney create <playername> <amount> &8Set a HeadMoney!");
		mcfg.addDefault("nl.Helpsite.Line4", "  &7&lWARNING &8The amount will be removed from your Money!");
		mcfg.addDefault("nl.Helpsite.Line5", "  &c/headmoney remove <playername> &8Remove your part of the HeadMoney!");
		mcfg.addDefault("nl.Helpsite.Line6", "  &c/headmoney delete <playernam> &8Delete the whole HeadMoney!");
		mcfg.addDefault("nl.Helpsite.Line7", "  &7&lWARNING &8The HeadMoney will be lost!");
		mcfg.addDefault("nl.Helpsite.Line8", "  &c/headmoney reload &8Reload the plugin!");
		
		// Writes messages.yml so the defaults appear in the file on a first run.
		saveMessages();
	}
	
	/**
	 * Sets the message fields in HMMain from the texts of the locale named in config.yml, passing
	 * each through translateAlternateColorCodes. If a key is missing from both the file and the
	 * defaults, getString returns null, so defaultMessages should run first. An unknown locale is
	 * rewritten to "en" in config.yml, and the method then calls itself to load the English texts.
	 */
	public static void MessagesExtras() {
		// getString returns null if Locale is neither in the file nor registered as a default, and
		// the equalsIgnoreCase call below would then throw. defaultConfig registers "en" for this
		// key.
		String locale = ccfg.getString("Locale");
		// The comparison ignores case, so "EN" or "En" also select this branch, which still reads
		// the lower-case "en." keys.
		if(locale.equalsIgnoreCase("en")) {
			
			//errors
			
			HMMain.Prefix = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Prefix")) + "§r";
			// The Prefix above ends with §r, so text placed after it starts from unformatted text.
			// Currency gets no such reset and carries its color into whatever follows.
			HMMain.Currency = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Currency"));
			
			HMMain.NoPermissions = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.NoPermissions"));
			HMMain.WrongUsage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.WrongUsage"));
			HMMain.NoNumber = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.NoNumber"));
			HMMain.NotSelf = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.NotSelf"));
			HMMain.NoHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.NoHeadMoney"));
			// The PlayerNotOnline key feeds the field HMMain.NotOnline.
			HMMain.NotOnline = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.PlayerNotOnline"));
			HMMain.NotEnoughMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.NotEnoughMoney"));
			// The NoHeadmoneyFromYou key feeds the field HMMain.YouDontSettedHeadmoney.
			HMMain.YouDontSettedHeadmoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Error.NoHeadmoneyFromYou"));
			
			//info
			
			HMMain.GetHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.GetHeadMoney"));
			HMMain.HeadMoneyCreated = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.HeadMoneyCreated"));
			HMMain.HeadMoneyAdd = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.HeadMoneyAdded"));
			HMMain.HaveHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.HaveHeadMoney"));
			HMMain.MoneyDeleted = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.MoneyDeleted"));
			HMMain.GetOwnMoneyBack = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.GetOwnMoneyBack"));
			HMMain.KillMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.KillMessage"));
			HMMain.KillReward = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.KillRewardMessage"));
			// Key and field names cross here, in every branch: the GlobalDeathMessage key goes
			// into HMMain.GlobalDefaultMessage, and the GlobalDeadMessage key goes into
			// HMMain.GlobalDeathMessage.
			HMMain.GlobalDefaultMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.GlobalDeathMessage"));
			HMMain.GlobalDeathMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.GlobalDeadMessage"));
			HMMain.HighHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.HighHeadMoneyMessage"));
			HMMain.PluginReloaded = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Info.PluginReloaded"));
			
			//helpsite
			
			HMMain.Line1 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line1"));
			// Help lines are translated one by one into their own fields; nothing here joins them
			// or adds the prefix.
			HMMain.Line2 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line2"));
			HMMain.Line3 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line3"));
			HMMain.Line4 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line4"));
			HMMain.Line5 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line5"));
			HMMain.Line6 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line6"));
			HMMain.Line7 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line7"));
			HMMain.Line8 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("en.Helpsite.Line8"));
		}else if(locale.equalsIgnoreCase("de")) {
			
			//errors
			
			HMMain.Prefix = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Prefix")) + "§r";
			// This branch assigns the same fields as the en branch, in the same order, from the
			// "de." keys. A field added to only one branch keeps its earlier value, or null, when
			// another locale is chosen.
			HMMain.Currency = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Currency"));
			
			HMMain.NoPermissions = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.NoPermissions"));
			HMMain.WrongUsage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.WrongUsage"));
			HMMain.NoNumber = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.NoNumber"));
			HMMain.NotSelf = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.NotSelf"));
			HMMain.NoHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.NoHeadMoney"));
			HMMain.NotOnline = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.PlayerNotOnline"));
			HMMain.NotEnoughMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.NotEnoughMoney"));
			HMMain.YouDontSettedHeadmoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Error.NoHeadmoneyFromYou"));
			
			//info
			
			HMMain.GetHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.GetHeadMoney"));
			HMMain.HeadMoneyCreated = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.HeadMoneyCreated"));
			HMMain.HeadMoneyAdd = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.HeadMoneyAdded"));
			HMMain.HaveHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.HaveHeadMoney"));
			HMMain.MoneyDeleted = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.MoneyDeleted"));
			HMMain.GetOwnMoneyBack = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.GetOwnMoneyBack"));
			HMMain.KillMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.KillMessage"));
			HMMain.KillReward = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.KillRewardMessage"));
			HMMain.GlobalDefaultMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.GlobalDeathMessage"));
			HMMain.GlobalDeathMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.GlobalDeadMessage"));
			HMMain.HighHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.HighHeadMoneyMessage"));
			HMMain.PluginReloaded = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Info.PluginReloaded"));
			
			//helpsite
			
			HMMain.Line1 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line1"));
			HMMain.Line2 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line2"));
			HMMain.Line3 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line3"));
			HMMain.Line4 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line4"));
			HMMain.Line5 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line5"));
			HMMain.Line6 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line6"));
			HMMain.Line7 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line7"));	
			HMMain.Line8 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("de.Helpsite.Line8"));
		}else if(locale.equalsIgnoreCase("nl")) {
			
			
			//errors
			
			HMMain.Prefix = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Prefix")) + "§r";
			// Mirrors the en and de branches using the "nl." keys.
			HMMain.Currency = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Currency"));
			
			HMMain.NoPermissions = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.NoPermissions")); 
			HMMain.WrongUsage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.WrongUsage"));
			HMMain.NoNumber = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.NoNumber"));
			HMMain.NotSelf = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.NotSelf"));
			HMMain.NoHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.NoHeadMoney"));
			HMMain.NotOnline = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.PlayerNotOnline"));
			HMMain.NotEnoughMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.NotEnoughMoney"));
			HMMain.YouDontSettedHeadmoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Error.NoHeadmoneyFromYou"));
			
			//info
			
			HMMain.GetHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.GetHeadMoney"));
			HMMain.HeadMoneyCreated = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.HeadMoneyCreated"));
			HMMain.HeadMoneyAdd = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.HeadMoneyAdded"));
			HMMain.HaveHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.HaveHeadMoney"));
			HMMain.MoneyDeleted = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.MoneyDeleted"));
			HMMain.GetOwnMoneyBack = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.GetOwnMoneyBack"));
			HMMain.KillMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.KillMessage"));
			HMMain.KillReward = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.KillRewardMessage"));
			HMMain.GlobalDefaultMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.GlobalDeathMessage"));
			HMMain.GlobalDeathMessage = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.GlobalDeadMessage"));
			HMMain.HighHeadMoney = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.HighHeadMoneyMessage"));
			HMMain.PluginReloaded = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Info.PluginReloaded"));
			
			//helpsite
			
			HMMain.Line1 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line1"));
			HMMain.Line2 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line2"));
			HMMain.Line3 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line3"));
			HMMain.Line4 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line4"));
			HMMain.Line5 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line5"));
			HMMain.Line6 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line6"));
			HMMain.Line7 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line7"));	
			HMMain.Line8 = ChatColor.translateAlternateColorCodes('&', mcfg.getString("nl.Helpsite.Line8"));
			
		}else if(!locale.equalsIgnoreCase("de") && !locale.equalsIgnoreCase("en") && !locale.equalsIgnoreCase("nl")) {
			//Unknown locale: fall back to English and reload the messages
			ccfg.set("Locale", "en");
			// The config is saved before the reload below because reloading reads config.yml from
			// disk. Without the save, the old locale would come back into ccfg.
			saveConfig();
			try {
				// Re-reads config.yml into ccfg. Any read or parse error is caught and printed,
				// and the method continues.
				ccfg.load(getConfigFile());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// With Locale now set to "en" in ccfg, the recursive call takes the English branch.
			// For example, Locale "fr" is set to "en", saved and reloaded, the English fields are
			// filled, and then the console line below still reports 'fr'.
			MessagesExtras();
			// The warning is sent after the recursive call, so HMMain.Prefix already holds the
			// English prefix. The local variable locale still holds the rejected value shown in
			// the message.
			ConsoleCommandSender console = Bukkit.getConsoleSender();
			console.sendMessage(HMMain.Prefix + "§4The locale '" + locale + "' is wrong! Only allowed locales are 'en' , 'de' and 'nl'!");
		}
	}
	
	/**
	 * Writes mcfg, with any defaults copied in, to messages.yml, replacing the file's content.
	 */
	public static void saveMessages() {
		try {
			mcfg.save(getMessagesFile());
		} catch (IOException e) {
			// As with the other save methods, the failure is printed and not passed on.
			e.printStackTrace();
		}
	}
	
	//datafile.yml
	public static final FileConfiguration dcfg = YamlConfiguration.loadConfiguration(getDataFile());
	/**
	 * dcfg is loaded from this path during class initialization, after ccfg and mcfg, and no
	 * defaults are registered for it here.
	 */
	public static File getDataFile() {
		return new File("plugins/HeadMoney", "datafile.yml");
	}
	
	/**
	 * Writes dcfg as it currently stands in memory to datafile.yml, overwriting the previous
	 * content.
	 */
	public static void saveData() {
		try {
			dcfg.save(getDataFile());
		} catch (IOException e) {
			// Only a stack trace marks a failed write, and the in-memory data stays unchanged.
			e.printStackTrace();
		}
	}
}
