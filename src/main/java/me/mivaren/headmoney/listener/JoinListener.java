/*
 * On join, keeps the stored player name in the file data in step with the current name. When
 * InfoOnJoin is enabled, it also tells the player their current headmoney from whichever store
 * UseMySQL selects.
 */
package me.mivaren.headmoney.listener;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.mysql.MySQLManager;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		
		// Update names
		if(FileManager.dcfg.contains(p.getUniqueId().toString())) {
			String name = FileManager.dcfg.getString(p.getUniqueId().toString() + ".Name");
			if(!name.equals(p.getName())) {
				FileManager.dcfg.set(p.getUniqueId().toString() + ".Name", p.getName());
				FileManager.saveData();
			}
		}
		
		
		// Players with no entry in the selected store get no message.
		if(HMMain.InfoOnJoin) {
			if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
				if(MySQLManager.isHeadMoneySetted(p.getUniqueId().toString())) {
					int headmoney = MySQLManager.getHeadMoney(p.getUniqueId().toString());
					p.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", headmoney + " " + HMMain.Currency));
				}
			} else {
				if(FileManager.dcfg.contains(p.getUniqueId().toString())) {
					int headmoney = FileManager.dcfg.getInt(p.getUniqueId().toString() + ".HeadMoney");
					p.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", headmoney + " " + HMMain.Currency));
				}	
			}
		}
	}
	
}
