/*
 * Staff with chroneencore.staff.notify get the Account-info config text on join,
 * colour-translated, with & turned into § and the %ember% and %cím% placeholders set to their name
 * and IP address.
 */
package mc.chroneencore.hu.event.staffnotify;

import mc.chroneencore.hu.Main;
import mc.chroneencore.hu.event.ColorUtils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffNotify_v1_9_v1_12 implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("chroneencore.staff.notify")) {
            p.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Account-info")).replace('&', '§').replace("%ember%", e.getPlayer().getName()).replace("%cím%", e.getPlayer().getAddress().getAddress().getHostAddress()));
            // This needs a Sound constant named ENTITY_ENDERDRAGON_GROWL, and valueOf throws
            // otherwise.
            p.playSound(p.getLocation(), Sound.valueOf("ENTITY_ENDERDRAGON_GROWL"), 50, 50);
        }
    }
}
