/*
 * Removes operator status from every joining player while the config flag AntiOp is true, whatever
 * status they had before.
 */
package mc.chroneencore.hu.event;

import mc.chroneencore.hu.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FixJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        if (Main.getInstance().getConfig().getBoolean("AntiOp")) {
            Player p = e.getPlayer();
            p.setOp(false);
        }
    }
    
}
