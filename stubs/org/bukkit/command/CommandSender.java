/* Stand-in for Bukkit's CommandSender: prints what it is sent. */
package org.bukkit.command;

public class CommandSender {

	private final String name;
	private String lastMessage;

	public CommandSender(String name) { this.name = name; }

	public String getLastMessage() { return lastMessage; }

	public void sendMessage(String message) {
		lastMessage = message;
		System.out.println("[" + name + "] " + message);
	}
}
