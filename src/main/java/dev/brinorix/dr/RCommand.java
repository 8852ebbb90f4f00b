/*
 * Implements /reward: with no arguments it grants a reward once the player's cooldown is over, and
 * its reload, reset and help subcommands need "rewards.admin". Granting writes the current time
 * under the player's cooldown path, saves the file and runs console commands from a list chosen by
 * permission, so the same stamp drives the cooldown seen by /dr and its menu. Console senders are
 * turned away before any branch.
 */
package dev.brinorix.dr;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class RCommand implements CommandExecutor{
	
	private Main plugin = Main.getPlugin(Main.class);

    @SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	
    	FileConfiguration config = plugin.getConfig();
    	
    	if(!(sender instanceof Player)) {
    		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.playersonly")));
    		return true;
    	}
    	
    	if(label.equalsIgnoreCase("reward")) {
    		
    		Cooldown c = new Cooldown();
    		
        	Player p = (Player) sender;
        	
        	String pathtime = "Players." + p.getName() +  ".cooldown-recompensa";

        	if(args.length == 0) {
        		// Any result other than "-1" means the cooldown is running; that text fills
        		// %cooldown% in the error message.
        		if(!c.getCooldown(p).equals("-1")) {
        			p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.cooldown").replaceAll("%player%", p.getName()).replaceAll("%cooldown%", c.getCooldown(p))));
        			return true;
        		}
        	
            	// Holders of "reward.vip" get the "commandsvip" list and "messages.rewardvip" and
            	// return early; everyone else falls through to "commands" and "messages.reward".
            	if(p.hasPermission("reward.vip")) {
            		long millis = System.currentTimeMillis();
            		// Saved before any command runs, so the new stamp is on disk once a reward is
            		// handed out.
            		config.set(pathtime, millis);
            		plugin.saveConfig();       
            	List<String> comandos = config.getStringList("commandsvip");
            	
            	for(int i = 0; i < comandos.size(); i++) {
            		String text = comandos.get(i);
                    // Each line runs as the console, with %player% replaced by the sender's name.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), text.replaceAll("%player%", p.getName()));
            	}
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.rewardvip").replaceAll("%player%", p.getName())));
            		return true;
            	}
            		long millis = System.currentTimeMillis();
            		config.set(pathtime, millis);
            		plugin.saveConfig();       
            	List<String> comandos = config.getStringList("commands");
            	for(int i = 0; i < comandos.size(); i++) {
            		String text = comandos.get(i);
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), text.replaceAll("%player%", p.getName()));
            	}
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.reward").replaceAll("%player%", p.getName())));
            		return true;

        	
        	
        	}
        	if(args.length > 0) {
        		if(args[0].equalsIgnoreCase("reload")) {
        			if(p.hasPermission("rewards.admin")) {
        				// Reloading swaps the configuration object, so the message below reads
        				// plugin.getConfig() again instead of the local config; the save writes
        				// the reloaded values back to the file.
        				plugin.reloadConfig();
        				plugin.saveConfig();
        				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.reload").replaceAll("%player%", p.getName())));
        				return true;
        			}
        			else {
        				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.noperm").replaceAll("%player%", p.getName())));
        				return true;
        			}
        		}
        		else if(args[0].equalsIgnoreCase("reset")) {
        			if(p.hasPermission("rewards.admin")) {
        				// Reset needs a target in args[1], either "all" or a stored player name.
        				if(args.length == 1) {
        					p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.reset-usage")));
        					return true;
        				}
        				// Walks the direct children of "Players"; a named player matches a key
        				// case-insensitively, is removed and saved at once, and ends the command.
        				for (String section : config.getConfigurationSection("Players").getKeys(false)) { 
        					if(args[1].equalsIgnoreCase("all")) {
        						// Removes each player's stamp and keeps the empty section, so every
        						// cooldown is cleared and a later reset still finds "Players".
        						config.set("Players." + section, null);
        					}
        					else if(args[1].equalsIgnoreCase(section)) {
        						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.success-player").replaceAll("%player%", args[1])));
        						config.set("Players." + section, null);
        						// Saved, so the reset lasts after a reload or a restart.
        						plugin.saveConfig();
        						return true;
        					}
        					}
        				// After the loop "all" has cleared every key and is saved once here; any
        				// other name reaching this point matched no key.
        				if(args[1].equalsIgnoreCase("all")) {
        					p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.success")));
        					plugin.saveConfig();
        					return true;
        				}
        				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.nofound")));
        				return true;
        			}
        			else {
        				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.noperm").replaceAll("%player%", p.getName())));
        				return true;
        			}
        		}
        		else if(args[0].equalsIgnoreCase("help")) {
        			if(p.hasPermission("rewards.admin")) {
        				// Help text is fixed in the code rather than read from the config.
        				p.sendMessage("§7Ayuda de §eSimpleRewards§7:");
        				p.sendMessage("");
        				p.sendMessage("§8» §7/reward reload §eRecarga la configuracion");
        				p.sendMessage("§8» §7/reward help §eRecibe ayuda del plugin");
        				p.sendMessage("§8» §7/reward reset all/player §eResetea el cooldown");
        				p.sendMessage("§8» §7/reward §eRecibe una recompensa");
        				p.sendMessage("");
        				return true;
        			}
        			else {
        				p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.noperm").replaceAll("%player%", p.getName())));
        				return true;
        			}
        		}
        		else {
        			// Any other first argument gets the configured usage error.
        			p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.correctusage").replaceAll("%player%", p.getName())));
        			return true;
        		}
        	}
        	
    	}
    	
		// Reached only when the label isn't "reward", so Bukkit shows the command's usage.
		return false;
    	
    }
    
}
