/*
 * Sends text to a command sender or the server console, each prefixed with a colour-coded Firework
 * tag; null messages are dropped silently.
 */
package app.util;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Messages {
	
	public static void sendMessage(CommandSender s, String message) {
		if(message == null)return;
		s.sendMessage("§8[§aFirework§8]§e "+ message);
	}
	
	public static void sendConsoleMessage(String message) {
		if(message == null)return;
		Bukkit.getConsoleSender().sendMessage("§8[§aFirework§8]§e "+ message);
	}
	

}
