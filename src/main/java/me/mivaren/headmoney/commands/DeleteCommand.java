/*
 * Erases a target's bounty entirely, from the MySQL store or from the data YAML according to
 * Database.UseMySQL, and reports either MoneyDeleted or NoHeadMoney to the issuer. The two methods
 * are identical apart from accepting an online Player or an OfflinePlayer. No money is paid back
 * to anyone who contributed to the bounty.
 */
package me.mivaren.headmoney.commands;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.mysql.MySQLManager;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class DeleteCommand {
	
	
	// Delete Command for Player
	public static void deleteHeadmoney(Player player, Player target) {
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
			if(MySQLManager.isHeadMoneySetted(target.getUniqueId().toString())) {
				// Existence is checked first so a target without a record gets NoHeadMoney rather
				// than a silent delete.
				MySQLManager.removeHeadMoney(target.getUniqueId().toString());
				player.sendMessage(HMMain.Prefix + HMMain.MoneyDeleted.replace("<target>", target.getName()));
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
			}
		} else {
			if(FileManager.dcfg.contains(target.getUniqueId().toString())) {
		        // Setting the UUID key to null removes the whole section, including Name,
		        // HeadMoney and every Setter entry, not just the amount.
		        FileManager.dcfg.set(target.getUniqueId().toString(), null);
		        player.sendMessage(HMMain.Prefix + HMMain.MoneyDeleted.replace("<target>", target.getName()));
	        	// saveData runs only when something was removed; a missing record leaves the file
	        	// untouched.
	        	FileManager.saveData();
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
			}
		}
	}
	
	
	// Delete Command for OfflinePlayer
	public static void deleteOfflineHeadmoney(Player player, OfflinePlayer target) {
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
			if(MySQLManager.isHeadMoneySetted(target.getUniqueId().toString())) {
				MySQLManager.removeHeadMoney(target.getUniqueId().toString());
				player.sendMessage(HMMain.Prefix + HMMain.MoneyDeleted.replace("<target>", target.getName()));
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
			}
		} else {
			if(FileManager.dcfg.contains(target.getUniqueId().toString())) {
		        FileManager.dcfg.set(target.getUniqueId().toString(), null);
		        player.sendMessage(HMMain.Prefix + HMMain.MoneyDeleted.replace("<target>", target.getName()));
	        	FileManager.saveData();
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
			}
		}
	}
}
