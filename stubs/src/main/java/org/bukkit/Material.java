// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit;

/** The materials the plugin builds its menu from, under the names of every server version together. */
public enum Material {
    STAINED_GLASS_PANE, LEGACY_STAINED_GLASS_PANE,
    COMMAND, COMMAND_BLOCK,
    GOLDEN_APPLE, ENCHANTED_GOLDEN_APPLE,
    EYE_OF_ENDER, ENDER_EYE
}
