/*
 * This is the plugin's entry class. During load it compares the plugin description against fixed
 * values and shuts the server down if any differ. On enable it prints a console banner, registers
 * listeners that apply everywhere, then reads the server implementation's package name to pick the
 * command executor, tab completer, join listener and staff-notify listener for that game version.
 * Versions run from 1.8 to 1.19, and the join and staff-notify listeners come from the AuthMe
 * package when that config flag is set. The static instance is set only after this wiring, and
 * bStats metrics start last unless the "metrics" key is false.
 */
package mc.chroneencore.hu;

import java.util.logging.Level;
import java.util.logging.Logger;

import mc.chroneencore.hu.commands.Commands_v1_13_v1_19;
import mc.chroneencore.hu.commands.Commands_v1_8;
import mc.chroneencore.hu.commands.Commands_v1_9_v1_12;
import mc.chroneencore.hu.event.FixJoin;
import mc.chroneencore.hu.event.InventoryClick;
import mc.chroneencore.hu.event.Online;
import mc.chroneencore.hu.event.TabComplete;
import mc.chroneencore.hu.event.staffnotify.StaffNotify_v1_13_v1_19;
import mc.chroneencore.hu.event.staffnotify.StaffNotify_v1_8;
import mc.chroneencore.hu.event.staffnotify.StaffNotify_v1_9_v1_12;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Field initialisers run after the JavaPlugin constructor, which is where the plugin loader
 * attaches the server and description, so getServer and getDescription are usable in the fields
 * below.
 */
public final class Main extends JavaPlugin implements Listener {
    /**
     * The server's global logger, resolved when the class is initialised; onLoad writes its
     * warnings through it.
     */
    public static final Logger log = Bukkit.getLogger();
    /**
     * Captured once at construction and reused by both the enable and disable banners.
     */
    ConsoleCommandSender console = getServer().getConsoleSender();
    /**
     * The parsed plugin.yml. onLoad checks its name, version, main class and authors, and both
     * banners print from it.
     */
    public PluginDescriptionFile file = getDescription();

 
    
    /**
     * Assigned near the end of onEnable, so it is still null during onLoad and during the listener
     * and command wiring above that assignment.
     */
    private static Main instance;

    /**
     * Returns null until onEnable has passed the assignment. Nothing clears the field, so after
     * disable it still returns the same object.
     */
    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
    	// Goes through the server logger, separately from the coloured console banner below.
    	Bukkit.getServer().getLogger().info("ChroneenCore sikeresen elindult!");
    	
    	// § sequences are legacy Minecraft formatting codes read by the console sender: §8 dark
    	// gray, §6 gold, §4 dark red, §c red, §e yellow and §l bold.
    	console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
        console.sendMessage("§cFile: §e" + file.getName());
        console.sendMessage("§cVersion: §e" + file.getVersion());
        // getAuthors returns a List, so string concatenation prints it in list form, for example
        // [A, B].
        console.sendMessage("§cAuthor: §e" + file.getAuthors());
        console.sendMessage("§cMain: §e" + file.getMain());
        // Prints the website field of plugin.yml under this label; if the field is absent the
        // concatenation prints the text null.
        console.sendMessage("§cDiscord: §e" + file.getWebsite());
        console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
        

        // Register plugin events
    	getServer().getPluginManager().registerEvents(new InventoryClick(), this);
        // These two listeners are registered whatever the server version and the AuthMe flag are,
        // and before the version string is parsed.
        getServer().getPluginManager().registerEvents(new Online(), this);

        
        // The fourth package segment of the server class is the NMS version, e.g. v1_19_R1
        String bukkitPackage = Bukkit.getServer().getClass().getName();
        // Example: org.bukkit.craftbukkit.v1_19_R1.CraftServer splits into org, bukkit,
        // craftbukkit, v1_19_R1 and CraftServer, so index 3 gives v1_19_R1. A class name with
        // fewer than four segments throws ArrayIndexOutOfBoundsException here, which ends onEnable
        // before any of the code below runs.
        String bukkitVersion = bukkitPackage.split("\\.")[3];

