/*
 * Tests claiming with /reward: a claim shows as give and xp lines the console runs, reward.vip
 * swaps in the VIP items, and the claim time stored under Players.<name>.cooldown-recompensa is
 * set by hand to move the clock.
 */
package dev.brinorix.dr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.ConsoleHost;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RewardCommandTest extends HostTest {

	@Test
	void claims() throws Exception {
		type("Steve /reward");
		assertEquals(1, runs("give Steve diamond 2"));
		assertEquals(1, runs("xp 100 Steve"));
		assertEquals(1, got("Steve").size());
		assertEquals(text("messages.reward"), last("Steve"));
		assertTrue(FileConfiguration.load(CONFIG).contains("Players.Steve.cooldown-recompensa"));
	}

	@Test
	void claimsTheVipReward() throws Exception {
		type("Alex grant reward.vip", "Alex /reward");
		assertEquals(1, runs("give Alex diamond 5"));
		assertEquals(1, runs("give Alex emerald 3"));
		assertEquals(0, runs("give Alex diamond 2"));
		assertEquals(text("messages.rewardvip"), last("Alex"));
	}

	@Test
	void waitsForTheCooldown() throws Exception {
		type("Steve /reward", "Steve /reward");
		assertEquals(text("error.cooldown").replace("%cooldown%", "24h "), last("Steve"));
		assertEquals(1, runs("give Steve diamond 2"));
		// A claim time 86401 seconds ago is one second past the default 86400-second cooldown, so
		// the next /reward pays again.
		plugin.getConfig().set("Players.Steve.cooldown-recompensa", System.currentTimeMillis() - 86401000L);
		type("Steve /reward");
		assertEquals(2, runs("give Steve diamond 2"));
	}

	@Test
	void refusesTheConsoleAndOtherArguments() throws Exception {
		type("console /reward", "Steve /reward foo");
		assertEquals(text("error.playersonly"), last("console"));
		assertEquals(text("error.correctusage"), last("Steve"));
	}

	@Test
	void formatsTheTimeLeft() {
		Player steve = ConsoleHost.player("Steve");
		Cooldown cooldown = new Cooldown();
		// -1 comes back while Steve has no stored claim time.
		assertEquals("-1", cooldown.getCooldown(steve));
		plugin.getConfig().set("time", 3725);
		plugin.getConfig().set("Players.Steve.cooldown-recompensa", System.currentTimeMillis());
		// A time of 3725 with a claim just now leaves 3725 seconds: 1 hour, 2 minutes and 5
		// seconds.
		assertEquals("1h 2m 5s", cooldown.getCooldown(steve));
		plugin.getConfig().set("time", 3600);
		plugin.getConfig().set("Players.Steve.cooldown-recompensa", System.currentTimeMillis() - 600000);
		// 3600 seconds less the 600 already passed leaves 3000, or 50 minutes; trim drops a
		// trailing space like the one in "24h ".
		assertEquals("50m", cooldown.getCooldown(steve).trim());
	}
}
