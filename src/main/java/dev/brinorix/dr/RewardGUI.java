/*
 * Opens the nine-slot reward menu for /dr, titled with the colour-translated "gui.name" so the
 * click listener recognises it. The middle slot holds either a claim item or a waiting item
 * depending on the cooldown result, and slots 1 and 7 hold a fixed info item. The inventory has no
 * holder and is built anew on each command.
 */
package dev.brinorix.dr;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RewardGUI implements CommandExecutor{
	
	public Main plugin = Main.getPlugin(Main.class);
	
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
		// Read on each run, because reloadConfig builds a new configuration object.
		FileConfiguration config = plugin.getConfig();
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("error.playersonly")));
			return true;
		}
		
		Player p = (Player) sender;
		
		if(label.equalsIgnoreCase("dr")) {
			
			Cooldown c = new Cooldown();
			
			// "-1" means no running cooldown, so the claim item goes in; its storage-minecart type
			// and its "gui.item" display name are what the click listener checks before granting a
			// reward.
			if(c.getCooldown(p).equals("-1")) {
			
				Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', config.getString("gui.name")));
				
				ItemStack item6 = new ItemStack(Material.STORAGE_MINECART);
				ItemMeta meta6 = item6.getItemMeta();
				ArrayList<String> lore6 = new ArrayList<>();
				lore6.add("");
				lore6.add("§8[§6*§8] §7¡Tienes una recompensa diaria!");
				lore6.add("");
				lore6.add("§a► Clic derecho para recibirla ◄");
				meta6.setLore(lore6);
				meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("gui.item")));
				item6.setItemMeta(meta6);
				
				ItemStack item4 = new ItemStack(Material.DOUBLE_PLANT);
				ItemMeta meta4 = item4.getItemMeta();
				ArrayList<String> lore4 = new ArrayList<>();
				lore4.add("");
				lore4.add("§8» §7Twitter: §b§l@SampleServer");
				lore4.add("§8» §7Tienda: §estore.sample-server.example");
				lore4.add("");
				meta4.setLore(lore4);
				meta4.setDisplayName("§7Redes sociales");
				item4.setItemMeta(meta4);
				
				// Slots count 0 to 8, so 4 is the centre and 1 and 7 flank it; the one info item
				// is placed in both side slots.
				inv.setItem(4, item6);
				inv.setItem(1, item4);
				inv.setItem(7, item4);
				p.openInventory(inv);
				return true;
			}
			else {
				Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', config.getString("gui.name")));
				
				// A plain minecart marks the waiting state; the click listener cancels clicks on
				// it and plays a refusal sound.
				ItemStack item6 = new ItemStack(Material.MINECART);
				ItemMeta meta6 = item6.getItemMeta();
				ArrayList<String> lore6 = new ArrayList<>();
				lore6.add("");
				lore6.add("§cNo tienes recompensas actualmente");
				lore6.add("");
				// The remaining time, each number followed by its configured unit, is shown in the
				// lore.
				lore6.add("§cTiempo restante: §e" + c.getCooldown(p));
				meta6.setLore(lore6);
				meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("gui.item")));
				item6.setItemMeta(meta6);
				

				ItemStack item4 = new ItemStack(Material.DOUBLE_PLANT);
				ItemMeta meta4 = item4.getItemMeta();
				ArrayList<String> lore4 = new ArrayList<>();
				lore4.add("");
				lore4.add("§8» §7Twitter: §b§l@SampleServer");
				lore4.add("§8» §7Tienda: §estore.sample-server.example");
				lore4.add("");
				meta4.setLore(lore4);
				meta4.setDisplayName("§7Redes sociales");
				item4.setItemMeta(meta4);
				
				inv.setItem(4, item6);
				inv.setItem(1, item4);
				inv.setItem(7, item4);
				p.openInventory(inv);
				return true;
			}
			
		}
		
		// Reached only when the label isn't "dr".
		return false;
		
	}

}
