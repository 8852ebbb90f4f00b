/*
 * Tests the reward menu that /dr opens: the host prints an opened inventory as its title and
 * filled slots, so the checks match on that text, and a click line goes through the host to the
 * registered listeners. Slot 4 holds the reward item, whose type and lore change during the
 * cooldown.
 */
package dev.brinorix.dr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class MenuTest extends HostTest {

	@Test
	void opensTheMenu() throws Exception {
		type("Steve /dr");
		String menu = last("Steve");
		assertTrue(menu.startsWith("opens §6§lRecompensa diaria\n  slot 1: DOUBLE_PLANT"), menu);
		assertTrue(menu.contains("slot 4: STORAGE_MINECART \"§e§lRecompensa\" [, §8[§6*§8] §7¡Tienes"), menu);
		assertTrue(menu.contains("slot 7: DOUBLE_PLANT"), menu);
	}

	@Test
	void claimsFromTheMenu() throws Exception {
		type("Steve /dr", "Steve click 4");
		assertEquals(1, runs("give Steve diamond 2"));
		assertEquals(1, runs("xp 100 Steve"));
		// Index 0 is the opens line; a claim sends its message, closes the menu and plays a sound
		// before the host reports the click.
		assertEquals(Arrays.asList(text("messages.reward"), "closes the inventory", "sound LEVEL_UP", "click 4 cancelled"), got("Steve").subList(1, 5));
		assertTrue(FileConfiguration.load(CONFIG).contains("Players.Steve.cooldown-recompensa"));
	}

	@Test
	void locksTheMenuDuringTheCooldown() throws Exception {
		type("Steve /reward", "Steve /dr");
		assertTrue(last("Steve").contains("slot 4: MINECART \"§e§lRecompensa\" [, §cNo tienes recompensas actualmente, , §cTiempo restante: §e24h ]"));
		type("Steve click 4");
		assertEquals(Arrays.asList("sound VILLAGER_NO", "click 4 cancelled"), got("Steve").subList(2, 4));
		type("Steve click 1");
		assertEquals("click 1 cancelled", last("Steve"));
		assertEquals(1, runs("give Steve diamond 2"));
	}

	@Test
	void refusesAClaimWhenTheCooldownStartedAfterOpening() throws Exception {
		type("Steve /dr", "Steve /reward", "Steve click 4");
		// The menu opened before the /reward claim, yet the click on slot 4 is refused: the menu
		// closes, a refusal sound plays and no second give runs.
		assertEquals(Arrays.asList("closes the inventory", "sound VILLAGER_NO", "click 4 cancelled"), got("Steve").subList(2, 5));
		assertEquals(1, runs("give Steve diamond 2"));
	}

	@Test
	void followsAReloadedMenuTitle() throws Exception {
		edit("Recompensa diaria", "Premio del dia");
		type("Admin grant rewards.admin", "Admin /reward reload", "Steve /dr", "Steve click 4");
		assertTrue(got("Steve").get(0).startsWith("opens §6§lPremio del dia\n"), got("Steve").get(0));
		assertEquals(1, runs("give Steve diamond 2"));
	}
}
