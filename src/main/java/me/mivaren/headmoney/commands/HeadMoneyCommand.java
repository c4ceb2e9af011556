/*
 * Routes the plugin's command to its handlers by argument count: none shows help, one handles
 * reload, two handles check, remove and delete, and three handles create. Each subcommand checks a
 * headmoney.<sub> permission, with operators always let through, and sends NoPermissions or
 * WrongUsage otherwise. Only players get past the first check. Every path returns true, so Bukkit
 * never prints the command's own usage text.
 */
package me.mivaren.headmoney.commands;

import me.mivaren.headmoney.main.HMMain;
import me.mivaren.headmoney.util.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class HeadMoneyCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get a localized refusal. Only the locales en, de and nl have a message
		// here; any other gets none, but the console never goes on to the player commands.
		if(!(sender instanceof Player)) {
        	if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("en")) {
              	sender.sendMessage(HMMain.Prefix + "\u00A74This command doesn't work here!");
                return true;
            } else if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("de")) {
              	sender.sendMessage(HMMain.Prefix + "\u00A74Dieser Befehl wird nicht von der Konsole unterst\u00fctzt!");
               	return true;
            } else if(FileManager.ccfg.getString("Locale").equalsIgnoreCase("nl")) {
             	sender.sendMessage(HMMain.Prefix + "\u00A74Dit commando werkt hier niet!");
               	return true;
        	}
        	return true;
		}
		Player player = (Player) sender;
        
		
		// help Command
		if(args.length == 0) {
			// A player without the help permission still gets a short info panel instead of an
			// error.
			if(player.hasPermission("headmoney.help") || player.isOp()) {
				HelpCommand.showHelpSite(player);
			} else {
				HelpCommand.showNoPermsInfo(player);
			}
			return true;
        }
		
		
		// reload Command
		else if(args.length == 1) {
			if(args[0].equalsIgnoreCase("reload")) {
				if(player.hasPermission("headmoney.reload") || player.isOp()) {
				   	ReloadCommand.reloadPlugin(player);
				} else {
					player.sendMessage(HMMain.Prefix + HMMain.NoPermissions);
				}
				return true;
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.WrongUsage);
				return true;
			}
			
			
		// check, delete, remove Command	
		} else if(args.length == 2) {
            if(args[0].equalsIgnoreCase("check")) {
				if(player.hasPermission("headmoney.check") || player.isOp()) {
	            	// Bukkit.getPlayer matches online players only; when it returns null the name
	            	// is resolved as an offline player, so check, remove and delete also work on
	            	// people who are not connected.
	            	Player target = Bukkit.getPlayer(args[1]);
	            	if(target != null) {
	            		CheckCommand.checkPlayer(player, target);
						return true;
	            	} else {
	            		// getOfflinePlayer by name hands back a player object even for a name that
	            		// has never joined, and the handler then looks up whatever UUID that
	            		// object carries.
	            		OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[1]);
	            		CheckCommand.checkOfflinePlayer(player, offlineTarget);
	    				return true;
	            	}
				} else {
		            player.sendMessage(HMMain.Prefix + HMMain.NoPermissions);
					return true;
				}
			} else if(args[0].equalsIgnoreCase("remove")) {
				if(player.hasPermission("headmoney.remove") || player.isOp()) {
					Player target = Bukkit.getPlayer(args[1]);
					if(target != null) {
	                   	RemoveCommand.removeHeadmoney(player, target);
	    				return true;
					} else {
						OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[1]);
						RemoveCommand.removeOfflineHeadmoney(player, offlineTarget);
	    				return true;
					}
				} else {
		            player.sendMessage(HMMain.Prefix + HMMain.NoPermissions);
					return true;
				}
			} else if(args[0].equalsIgnoreCase("delete")) {
				if(player.hasPermission("headmoney.delete") || player.isOp()) {
					Player target = Bukkit.getPlayer(args[1]);
					if(target != null) {
						DeleteCommand.deleteHeadmoney(player, target);
						return true;
					} else {
						OfflinePlayer offlineTarget = Bukkit.getOfflinePlayer(args[1]);
						DeleteCommand.deleteOfflineHeadmoney(player, offlineTarget);
	    				return true;
					}
				} else {
		            player.sendMessage(HMMain.Prefix + HMMain.NoPermissions);
					return true;
				}				
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.WrongUsage);
				return true;
			}
        }
        
		            
        // create Command
		else if(args.length == 3) {
            if(args[0].equalsIgnoreCase("create")) {
				if(player.hasPermission("headmoney.create") || player.isOp()) {
	            	// Unlike the other subcommands, create needs the target online, since the
	            	// target is messaged; an offline name gets NotOnline with the typed name.
	            	Player target = Bukkit.getServer().getPlayer(args[1]);
	        		if(target != null) {
	    	    		// Stops a player from putting a bounty on themselves.
	    	    		if(target != player) {
	    	    			try {
	    	    				// Input that is not a whole int, such as 10.5, abc or a value past
	    	    				// Integer.MAX_VALUE, throws and is reported as NoNumber; 0 and
	    	    				// negatives are rejected just below with the same message.
	    	    				Integer amount = Integer.parseInt(args[2]);
	    	    				if(amount <= 0) {
	    	    					player.sendMessage(HMMain.Prefix + HMMain.NoNumber);
	    	    					return true;
	    	    				}
	    	    				CreateHeadMoneyCommand.createMoney(player, target, amount);        	         		
	    	    			} catch (NumberFormatException e) {
	    	    				player.sendMessage(HMMain.Prefix + HMMain.NoNumber);
	    	    				return true;
	    	    			}
	    	    		} else {
	    	    			player.sendMessage(HMMain.Prefix + HMMain.NotSelf);
		    				return true;
	    	    		}
	            	} else {
	            		player.sendMessage(HMMain.Prefix + HMMain.NotOnline.replace("<target>", args[1]));
	            	}
				} else {
	            	player.sendMessage(HMMain.Prefix + HMMain.NoPermissions);
				}
			} else {
				player.sendMessage(HMMain.Prefix + HMMain.WrongUsage);
				return true;
			}
		} else {
			player.sendMessage(HMMain.Prefix + HMMain.WrongUsage);
			return true;
		}
		// Reached by the create branch after a successful create and after the NotOnline and
		// NoPermissions messages, which do not return on their own.
		return true;
	}
}
