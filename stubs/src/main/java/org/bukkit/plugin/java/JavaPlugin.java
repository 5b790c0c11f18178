// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plugin's main class. The server, description and data folder are set by the constructor, so a
 * subclass's field initialisers can read them. config.yml in the data folder has the plugin's own
 * config.yml as defaults.
 */
public abstract class JavaPlugin implements Plugin {
    private static Server nextServer;
    private static PluginDescriptionFile nextDescription;
    private static File nextDataFolder;

    private final Server server = nextServer;
    private final PluginDescriptionFile description = nextDescription;
    private final File dataFolder = nextDataFolder;
    private final File configFile = new File(dataFolder, "config.yml");
    private FileConfiguration config;
    private boolean enabled;

    public JavaPlugin() {
    }

    /** Creates the plugin's main class for the server. */
    public static synchronized JavaPlugin create(Class<? extends JavaPlugin> main, Server server,
            PluginDescriptionFile description, File dataFolder) throws ReflectiveOperationException {
        nextServer = server;
        nextDescription = description;
        nextDataFolder = dataFolder;
        try {
            return main.getDeclaredConstructor().newInstance();
        } finally {
            nextServer = null;
            nextDescription = null;
            nextDataFolder = null;
        }
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Logger getLogger() {
        // This stub gives a plain Logger parented to the server's logger, where Bukkit gives a
        // PluginLogger that prefixes each message with the plugin's name.
        Logger logger = Logger.getLogger(description.getName());
        logger.setParent(server.getLogger());
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        YamlConfiguration loaded = YamlConfiguration.loadConfiguration(configFile);
        InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml");
        if (bundled != null) {
            YamlConfiguration defaults = new YamlConfiguration();
            defaults.load(new InputStreamReader(bundled, StandardCharsets.UTF_8));
            loaded.setDefaults(defaults);
        }
        config = loaded;
    }

    /** Copies the bundled config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        // With no bundled config.yml, Files.copy here throws NullPointerException, whereas
        // Bukkit's saveResource throws IllegalArgumentException.
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            dataFolder.mkdirs();
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + configFile, e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + configFile, e);
        }
    }

    public PluginCommand getCommand(String name) {
        // This stub passes the name on unchanged, whereas Bukkit's getCommand lowercases it and
        // returns null for a command owned by another plugin.
        return server.getPluginCommand(name);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /** Enabling runs onEnable, disabling onDisable. */
    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
