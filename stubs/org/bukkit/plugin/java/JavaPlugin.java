/* Stand-in for Bukkit's JavaPlugin: its data folder and the commands of plugin.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;

public abstract class JavaPlugin {

	private File dataFolder;
	private final Map<Object, Command> commands = new HashMap<>();

	/** Set by the stand-in server. */
	public void init(File dataFolder, Set<?> commandNames) {
		this.dataFolder = dataFolder;
		commandNames.forEach(name -> commands.put(name, new Command()));
	}

	public File getDataFolder() { return dataFolder; }
	public Command getCommand(String name) { return commands.get(name); }
	public void onEnable() {}
}
