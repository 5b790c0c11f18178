/*
 * On join, players holding chroneencore.staff.notify receive the Account-info config message with
 * their name and IP address filled in, followed by an ender dragon growl sound.
 */
package mc.chroneencore.hu.event.staffnotify;

import mc.chroneencore.hu.Main;
import mc.chroneencore.hu.event.ColorUtils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffNotify_v1_13_v1_19 implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        if (p.hasPermission("chroneencore.staff.notify")) {
            p.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Account-info")).replace('&', '§').replace("%ember%", e.getPlayer().getName()).replace("%cím%", e.getPlayer().getAddress().getAddress().getHostAddress()));
            // The enum lookup by name throws IllegalArgumentException where
            // ENTITY_ENDER_DRAGON_GROWL is absent, and by then the message has already been sent.
            p.playSound(p.getLocation(), Sound.valueOf("ENTITY_ENDER_DRAGON_GROWL"), 50, 50);
        }
    }
}
