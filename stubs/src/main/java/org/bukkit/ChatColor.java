// Stand-in for the Bukkit API (the host), not a rebuild of it.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	/** The given char before a colour or format code becomes the section sign. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
	}
}
