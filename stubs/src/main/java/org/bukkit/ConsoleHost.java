// Stand-in for the Minecraft server: loads one plug-in jar as a server does, then runs each line of
// standard input (the README gives their forms) as what a player or the console does.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleHost {

	private static final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, ConsoleHost.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			handle(line);
		}
		plugin.onDisable();
	}

	// Starts a new server with the plug-in whose plugin.yml the class loader holds, and enables it.
	public static JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		Bukkit.console = new ConsoleCommandSender();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.commands.clear();
		players.clear();
		FileConfiguration yml = FileConfiguration.load(loader.getResourceAsStream("plugin.yml"));
		for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
			Bukkit.commands.put(name, new Command(yml.getString("commands." + name + ".usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public static void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +", 3);
		CommandSender sender = words[0].equals("console") ? Bukkit.console : player(words[0]);
		if (words.length > 1 && words[1].startsWith("/")) {
			// A slash line goes straight to dispatchCommand, without the command events a Bukkit
			// server fires for a player first.
			Bukkit.dispatchCommand(sender, line.substring(line.indexOf('/') + 1));
		} else if (words.length > 2 && words[1].equals("grant")) {
			sender.permissions.add(words[2]);
		} else if (words.length > 2 && words[1].equals("click") && sender instanceof Player) {
			click((Player) sender, Integer.parseInt(words[2]));
		} else if (!line.trim().isEmpty()) {
			System.out.println("? " + line);
		}
	}

	private static void click(Player player, int slot) throws ReflectiveOperationException {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			player.receive("has no inventory open");
			return;
		}
		// The event carries only the player and the slot's item; Bukkit's InventoryClickEvent also
		// carries the view, slot, click type and action.
		InventoryClickEvent event = new InventoryClickEvent(player, view.getTopInventory().getItem(slot));
		Bukkit.pluginManager.callEvent(event);
		player.receive("click " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}
}
