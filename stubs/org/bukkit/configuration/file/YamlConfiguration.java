/* Stand-in for Bukkit's YamlConfiguration. */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			// Malformed YAML throws here, unlike Bukkit, which logs it and goes on.
			config.root = new Yaml().load(reader);
		} catch (IOException ex) {
			// a missing file gives an empty configuration
		}
		if (config.root == null) config.root = new java.util.LinkedHashMap<>();
		return config;
	}
}
