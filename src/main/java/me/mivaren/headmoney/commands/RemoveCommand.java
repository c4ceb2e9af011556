/*
 * Lets a player withdraw the headmoney they personally put on another player and get it refunded
 * through the economy. Both methods read the file-backed data store. In it, each target's UUID key
 * holds a HeadMoney total and a Setter section keyed by setter name, which holds each setter's
 * Amount. When the UseMySQL option is on, both methods only send a localized refusal. Each
 * successful path calls FileManager.saveData after changing the store, so the edit is written out.
 */
package me.mivaren.headmoney.commands;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class RemoveCommand {

	// For online players
	@SuppressWarnings("deprecation")
	public static void removeHeadmoney(Player sender, Player target) {
		// The MySQL store is not handled here, so this branch only informs the sender; only the
		// "de" locale gets the German text and every other locale gets English.
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
			if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("de")) {
				sender.sendMessage(HMMain.Prefix + " §4In dieser Version funktioniert der Befehl nur, wenn du UseMySQL auf §cfalse §4gestellt hast!");
			} else {
				sender.sendMessage(HMMain.Prefix + " §4In this version, the command works only, if you set UseMySQL to §cfalse§4!");
			}
		} else {
			if(FileManager.dcfg.contains(target.getUniqueId().toString())) {
				// Only the sender's own contribution can be withdrawn, so the sender's name must
				// appear under the target's Setter section.
				if(FileManager.dcfg.getConfigurationSection(target.getUniqueId().toString() + ".Setter").contains(sender.getName())) {
					// Example: a target total of 300 with this sender's Amount of 100 leaves
					// HeadMoney at 200 and deposits 100 to the sender.
					int amount = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".Setter." + sender.getName() + ".Amount");
					int hm = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
					FileManager.dcfg.set(target.getUniqueId().toString() + ".HeadMoney", (hm - amount));
					HMMain.economy.depositPlayer(sender.getName(), amount);
					// The setter entry is cleared only after its Amount was read, since reading it
					// afterwards would yield 0 and refund nothing.
					FileManager.dcfg.set(target.getUniqueId().toString() + ".Setter." + sender.getName(), null);
					sender.sendMessage(HMMain.Prefix + HMMain.GetOwnMoneyBack);
					// When the total reaches 0 or less, e.g. a sole setter withdrawing all 300,
					// the target is told the remaining value and the whole UUID entry is removed.
					if(FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney") <= 0) {
						target.sendMessage(HMMain.Prefix + HMMain.HaveHeadMoney.replace("<headmoney>", "" + FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney")));
						FileManager.dcfg.set(target.getUniqueId().toString(), null);
					}
					FileManager.saveData();
				} else {
					sender.sendMessage(HMMain.Prefix + HMMain.YouDontSettedHeadmoney);
				}
			} else {
				sender.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
			}
		}
	}
	
	
	// For offline players
	@SuppressWarnings("deprecation")
	public static void removeOfflineHeadmoney(Player sender, OfflinePlayer target) {
		// Same flow as the online variant, except that the target is not messaged and its entry is
		// not removed when the total falls to zero.
		if(FileManager.ccfg.getBoolean("Database.UseMySQL")) {
			if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("de")) {
				sender.sendMessage(HMMain.Prefix + " §4In dieser Version funktioniert der Befehl nur, wenn du UseMySQL auf §cfalse §4gestellt hast!");
			} else {
				sender.sendMessage(HMMain.Prefix + " §4In this version, the command works only, if you set UseMySQL to §cfalse§4!");
			}
		} else {
			if(FileManager.dcfg.contains(target.getUniqueId().toString())) {
				if(FileManager.dcfg.getConfigurationSection(target.getUniqueId().toString() + ".Setter").contains(sender.getName())) {
					int amount = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".Setter." + sender.getName() + ".Amount");
					int hm = FileManager.dcfg.getInt(target.getUniqueId().toString() + ".HeadMoney");
					FileManager.dcfg.set(target.getUniqueId().toString() + ".HeadMoney", (hm - amount));
					HMMain.economy.depositPlayer(sender.getName(), amount);
					FileManager.dcfg.set(target.getUniqueId().toString() + ".Setter." + sender.getName(), null);
					sender.sendMessage(HMMain.Prefix + HMMain.GetOwnMoneyBack);
					FileManager.saveData();
				} else {
					sender.sendMessage(HMMain.Prefix + HMMain.YouDontSettedHeadmoney);
				}
			} else {
				sender.sendMessage(HMMain.Prefix + HMMain.NoHeadMoney.replace("<target>", target.getName()));
			}
		}
	}
	
}
