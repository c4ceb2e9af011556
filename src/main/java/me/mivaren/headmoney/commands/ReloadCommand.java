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
		// printed, and the player is told the reload failed instead of that it succeeded.
		boolean failed = false;
		try {
			FileManager.ccfg.load(FileManager.getConfigFile());
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			failed = true;
		}
		try {
			FileManager.mcfg.load(FileManager.getMessagesFile());
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
			failed = true;
		}
		// Runs after both config and messages are reloaded.
		FileManager.MessagesExtras();
		// Without a data file on disk, the in-memory data is left as it was.
		if(FileManager.getDataFile().exists()) {
			try {
				FileManager.dcfg.load(FileManager.getDataFile());
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
				failed = true;
			}
		}
		player.sendMessage(HMMain.Prefix + (failed ? "§4The reload failed! See the console." : HMMain.PluginReloaded));
	}
}
