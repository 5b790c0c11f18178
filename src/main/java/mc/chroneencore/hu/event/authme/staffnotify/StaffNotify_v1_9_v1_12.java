/*
 * On join, a player who is not yet authenticated in AuthMe and holds chroneencore.staff.notify
 * gets the Account-info message, with their name and IP address filled in. They also hear the
 * dragon growl, played under its 1.9 to 1.12 enum name. The AuthMe API instance is fetched when
 * the listener is created.
 */
package mc.chroneencore.hu.event.authme.staffnotify;

import fr.xephi.authme.api.v3.AuthMeApi;

import mc.chroneencore.hu.Main;
import mc.chroneencore.hu.event.ColorUtils;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffNotify_v1_9_v1_12 implements Listener {
   
    AuthMeApi auth = AuthMeApi.getInstance();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        // The unbraced if contains the permission check, so the message is sent only when both
        // conditions hold.
        if(!auth.isAuthenticated(e.getPlayer()))
            if (p.hasPermission("chroneencore.staff.notify")) {
               p.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Account-info")).replace('&', '§').replace("%ember%", e.getPlayer().getName()).replace("%cím%", e.getPlayer().getAddress().getAddress().getHostAddress()));
               p.playSound(p.getLocation(), Sound.valueOf("ENTITY_ENDERDRAGON_GROWL"), 50, 50);
            }
    }
}
