// Stand-in for Bukkit's JavaPlugin: plugin.yml read as the object is built, config.yml kept in
// plugins/<plugin name>/ under the working directory, the jar's config.yml as its defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();

	private final PluginDescriptionFile description;
	private final File configFile;
	private FileConfiguration config;

	protected JavaPlugin() {
		description = new PluginDescriptionFile(FileConfiguration.load(getClass().getClassLoader().getResourceAsStream("plugin.yml")));
		configFile = new File("plugins/" + description.getName(), "config.yml");
		loaded.put(getClass(), this);
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(loaded.get(type));
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// Reads the data folder's config.yml into a new configuration object.
	public void reloadConfig() {
		config = FileConfiguration.load(configFile);
		config.setDefaults(FileConfiguration.load(getClass().getClassLoader().getResourceAsStream("config.yml")));
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
