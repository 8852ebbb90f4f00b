/*
 * Tests the admin subcommands through the console host: lines are typed as players, then checks
 * read the last message each sender got and count the console's give lines, so a reset shows as a
 * second give.
 */
package dev.brinorix.dr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.ConsoleHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AdminCommandTest extends HostTest {

	@BeforeEach
	void grantAdmin() throws Exception {
		type("Admin grant rewards.admin");
	}

	@Test
	void reloadsTheConfig() throws Exception {
		// Edits config.yml on disk before the reload, so Steve sees the new text only if reload
		// rereads the file.
		edit("Has recibido tu recompensa diaria!", "Otra recompensa!");
		edit("ha sido recargada", "se ha recargado");
		type("Admin /reward reload", "Steve /reward");
		assertEquals(text("messages.reload"), last("Admin"));
		assertEquals("§a¡Otra recompensa!", last("Steve"));
	}

	@Test
	void resetsOnePlayer() throws Exception {
		type("Steve /reward", "Alex /reward", "Admin /reward reset alex");
		assertEquals(text("messages.success-player").replace("%player%", "alex"), last("Admin"));
		type("Alex /reward", "Steve /reward");
		assertEquals(2, runs("give Alex diamond 2"));
		assertEquals(1, runs("give Steve diamond 2"));
	}

	@Test
	void showsTheHelp() throws Exception {
		type("Admin /reward help");
		assertEquals("§7Ayuda de §eSimpleRewards§7:", got("Admin").get(0));
	}

	@Test
	void answersEachResetWithoutThrowing() throws Exception {
		type("Admin /reward reset all");
		assertEquals(text("messages.success"), last("Admin"));
		type("Admin /reward reset nobody");
		assertEquals(text("error.nofound"), last("Admin"));
		type("Admin /reward reset");
		assertEquals(text("error.reset-usage"), last("Admin"));
		// Reset all has already cleared Steve's claim, so resetting him by name answers
		// error.nofound.
		type("Steve /reward", "Admin /reward reset all", "Admin /reward reset all", "Admin /reward reset steve");
		assertEquals(text("error.nofound"), last("Admin"));
		type("Steve /reward");
		assertEquals(2, runs("give Steve diamond 2"));
	}

	@Test
	void keepsResetsAcrossAReloadAndARestart() throws Exception {
		type("Steve /reward", "Alex /reward", "Admin /reward reset steve", "Admin /reward reload", "Steve /reward");
		assertEquals(2, runs("give Steve diamond 2"));
		type("Admin /reward reset all");
		// Restarts over the same config.yml with a fresh console, so one give shows that Alex's
		// reset survived.
		ConsoleHost.load(getClass().getClassLoader());
		type("Alex /reward");
		assertEquals(1, runs("give Alex diamond 2"));
	}

	@Test
	void refusesPlayersWithoutThePermission() throws Exception {
		for (String command : new String[] { "reload", "reset all", "help" }) {
			type("Steve /reward " + command);
			assertEquals(text("error.noperm"), last("Steve"));
		}
	}
}
