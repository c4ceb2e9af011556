/*
 * Tells a player the bounty stored for another player, reading either the MySQL store or the data
 * YAML, chosen by the Database.UseMySQL config flag. Both methods run the same steps and differ
 * only in taking an online Player or an OfflinePlayer. A missing record yields the NoHeadMoney
 * message; otherwise the GetHeadMoney template is sent with <headmoney> and <target> filled in.
 */
package me.mivaren.headmoney.commands;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.mysql.MySQLManager;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CheckCommand {
	
	
	// CheckCommand for Player
	public static void checkPlayer(Player player, Player target) {
		// The flag is read on every call, so a config reload switches which store is queried; the
		// other store is never consulted here.
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
	        if(!MySQLManager.isHeadMoneySetted(target.getUniqueId().toString())) {
	        	player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
	        } else {
	        	Integer headmoney = MySQLManager.getHeadMoney(target.getUniqueId().toString());    
	        	// The amount is followed by a space and the configured currency, e.g. 250 with a
	        	// Currency of Coins fills <headmoney> with 250 Coins.
	        	player.sendMessage(HMMain.Prefix + HMMain.GetHeadMoney.replace("<headmoney>", (headmoney.toString() + " " + HMMain.Currency)).replace("<target>", target.getName()));
	        }
		} else {
	        // In the data file each target is a top-level section keyed by its UUID string, so the
	        // presence of that key counts as having a bounty.
	        if(!FileManager.dcfg.contains(target.getUniqueId().toString())) {
	        	player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
	        } else {
	        	// getInt yields 0 when the HeadMoney key is absent, so a section without that
	        	// field is reported as a bounty of 0.
	        	Integer headmoney = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");    
	        	player.sendMessage(HMMain.Prefix + HMMain.GetHeadMoney.replace("<headmoney>", (headmoney.toString() + " " + HMMain.Currency)).replace("<target>", target.getName()));
	        }
		}
	}
	
	// CheckCommand for OfflinePlayer
	public static void checkOfflinePlayer(Player player, OfflinePlayer target) {
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
	        if(!MySQLManager.isHeadMoneySetted(target.getUniqueId().toString())) {
	        	player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
	        } else {
	        	Integer headmoney = MySQLManager.getHeadMoney(target.getUniqueId().toString());    
	            player.sendMessage(HMMain.Prefix + HMMain.GetHeadMoney.replace("<headmoney>", (headmoney.toString() + " " + HMMain.Currency)).replace("<target>", target.getName()));
	        }
		} else {
	        if(!FileManager.dcfg.contains(target.getUniqueId().toString())) {
	        	player.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
	        } else {
	        	Integer headmoney = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");    
	        	player.sendMessage(HMMain.Prefix + HMMain.GetHeadMoney.replace("<headmoney>", (headmoney.toString() + " " + HMMain.Currency)).replace("<target>", target.getName()));
	        }
		}
	}
}
