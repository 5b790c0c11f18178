// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit;

/** The sounds the plugin plays, under the names of every server version together. */
public enum Sound {
    CHEST_OPEN, BLOCK_CHEST_OPEN,
    LEVEL_UP, ENTITY_PLAYER_LEVELUP,
    ANVIL_BREAK, BLOCK_ANVIL_BREAK,
    ENDERDRAGON_GROWL, ENTITY_ENDERDRAGON_GROWL, ENTITY_ENDER_DRAGON_GROWL
}
