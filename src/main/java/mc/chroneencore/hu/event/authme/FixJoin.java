/*
 * Removes operator status from each joining player while the AntiOp flag is true. The AuthMe
 * authentication check chooses between two branches that both de-op, so the result is the same
 * whether or not the player has logged in.
 */
package mc.chroneencore.hu.event.authme;

import fr.xephi.authme.api.v3.AuthMeApi;

import mc.chroneencore.hu.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FixJoin implements Listener {

    AuthMeApi auth = AuthMeApi.getInstance();

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        if (Main.getInstance().getConfig().getBoolean("AntiOp")) {
            final Player p = e.getPlayer();
            
            if(auth.isAuthenticated(p)) {
                    p.setOp(false);
                
            } else {
                p.setOp(false);
            }
        }
    }
    
}
