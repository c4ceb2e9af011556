/*
 * Pays out a player's headmoney to whoever killed them and rewrites the death message. For a kill
 * by a player, it reads the bounty from MySQL or the data file according to UseMySQL, deposits it
 * to the killer through the economy, deletes it and messages the killer. Deaths without a killing
 * player only get the custom death message.
 */
package me.mivaren.headmoney.listener;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.mysql.MySQLManager;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathListener implements Listener{

	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player target = event.getEntity();
		Player killer = target.getKiller();
		
		// getKiller returns null when no player caused the death, so that case falls through to
		// the else branch.
		if(killer != null && target instanceof Player && killer instanceof Player) {
			if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
				if(MySQLManager.isHeadMoneySetted(target.getUniqueId().toString())) {
					int hm = MySQLManager.getHeadMoney(target.getUniqueId().toString());
					HMMain.economy.depositPlayer(killer.getName(), hm);
					MySQLManager.removeHeadMoney(target.getUniqueId().toString());
					// With GlobalKillMessage on, the server-wide death message is replaced by the
					// KillReward text naming the victim, the killer and the reward.
					killer.sendMessage(HMMain.Prefix + HMMain.KillMessage.replace("<victim>", target.getName()).replace("<reward>", hm + " " + HMMain.Currency));
					if(HMMain.GlobalKillMessage) {
						event.setDeathMessage(HMMain.KillReward.replace("<victim>", target.getName()).replace("<killer>", killer.getName())
								.replace("<reward>", hm + " " + HMMain.Currency));
					}
				} else {
					// DefaultGlobalDeathMessage set to true keeps the server's own death message;
					// false swaps in the configured text, here and in the matching branches below.
					if(!HMMain.DefaultGlobalDeathMessage) {
						event.setDeathMessage(HMMain.GlobalDefaultMessage.replace("<killer>", killer.getName()).replace("<victim>", target.getName()));
					}
				}
			} else {
				if(FileManager.dcfg.contains(target.getUniqueId().toString())) {
					int hm = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
					HMMain.economy.depositPlayer(killer.getName(), hm);
					// The whole UUID entry, including its Setter list, is dropped and saved right
					// after the deposit, so a later death finds no entry and pays nothing.
					FileManager.dcfg.set(target.getUniqueId().toString(), null);
					FileManager.saveData();
					killer.sendMessage(HMMain.Prefix + HMMain.KillMessage.replace("<victim>", target.getName()).replace("<reward>", hm + " " + HMMain.Currency));
					if(HMMain.GlobalKillMessage) {
						event.setDeathMessage(HMMain.KillReward.replace("<victim>", target.getName()).replace("<killer>", killer.getName())
								.replace("<reward>", hm + " " + HMMain.Currency));
					}
				} else {
					if(!HMMain.DefaultGlobalDeathMessage) {
						event.setDeathMessage(HMMain.GlobalDefaultMessage.replace("<killer>", killer.getName()).replace("<victim>", target.getName()));
					}
				}
			}	
		} else {
			if(target instanceof Player && killer == null) {
				if(!HMMain.DefaultGlobalDeathMessage)
					event.setDeathMessage(HMMain.GlobalDeathMessage.replace("<victim>", target.getName()));
			}
		}
	}
	
}
