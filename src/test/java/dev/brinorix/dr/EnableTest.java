/*
 * Checks that enabling with no config.yml logs the version line, writes the defaults to disk (an
 * 86400 cooldown among them), and that both /reward and /dr refuse the console.
 */
package dev.brinorix.dr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends HostTest {

	@Test
	void enablesWithTheDefaultsAndItsCommands() throws Exception {
		assertTrue(got("console").contains("§eSimpleRewards §aversion §e1.0 §ahas been enabled"));
		FileConfiguration saved = FileConfiguration.load(CONFIG);
		assertEquals(86400, saved.getLong("time"));
		assertEquals("&6&lRecompensa diaria", saved.getString("gui.name"));
		type("console /reward");
		assertEquals(text("error.playersonly"), last("console"));
		type("console /dr");
		assertEquals(text("error.playersonly"), last("console"));
	}
}
