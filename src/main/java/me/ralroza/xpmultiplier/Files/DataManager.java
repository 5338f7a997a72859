package me.ralroza.xpmultiplier.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps each player's multipliers in data.yml in the plugin's data folder. A missing file is an
 * empty store.
 */
public class DataManager {

    private final File configFile;
    private FileConfiguration dataConfig;

    public DataManager(JavaPlugin plugin)
    {
        this.configFile = new File(plugin.getDataFolder(), "data.yml");
        reloadConfig();
    }

    // Reads data.yml from disk again, so hand edits take effect.
    public void reloadConfig()
    {
        // A missing file loads as an empty configuration.
        dataConfig = YamlConfiguration.loadConfiguration(configFile);
    }

    public FileConfiguration getConfig()
    {
        return dataConfig;
    }

    public void saveConfig()
    {
        try
        {
            dataConfig.save(configFile);
        }
        catch (IOException e)
        {
            // A failed save is only printed; the change stays in memory and is lost at the next
            // reload or restart.
            e.printStackTrace();
        }
    }
}
