/*
 * Prints one of two framed chat panels: the full help, built from the eight configurable lines
 * HMMain.Line1 to Line8, or, for players lacking the help permission, a short info panel with the
 * version taken from the plugin description.
 */
package me.mivaren.headmoney.commands;

import me.mivaren.headmoney.main.HMMain;

import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class HelpCommand {
	

	// Help Section
	public static void showHelpSite(Player player) {
		player.sendMessage("  ");
	    // The border puts the prefix between gray bars and is repeated unchanged below to close
	    // the panel.
	    player.sendMessage("\u00A77[]===============" + HMMain.Prefix + "\u00A77===============[]");
		player.sendMessage(HMMain.Line1);
		player.sendMessage(HMMain.Line2);
		player.sendMessage(HMMain.Line3);
		player.sendMessage(HMMain.Line4);
		player.sendMessage(HMMain.Line5);
		player.sendMessage(HMMain.Line6);
		player.sendMessage(HMMain.Line7);
		player.sendMessage(HMMain.Line8);
	    player.sendMessage("\u00A77[]===============" + HMMain.Prefix + "\u00A77===============[]");
		player.sendMessage("  ");
	}	
	
	
	// Info Section
	public static void showNoPermsInfo(Player player) {
		player.sendMessage(" ");
		player.sendMessage("\u00A77[]===============" + HMMain.Prefix + "\u00A77===============[]");
        player.sendMessage("  \u00A78Plugin made by \u00A7cExampleDev");
        player.sendMessage("  \u00A78Version \u00A7c" + HMMain.plugin.getDescription().getVersion());
        player.sendMessage("\u00A77[]===============" + HMMain.Prefix + "\u00A77===============[]");
        player.sendMessage(" ");
	}	
}
