/*
 * Refuses a pre-login, using the configured Kick message, when a player with the same name is
 * already online, so a second connection cannot take over that session. Two handlers run for each
 * pre-login: one looks the name up as given, the other in lowercase. Only the first handler warns
 * the online player. It does so only if that player holds chroneencore.notify, and in that case it
 * also alerts every online holder of chroneencore.admin.notify.
 */
package mc.chroneencore.hu.event;

import mc.chroneencore.hu.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class Online implements Listener {

    @EventHandler
    public void onPreLogin(AsyncPlayerPreLoginEvent e) {
        Player p = Bukkit.getServer().getPlayerExact(e.getName());
        if(p == null)return;
        if(p.isOnline()){
            e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Kick")).replace('&', '§'));
            if(p.hasPermission("chroneencore.notify")){ 
                p.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Valaki-csatlakozott-a-karaktereddel")).replace('&', '§'));
                for (Player a : Bukkit.getServer().getOnlinePlayers()){
                    if(a.hasPermission("chroneencore.admin.notify")){
                        // %cím% is replaced by the connecting client's address and %ember% by the
                        // online player's name.
                        a.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Account-hack-alert")).replace('&', '§').replace("%cím%", e.getAddress().getHostAddress()).replace("%ember%", p.getName()));
                    }
                }
                return;
            }
        }
    }

    @EventHandler
    public void onPreLoginLowerCase(AsyncPlayerPreLoginEvent e) {
        Player p = Bukkit.getServer().getPlayerExact(e.getName().toLowerCase());
        if(p == null)return;
        if(p.isOnline()){
            e.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Kick")).replace('&', '§'));
        }

    }

    
    
}
