/*
 * Starts the plugin: fills the config file with defaults, binds the reward and dr commands to
 * their executors, registers the listeners and prints a banner to the console.
 */
package dev.brinorix.dr;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Read from the plugin description when the instance is built, for the startup banner.
	 */
	String version = this.getDescription().getVersion();
	String name = this.getDescription().getName();

	public void onEnable() {
		
		ConsoleCommandSender c = Bukkit.getConsoleSender();
		
		PluginManager pm = Bukkit.getPluginManager();
		
		// copyDefaults followed by saveConfig writes any keys missing from the file using the
		// bundled defaults.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		
		this.getCommand("reward").setExecutor(new RCommand());
		this.getCommand("dr").setExecutor(new RewardGUI());
		
		pm.registerEvents(this, this);
		pm.registerEvents(new Cooldown(), this);
		pm.registerEvents(new Events(), this);
		
		c.sendMessage("§7§m-------------------------");
		c.sendMessage("");
		c.sendMessage("§e" + name + " §aversion §e" + version + " §ahas been enabled");
		c.sendMessage("");
		c.sendMessage("§7§m-------------------------");
		
	}
	
    public void onDisable() {}
	
}
