package app;

import app.commands.FireworkCommand;
import app.config.Config;
import app.tasks.TaskManager;

import org.bukkit.plugin.java.JavaPlugin;

public class FireworkPlugin extends JavaPlugin{

	private static FireworkPlugin instance;
	
	public static FireworkPlugin getInstance(){
		return instance;
	}
	
	/*** When Plugin gets Enabled ***/
	
	public void onEnable() {
		// Set before the managers load, so getInstance() returns this plugin rather than null
		// during those steps.
		instance = this;
		/** Register Config **/
		Config.getInstance().createFiles();
		/** Load Tasks **/
		TaskManager.getInstance().registerTasks();
		/** Register Commands **/
		registerCommands();
	}
	
	
	/** Register Commands and CommandExecutor **/
	
	private void registerCommands(){
		// The command must be declared in plugin.yml, or getCommand returns null.
		getCommand("easyfirework").setExecutor(new FireworkCommand());
	}

}
