package me.mivaren.headmoney.commands;

import java.io.IOException;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class ReloadCommand {
	
	
   	// Reload Command for Player
	public static void reloadPlugin(Player player) {
		// Each file is loaded in its own try, so one failure does not stop the rest. Errors are
		// only printed, and the player is still told the reload succeeded.
		try {
			FileManager.ccfg.load(FileManager.getConfigFile());
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			FileManager.mcfg.load(FileManager.getMessagesFile());
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		// Runs after both config and messages are reloaded.
		FileManager.MessagesExtras();
		// Without a data file on disk, the in-memory data is left as it was.
		if(FileManager.getDataFile().exists()) {
			try {
				FileManager.dcfg.load(FileManager.getDataFile());
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		player.sendMessage(HMMain.Prefix + HMMain.PluginReloaded);
	}
}
