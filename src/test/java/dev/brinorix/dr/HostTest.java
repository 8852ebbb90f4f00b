package dev.brinorix.dr;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.ConsoleHost;
import org.junit.jupiter.api.BeforeEach;

/**
 * Enables the plug-in on a new stand-in server, as the console host does, over a fresh data folder.
 */
abstract class HostTest {

	static final File CONFIG = new File("plugins/SimpleRewards/config.yml");

	Main plugin;

	@BeforeEach
	void enable() throws Exception {
		CONFIG.delete();
		plugin = (Main) ConsoleHost.load(getClass().getClassLoader());
	}

	static void type(String... lines) throws ReflectiveOperationException {
		for (String line : lines) {
			ConsoleHost.handle(line);
		}
	}

	static List<String> got(String who) {
		return who.equals("console") ? Bukkit.getConsoleSender().received : ConsoleHost.player(who).received;
	}

	static String last(String who) {
		return got(who).get(got(who).size() - 1);
	}

	static int runs(String command) {
		return Collections.frequency(got("console"), "runs: " + command);
	}

	String text(String key) {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString(key));
	}

	// Changes the data folder's config.yml as an admin would by hand.
	static void edit(String from, String to) throws Exception {
		Path path = CONFIG.toPath();
		Files.write(path, new String(Files.readAllBytes(path), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}
}
