/*
 * Works out how long a player must still wait for the next reward, from a millisecond stamp under
 * "Players.<name>.cooldown-recompensa" and a length in seconds under "time". Callers compare the
 * text with "-1" to decide whether a reward may be claimed.
 */
package dev.brinorix.dr;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Cooldown implements Listener{
	
	private Main plugin = Main.getPlugin(Main.class);
	
	// Returns the remaining cooldown as text, or "-1" when no cooldown is active
	public String getCooldown(Player jugador) {
		
		FileConfiguration config = plugin.getConfig();
		
		String pathtime = "Players." + jugador.getName() +  ".cooldown-recompensa";
		
		if(config.contains(pathtime)) {
		
		String timecooldownString = config.getString(pathtime);
		long timecooldown = Long.valueOf(timecooldownString);
		long millis = System.currentTimeMillis();
		long cooldown = config.getLong("time");
		String s , h , m;
		s = config.getString("times.seconds");
		h = config.getString("times.hours");
		m = config.getString("times.minutes");

		
		long cooldownmil = cooldown * 1000;
		
		long espera = millis - timecooldown;
		long esperaDiv = espera / 1000;
		long esperatotalseg = cooldown - esperaDiv;
		long esperatotalmin = esperatotalseg / 60;
		long esperatotalhour = esperatotalmin / 60;
		

		
		// A stamp of 0 counts as no cooldown, like a stamp older than the cooldown length.
		if(timecooldown + cooldownmil > millis && timecooldown != 0) {
			
			// Example: time 86400 and a stamp 1000 s old give 85400 s, 1423 min and 23 h; the
			// remainders give 20 s and 43 min, so the text reads 23, 43, 20, each followed by its
			// configured unit string.
			if(esperatotalseg > 59) {
				esperatotalseg = esperatotalseg - (60 * esperatotalmin);
			}
			String time = "";
			if(esperatotalseg == 0) {
			}
			else {
			time =  esperatotalseg + s;
			}
			if(esperatotalmin > 59) {
				esperatotalmin = esperatotalmin - (60 * esperatotalhour);
			}
			if(esperatotalmin > 0) {
				time = esperatotalmin + m + " " + time;
			}
			if(esperatotalhour > 0) {
				time = esperatotalhour + h + " " + time;
			}
			

			// With under one second left the text is empty, which callers still read as a running
			// cooldown because it isn't "-1".
			return time;
		}
		else {
			return "-1";
		}
		
		}
		else {
			return "-1";
		}
	}
	

}