        // This runs before saveDefaultConfig, so on a first start it reads the in-memory config. A
        // missing key falls back to the embedded default, or to false if there is none, and false
        // selects the non-AuthMe listeners.
        if(!getConfig().getBoolean("AuthMe")) {
	        // Prefixes are tested in order and the first match wins. No tested prefix is a prefix
	        // of another, so v1_1x strings never fall into the v1_8 or v1_9 branch.
	        if (bukkitVersion.startsWith("v1_8")) {
		        // getCommand returns null unless chroneencore is declared in plugin.yml, so this
		        // chained call depends on that declaration.
		        getCommand("chroneencore").setExecutor(new Commands_v1_8());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	// This is a second, separate instance from the executor set above. Any fields the
	        	// class holds are therefore not shared between command handling and event
	        	// handling.
	        	getServer().getPluginManager().registerEvents(new Commands_v1_8(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_8(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_9")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_10")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_11")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_12")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_13")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_14")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_15")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_16")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_17")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_18")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_19")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new StaffNotify_v1_13_v1_19(),this);
	        }
        }
        else {
        	// The AuthMe branch maps versions to the same command classes and the same
        	// TabComplete. Only the join and staff-notify listeners change, and they are written
        	// with fully qualified names because they share simple names with the imported
        	// non-AuthMe classes.
        	if (bukkitVersion.startsWith("v1_8")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_8());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_8(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_8(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_9")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_10")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_11")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_12")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_9_v1_12());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_9_v1_12(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_9_v1_12(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_13")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_14")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_15")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_16")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_17")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_18")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
	
	        else if (bukkitVersion.startsWith("v1_19")) {
		        getCommand("chroneencore").setExecutor(new Commands_v1_13_v1_19());
			    getCommand("chroneencore").setTabCompleter(new TabComplete());
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.FixJoin(), this);
	        	getServer().getPluginManager().registerEvents(new Commands_v1_13_v1_19(),this);
	        	getServer().getPluginManager().registerEvents(new mc.chroneencore.hu.event.authme.staffnotify.StaffNotify_v1_13_v1_19(),this);
	        }
        }

        // Set only after every registration above has finished. Code triggered during that wiring
        // that calls getInstance would receive null.
        instance = this;

        // Copies the embedded config.yml into the data folder only when no file exists there yet.
        // An existing file is left unchanged.
        saveDefaultConfig();

        // The default true means metrics run unless the key is present and explicitly false.
        if (getConfig().getBoolean("metrics", true)) {
            // This fixed id is passed to bStats' Metrics together with the plugin instance.
            final int pluginId = 13292;
            // The Metrics object is not kept; constructing it is all this code does to start
            // reporting.
            new Metrics(this, pluginId);
        }
    }
    
    // Shuts the server down if the plugin description was altered
    @Override
    public void onLoad(){
    	
        // equalsIgnoreCase needs the whole string to match, so 7.2 passes while 7.2.1 or 7.20
        // shuts the server down.
        if(!(file.getVersion().equalsIgnoreCase("7.2"))) {
            log.log(Level.WARNING,"[ChroneenCore] Kérlek ne szerkeszd a ChroneenUuid beépülő modult!");
            // Bukkit.shutdown stops the whole server, not only this plugin. The return skips the
            // remaining checks, so only one warning is logged for a version mismatch.
            Bukkit.shutdown();
            return;
        }
        
        // Case is ignored here, so chroneencore or CHRONEENCORE passes this check.
        if(!(file.getName().equalsIgnoreCase("ChroneenCore"))) {
            log.log(Level.WARNING,"[ChroneenCore] Kérlek ne szerkeszd a ChroneenUuid beépülő modult!");
            Bukkit.shutdown();
            return;
        }

        // Compared case-insensitively against the fully qualified class name. Unlike the two
        // checks above, there is no return after shutdown, so the author check below still runs
        // and can log a second warning.
        if(!(file.getMain().equalsIgnoreCase("mc.chroneencore.hu.Main"))) {
            log.log(Level.WARNING,"[ChroneenCore] Kérlek ne szerkeszd a ChroneenUuid beépülő modult!");
            Bukkit.shutdown();
        }

        // List.contains compares elements with equals, so the author entry must match exactly,
        // including case. An authors list that is present but lacks that entry triggers the
        // shutdown.
        if(!(file.getAuthors().contains("ExampleDev42"))) {
            log.log(Level.WARNING,"[ChroneenCore] Kérlek ne szerkeszd a ChroneenUuid beépülő modult!");
            Bukkit.shutdown();
        }
    }
    
    
    

    @Override
    public void onDisable() {
    	// Prints the same banner as onEnable from the description captured at construction, so the
    	// values shown at shutdown match those shown at start.
    	Bukkit.getServer().getLogger().info("ChroneenCore sikeresen leállt!");
    	
    	console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");
        console.sendMessage("§cFile: §e" + file.getName());
        console.sendMessage("§cVersion: §e" + file.getVersion());
        console.sendMessage("§cAuthor: §e" + file.getAuthors());
        console.sendMessage("§cMain: §e" + file.getMain());
        console.sendMessage("§cDiscord: §e" + file.getWebsite());
        console.sendMessage("§8--+----------[ §6§lChroneen§4§lCore §8]----------+--");

    }
}
