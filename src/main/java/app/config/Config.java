/*
 * Keeps one YAML configuration for the plugin, loaded from config.yml in the plugin's data folder,
 * and serves typed reads of its values. createFiles makes the folder and file if needed, then
 * writes any default keys that are absent and saves, so values already in the file are kept. The
 * getters read the in-memory configuration, which reload replaces from disk, and getTicks turns
 * duration strings into server ticks at 20 per second.
 */
package app.config;

import app.FireworkPlugin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
    /**
     * Built when the class loads, and the field initialisers below call FireworkPlugin.getInstance(), so
     * the plugin must be available before the first getInstance().
     */
    private static Config instance = new Config();

    public static Config getInstance() {
        return instance;
    }

    private File configFile = new File(FireworkPlugin.getInstance().getDataFolder(), "config.yml");
    /**
     * Loaded once when the instance is built; if the file does not exist yet, this starts empty
     * until createFiles adds the defaults.
     */
    private FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);

    public void createFiles() {
        File folder = FireworkPlugin.getInstance().getDataFolder();
        if (!folder.exists()) folder.mkdirs();

        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        setDefaults();
    }

    public void reload() {
        // Defaults are not reapplied here, so a key removed from the file reads as missing until
        // createFiles runs again.
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    private void setDefaults() {
        Map<String, String> stringdata = new HashMap<>();
        stringdata.put("firework.delay", "1s");
        stringdata.put("firework.interval", "5s");
        stringdata.put("autostop.delay", "5m");
        addMissing(stringdata);
        Map<String, Integer> intdata = new HashMap<>();
        // The integer map has no entries, so this call only saves the file.
        addMissing(intdata);
        Map<String, List> listdata = new HashMap<>();
        List<String> autostart = new ArrayList<>();
        autostart.add("Here list all");
        autostart.add("fireworks you");
        autostart.add("want to auto start");
        listdata.put("autostart.list", autostart);
        addMissing(listdata);
        Map<String, Long> longdata = new HashMap<>();
        longdata.put("firework.time", 13000L);
        addMissing(longdata);
    }

    private void addMissing(Map mp) {
        Iterator it = mp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String s = pair.getKey().toString();
            // Only keys with no value are filled, so edited values survive; dotted keys such as
            // firework.delay become nested YAML sections.
            if (config.get(s) == null) {
                Bukkit.getConsoleSender().sendMessage(s + "§cssdssd");
                config.set(s, pair.getValue());
            }
        }
        // Saves once per call, so setDefaults writes the file four times.
        save();
    }

    private void save() {
        try {
            config.save(configFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public String getString(String path) {
        return config.getString(path);
    }

    /**
     * For a missing key Bukkit gives 0 here and false in getBoolean, while getString gives null.
     */
    public Integer getInt(String path) {
        return config.getInt(path);
    }

    public Boolean getBoolean(String path) {
        return config.getBoolean(path);
    }

    public List<String> getStringList(String path) {
        return config.getStringList(path);
    }

    public Long getLong(String path) {
        return config.getLong(path);
    }

    // Converts a duration such as "5s", "5m" or "1h" into server ticks; a plain number is read as ticks.
    public Integer getTicks(String path) {
        String s = getString(path);
        try {
            // The last character is taken as the unit: "5m" gives 5 * 20 * 60 = 6000 ticks and
            // "1s" gives 20.
            String format = s.substring(s.length() - 1, s.length());
            int time = Integer.parseInt(s.substring(0, s.length() - 1));
            if (format.equalsIgnoreCase("h")) {
                time = time * 20 * 60 * 60;
            } else if (format.equalsIgnoreCase("m")) {
                time = time * 20 * 60;
            } else if (format.equalsIgnoreCase("s")) {
                time = time * 20;
            } else {
                // Any other last character means the value had no unit, so the whole string is
                // parsed: "100" gives 100 ticks.
                time = Integer.parseInt(s);
            }
            return time;
        } catch (NumberFormatException ex) {
            // Reached when the text before the last character is not a number; a value such as
            // "abc" throws here as well, and a null or empty value throws at the substring step
            // before this.
            return Integer.parseInt(s);
        }
    }
}
