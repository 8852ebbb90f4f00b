/*
 * Handles clicks in the reward menu opened by /dr, recognised by comparing the top inventory's
 * title with the colour-translated "gui.name". Info items are locked, the waiting item refuses
 * with a sound, and the claim item re-checks the cooldown, saves a new stamp, runs the configured
 * reward commands and closes the menu.
 */
package dev.brinorix.dr;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class Events implements Listener{
	
	private Main plugin = Main.getPlugin(Main.class);
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		
		FileConfiguration config = plugin.getConfig();
		
		
		// Empty slots and air are skipped before any item type or meta is read.
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || e.getSlotType() == null) {
			return;
		}
		
		if(p.getOpenInventory().getTopInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', config.getString("gui.name")))) {
			
			if(e.getCurrentItem().getType() == Material.DOUBLE_PLANT) {
				e.setCancelled(true);
			}
			if(e.getCurrentItem().getType() == Material.STORAGE_MINECART) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', config.getString("gui.item")))) {
					
					Cooldown c = new Cooldown();
					
					// Checked again at click time, because a menu opened earlier still holds its
					// claim item; a running cooldown only closes the menu.
					if(!c.getCooldown(p).equals("-1")) {
						e.setCancelled(true);
						p.closeInventory();
						p.playSound(p.getLocation(), Sound.VILLAGER_NO, 10, 1);
						return;
					}
					
					String pathtime = "Players." + p.getName() + ".cooldown-recompensa";
					
					long millis = System.currentTimeMillis();
					
					// The stamp is saved before the commands run, and only the "commands" list is
					// used here, never "commandsvip".
					config.set(pathtime, millis);
					
					plugin.saveConfig();
					
					List<String> comandos = config.getStringList("commands");
					
					for(int i = 0; i < comandos.size(); i++) {
						String text = comandos.get(i);
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), text.replaceAll("%player%", p.getName()));
					}
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("messages.reward").replaceAll("%player%", p.getName())));
						p.closeInventory();
						e.setCancelled(true);
						p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 1);
						return;
					
				}
			}
			if(e.getCurrentItem().getType() == Material.MINECART) {
				e.setCancelled(true);
				p.playSound(p.getLocation(), Sound.VILLAGER_NO, 10, 1);
			}
		}
		
		
	}

}
