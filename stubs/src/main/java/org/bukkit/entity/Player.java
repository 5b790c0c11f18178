// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.Sound;

public interface Player extends HumanEntity {
    boolean isOnline();

    Player getPlayer();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void updateInventory();

    InetSocketAddress getAddress();
}
