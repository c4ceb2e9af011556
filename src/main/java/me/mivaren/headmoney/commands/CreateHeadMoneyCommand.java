/*
 * Places or raises a bounty on an online player, paid from the issuer's economy balance. The
 * balance check runs first, and nothing is withdrawn or stored if the issuer cannot cover the
 * amount. Storage follows Database.UseMySQL: the SQL branch replaces the target's row with the
 * summed total, while the YAML branch also tracks how much each issuer contributed. After storing,
 * an optional server-wide broadcast fires when the new total exceeds the configured threshold.
 */
package me.mivaren.headmoney.commands;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.mysql.MySQLManager;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class CreateHeadMoneyCommand {
	
	
	// CreateHeadMoney Command for Player and OfflinePlayer
	public static void createMoney(Player player, Player target, Integer amount) {
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
        	// The caller already rejects non-positive amounts, so this only stops issuers whose
        	// balance is below the amount.
        	if(!(HMMain.economy.has(player.getName(), amount))) {
    	  		player.sendMessage(HMMain.Prefix + HMMain.NotEnoughMoney);
    	  		return;
        	}
        	// An existing SQL bounty is raised by reading the old total, deleting the row and
        	// inserting a new one with the sum; e.g. 500 held plus 200 added stores 700. The
        	// issuer's message shows the 200 added, the target's shows the 700 total.
        	if(MySQLManager.isHeadMoneySetted(target.getUniqueId().toString())) {
        		Integer headmoney = MySQLManager.getHeadMoney(target.getUniqueId().toString());
        		MySQLManager.removeHeadMoney(target.getUniqueId().toString());
        		Integer newheadmoney = headmoney + amount;
        		HMMain.economy.withdrawPlayer(player.getName(), amount);
        		MySQLManager.createHeadMoney(target.getUniqueId().toString(), target.getName(), newheadmoney);
        		player.sendMessage(HMMain.Prefix + HMMain.HeadMoneyAdd.replace("<settedmoney>", (amount + " " + HMMain.Currency)).replace("<target>", target.getName()));
        	 	target.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", (newheadmoney + " " + HMMain.Currency)));
        	} else {
    	 		HMMain.economy.withdrawPlayer(player.getName(), amount);
    		 	MySQLManager.createHeadMoney(target.getUniqueId().toString(), target.getName(), amount);
        		player.sendMessage(HMMain.Prefix + HMMain.HeadMoneyCreated.replace("<settedmoney>", (amount + " " + HMMain.Currency)).replace("<target>", target.getName()));
          	 	target.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", (amount + " " + HMMain.Currency)));
            }
    		// The total is reread from storage so one check covers both the new and the raised
    		// case. It must be strictly above confMoney: with confMoney 1000, a total of 1000
    		// stays silent and 1001 is broadcast.
    		if(HMMain.HighHeadMoneyMessage) {
    			Integer headmoney = MySQLManager.getHeadMoney(target.getUniqueId().toString());
    			if(headmoney <= HMMain.confMoney)
    				return;
    			Bukkit.broadcastMessage(HMMain.Prefix + HMMain.HighHeadMoney.replace("<highheadmoney>", (HMMain.confMoney + " " + HMMain.Currency)).replace("<victim>", target.getName()).replace("<headmoney>", String.valueOf(headmoney)));
            }   		   		
		} else {
	        if(!HMMain.economy.has(player.getName(), amount)) {
	  	  		player.sendMessage(HMMain.Prefix + HMMain.NotEnoughMoney);
	  	  		return;
	        }
	        // Data layout per target is <uuid>.Name, <uuid>.HeadMoney, and
	        // <uuid>.Setter.<issuerName>.Amount for each contributor.
	        if(FileManager.dcfg.contains(target.getUniqueId().toString())) {
	        	HMMain.economy.withdrawPlayer(player.getName(), amount);
	   	  		int headmoney = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
	        	FileManager.dcfg.set(target.getUniqueId().toString() + ".HeadMoney", headmoney + amount);
	        	int endheadmoney = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
                // Contributions are kept per issuer name: a repeat issuer's Amount is increased by
                // the new amount, a first-time issuer gets a new entry.
                if(FileManager.dcfg.getConfigurationSection(target.getUniqueId().toString() + ".Setter").contains(player.getName())) {
		        	int alreadysetamount = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".Setter." + player.getName() + ".Amount");
	                   FileManager.dcfg.set(target.getUniqueId().toString() + ".Setter." + player.getName() + ".Amount", alreadysetamount + amount);
	               } else {
	            	   FileManager.dcfg.set(target.getUniqueId().toString() + ".Setter." + player.getName() + ".Amount", amount);
	               }
	        	player.sendMessage(HMMain.Prefix + HMMain.HeadMoneyAdd.replace("<settedmoney>", (amount + " " + HMMain.Currency)).replace("<target>", target.getName()));
	         	target.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", (endheadmoney + " " + HMMain.Currency)));
	   	  		// Changes live only in the in-memory config until saveData writes the file, so
	   	  		// both branches save before the broadcast check.
	   	  		FileManager.saveData();
	        } else {
	   	  		HMMain.economy.withdrawPlayer(player.getName(), amount);
	 	  		FileManager.dcfg.set(target.getUniqueId().toString() + ".Name", target.getName());
	   	  		FileManager.dcfg.set(target.getUniqueId().toString() + ".HeadMoney", amount);
	   	  		FileManager.dcfg.set(target.getUniqueId().toString() + ".Setter." + player.getName() + ".Amount", amount);
	   	  		int endheadmoney = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
	        	player.sendMessage(HMMain.Prefix + HMMain.HeadMoneyCreated.replace("<settedmoney>", (amount + " " + HMMain.Currency)).replace("<target>", target.getName()));
	          	target.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", (endheadmoney + " " + HMMain.Currency)));
	        	FileManager.saveData();
	        }
	        if(HMMain.HighHeadMoneyMessage) {
	        	int endheadmoney = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
	            // Same strictly-greater threshold as the SQL branch; returning here simply ends
	            // the method, since nothing follows the broadcast.
	            if(endheadmoney <= HMMain.confMoney)
	                 return;
	            Bukkit.broadcastMessage(HMMain.Prefix + HMMain.HighHeadMoney.replace("<highheadmoney>", (HMMain.confMoney + " " + HMMain.Currency)).replace("<victim>", target.getName()).replace("<headmoney>", String.valueOf(endheadmoney)));
	      	}
        }
	}
}
