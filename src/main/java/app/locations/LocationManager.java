/*
 * Keeps named sets of block positions, one YAML file per set under the plugin's data folder. Each
 * entry is keyed by a sequential number and holds "world;x;y;z". Every method reloads the file
 * from disk instead of caching it, so a write from addLocation is seen by the next read. Callers
 * add positions from where a player stands, then draw a random one or list the distinct worlds a
 * set spans.
 */
package app.locations;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.FireworkPlugin;
import app.util.Messages;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationManager {

    /**
     * Created eagerly at class load and handed out by getInstance.
     */
    private static LocationManager instance = new LocationManager();

    public static LocationManager getInstance(){
        return instance;
    }

    public void addLocation(Player player, String name){
        name = name.toLowerCase();
        FileConfiguration fc = this.loadConfig(name);
        Location loc = player.getLocation();
        // The new key is the current key count, so a set with keys 0, 1 and 2 gets "3". Keys stay
        // contiguous from 0 as long as entries are only appended.
        String id = String.valueOf(fc.getKeys(false).size());
        // Stored as "world;x;y;z"
        fc.set(id, loc.getWorld().getName() + ";" + loc.getBlockX() + ";" + loc.getBlockY() + ";" + loc.getBlockZ());
        this.saveConfig(fc, name);
        // Capitalizes the first letter of the lower-cased set name, so the name must be non-empty.
        Messages.sendMessage(player, "§7You added a location to §a" + name.substring(0, 1).toUpperCase() + name.substring(1) + "§7! §8[§e" + id + "§8]");
    }

    public void createLocationFile(String name){
        File folder = new File(FireworkPlugin.getInstance().getDataFolder() + "/data");
        File file = new File(FireworkPlugin.getInstance().getDataFolder() + "/data", name + ".yml");
        // An existing file is emptied by nulling every top-level key and saving, rather than being
        // recreated.
        if(file.exists()){
            FileConfiguration fileConfiguration = this.loadConfig(name);
            for(String key : fileConfiguration.getKeys(false)){
                fileConfiguration.set(key, null);
            }
            this.saveConfig(fileConfiguration, name);
            return;
        }
        try {
            // Creates the data folder first if it is missing, so the empty file can be created
            // inside it.
            folder.mkdirs();
            file.createNewFile();
        } catch (IOException ex){
            ex.printStackTrace();
        }
    }

    public void deleteFile(String name){
        File file = this.getFile(name);
        file.delete();
    }

    private Location getLocation(String name, int id){
        FileConfiguration fc = this.loadConfig(name);
        String s = fc.getString(String.valueOf(id));
        String[] data = s.split(";");
        // Coordinates were stored as block integers, so the parsed doubles are whole numbers.
        // Bukkit.getWorld gives null for a world that is not loaded.
        return new Location(Bukkit.getWorld(data[0]), Double.parseDouble(data[1]), Double.parseDouble(data[2]), Double.parseDouble(data[3]));
    }

    private Integer countLocations(String name){
        FileConfiguration fc = this.loadConfig(name);
        return fc.getKeys(false).size();
    }

    public Location getRandomLocation(String name){
        Random r = new Random();
        // nextInt throws when the count is 0, so check hasLocations first. The drawn index is used
        // as a key, which relies on keys running from 0 to count minus 1.
        int i = r.nextInt(this.countLocations(name));
        return this.getLocation(name, i);
    }

    private World getWorld(String name, int id){
        FileConfiguration fc = this.loadConfig(name);
        String s = fc.getString(String.valueOf(id));
        String[] data = s.split(";");
        return Bukkit.getWorld(data[0]);
    }

    public List<World> getWorlds(String name){
        List<World> worlds = new ArrayList<World>();
        FileConfiguration fc = this.loadConfig(name);
        for(String key : fc.getKeys(false)){
            World w = this.getWorld(name, Integer.parseInt(key));
            // Skips worlds already collected, so each world appears once, in first-seen order.
            if(worlds.contains(w)) continue;
            worlds.add(w);
        }
        return worlds;
    }

    private void saveConfig(FileConfiguration fileConfiguration, String name){
        try{
            fileConfiguration.save(this.getFile(name));
        } catch (IOException ex){
            ex.printStackTrace();
        }
    }

    private File getFile(String name){
        return new File(FireworkPlugin.getInstance().getDataFolder() + "/data", name + ".yml");
    }

    private FileConfiguration loadConfig(String name){
        // A missing file loads as an empty configuration, so counts then read as 0.
        return YamlConfiguration.loadConfiguration(this.getFile(name));
    }

    /**
     * True only when the file exists and holds at least one entry.
     */
    public boolean hasLocations(String name){
        if(!this.fileExists(name)) return false;
        if(this.countLocations(name) == 0) return false;
        return true;
    }

    public boolean hasFile(String name){
        if(!this.fileExists(name)) return false;
        return true;
    }

    private boolean fileExists(String name){
        File file = this.getFile(name);
        if(!file.exists()) return false;
        return true;
    }

}
