/*
 * Handles clicks in the protection settings menu. Any click in a view whose title holds the
 * configured menu name is cancelled. Clicks on slots 22, 29, 33 and 49 of the top inventory reload
 * the plugin, switch AntiOp on, switch it off, or close the menu. The reload and AntiOp actions
 * are run as commands dispatched under the clicking player, so that player's permissions on the
 * plugin command apply. Each action plays a sound whose enum name depends on the server version.
 */
package mc.chroneencore.hu.event;

import mc.chroneencore.hu.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryClick implements Listener {

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        String title = ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-neve"));
        
        // A view matches when its title contains the marker prefix followed by the translated
        // name, with any remaining & turned into §. Because the check uses contains, extra text
        // around that part still matches.
        if (!e.getView().getTitle().contains("§e● " + title.replace('&', '§'))) return;
        // This cancels every click in this view, including clicks on empty slots and in the
        // player's own inventory, so items cannot be moved in or out.
        e.setCancelled(true);
        // Clicks on empty slots or on items without meta do nothing more.
        if (e.getCurrentItem() == null) return;
        
        if (e.getCurrentItem().getItemMeta() == null) return;

		Player player = (Player) e.getWhoClicked();

		// Slot indexes below count within the clicked inventory. Without this return, clicking the
		// same index in the player's own inventory would also trigger an action.
		if (e.getClickedInventory().getType() ==InventoryType.PLAYER) {
			return;
		}

        // 22 Reload
        if(e.getSlot() == 22) {
            // Resends the inventory to the client so that the cancelled click does not leave the
            // item shown in a moved position.
            player.updateInventory();
            Location loc = player.getLocation();
            // The server class sits in a versioned package. For example,
            // org.bukkit.craftbukkit.v1_8_R3.CraftServer splits to v1_8_R3 at index 3, which
            // starts with v1_8 and selects the old sound names.
            String serverVersion = Bukkit.getServer().getClass().getName().split("\\.")[3];
            if (serverVersion.startsWith("v1_8")) {
                // Sound.valueOf takes the enum constant name, and these names differ between 1.8
                // and later enums. A name absent from the running server's enum throws
                // IllegalArgumentException before the command is dispatched.
                player.playSound(loc, Sound.valueOf("LEVEL_UP"), 1, 1);
                String command = "chroneencore:chroneencore reload";
                Main.getInstance().getServer().dispatchCommand(player, command);
            } else {                    
                player.playSound(loc, Sound.valueOf("ENTITY_PLAYER_LEVELUP"), 1, 1);
                String command = "chroneencore:chroneencore reload";
                Main.getInstance().getServer().dispatchCommand(player, command);
            }
        }

        // 29 AntiOP true
        if(e.getSlot() == 29) {
            player.updateInventory();
            Location loc = player.getLocation();
            String serverVersion = Bukkit.getServer().getClass().getName().split("\\.")[3];
            if (serverVersion.startsWith("v1_8")) {
                player.playSound(loc, Sound.valueOf("LEVEL_UP"), 1, 1);
                String command = "chroneencore:chroneencore antiop true";
                Main.getInstance().getServer().dispatchCommand(player, command);
            } else {                    
                player.playSound(loc, Sound.valueOf("ENTITY_PLAYER_LEVELUP"), 1, 1);
                String command = "chroneencore:chroneencore antiop true";
                Main.getInstance().getServer().dispatchCommand(player, command);
            }
        }

        // 33 AntiOP false
        if(e.getSlot() == 33) {
            player.updateInventory();
            Location loc = player.getLocation();
            String serverVersion = Bukkit.getServer().getClass().getName().split("\\.")[3];
            if (serverVersion.startsWith("v1_8")) {
                player.playSound(loc, Sound.valueOf("LEVEL_UP"), 1, 1);
                String command = "chroneencore:chroneencore antiop false";
                Main.getInstance().getServer().dispatchCommand(player, command);
            } else {                    
                player.playSound(loc, Sound.valueOf("ENTITY_PLAYER_LEVELUP"), 1, 1);
                String command = "chroneencore:chroneencore antiop false";
                Main.getInstance().getServer().dispatchCommand(player, command);
            }
        }

        // 49 Bezárás
        if(e.getSlot() == 49) {
            // The close slot dispatches no command; it only closes the menu and plays the anvil
            // sound.
            player.closeInventory();
            Location loc = player.getLocation();
            String serverVersion = Bukkit.getServer().getClass().getName().split("\\.")[3];
            if (serverVersion.startsWith("v1_8")) {
                player.playSound(loc, Sound.valueOf("ANVIL_BREAK"), 1, 1);
            } else {                    
                player.playSound(loc, Sound.valueOf("BLOCK_ANVIL_BREAK"), 1, 1);
            }
        }
    }
    
}
