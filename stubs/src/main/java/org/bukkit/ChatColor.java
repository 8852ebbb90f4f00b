// Stand-in for Bukkit's ChatColor: turns the alternate colour character into the section sign.
package org.bukkit;

public final class ChatColor {

	public static String translateAlternateColorCodes(char alternate, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alternate)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
