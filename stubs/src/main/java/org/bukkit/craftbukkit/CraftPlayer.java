// Stand-in for a Bukkit server (stubs/): an online player of the stand-in server. What the player
// would see or hear is printed, each line starting with the player's name.
package org.bukkit.craftbukkit;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final InetSocketAddress address;
    private final Inventory inventory = new CraftInventory(InventoryType.PLAYER, 36, "Inventory");
    private InventoryView view;

    CraftPlayer(StandInServer server, String name, InetSocketAddress address) {
        this.server = server;
        this.name = name;
        this.address = address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        server.print(name + ": " + message);
    }

    /** Ops have every permission; others those granted to their name. */
    @Override
    public boolean hasPermission(String permission) {
        return server.hasPermission(name, permission);
    }

    @Override
    public void setOp(boolean value) {
        server.setOp(name, value);
    }

    @Override
    public boolean isOnline() {
        return server.getPlayerExact(name) == this;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public Location getLocation() {
        // A new Location made with no arguments on every call, not where the player stands, which
        // is what a Bukkit server returns.
        return new Location();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print(name + " hears " + sound + " (volume " + volume + ", pitch " + pitch + ")");
    }

    /**
     * Does nothing here, where a Bukkit server sends the player's inventory to the client again.
     */
    @Override
    public void updateInventory() {
    }

    /** The player's own inventory, below whatever they have open. */
    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenView() {
        return view;
    }

    /** Opens the inventory above the player's own and prints its title and filled slots. */
    @Override
    public InventoryView openInventory(final Inventory top) {
        // Only inventories of this server can be opened, since any other kind fails this cast,
        // while Bukkit opens any Inventory.
        final String title = ((CraftInventory) top).getTitle();
        view = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return top;
            }

            @Override
            public Inventory getBottomInventory() {
                return inventory;
            }

            @Override
            public HumanEntity getPlayer() {
                return CraftPlayer.this;
            }

            @Override
            public String getTitle() {
                return title;
            }
        };
        server.print(name + " opens \"" + title + "\" (" + top.getSize() + " slots)");
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                server.print(name + " sees slot " + slot + ": " + item.getType() + ":" + item.getDurability()
                        + " \"" + meta.getDisplayName() + "\" " + meta.getLore());
            }
        }
        return view;
    }

    @Override
    public void closeInventory() {
        if (view != null) {
            server.print(name + " closes \"" + view.getTitle() + "\"");
            view = null;
        }
    }

    /** Clicks a slot of the open inventory, or with own set, of the player's own. */
    public void click(int slot, boolean own) {
        if (view == null) {
            server.print(name + " has nothing open to click");
            return;
        }
        server.print(name + " clicks slot " + slot + (own ? " of their own inventory" : ""));
        InventoryClickEvent event = new InventoryClickEvent(view, own ? view.getBottomInventory() : view.getTopInventory(), slot);
        server.callEvent(event);
        if (event.isCancelled()) {
            server.print(name + "'s click is cancelled");
        }
    }
}
