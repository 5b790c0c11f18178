// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** The server calls the listener's @EventHandler methods from now on. */
    void registerEvents(Listener listener, Plugin plugin);
}
