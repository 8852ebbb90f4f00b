// Stand-in for Bukkit's Player: a player typing on the console host, whose sounds and inventories are printed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player extends CommandSender {

	private InventoryView view;

	public Player(String name) {
		super(name);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound);
	}

	public void openInventory(Inventory inventory) {
		view = new InventoryView(inventory);
		receive("opens " + inventory);
	}

	// Null while the player has no inventory open.
	public InventoryView getOpenInventory() {
		return view;
	}

	public void closeInventory() {
		view = null;
		receive("closes the inventory");
	}
}
