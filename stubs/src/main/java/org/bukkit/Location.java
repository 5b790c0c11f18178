// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit;

/** A place in a world; the stand-in has no worlds, so it carries nothing. */
public class Location {
}
