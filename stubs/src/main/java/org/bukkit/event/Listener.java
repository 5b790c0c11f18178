// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.event;

/** A class whose @EventHandler methods the server calls. */
public interface Listener {
}
