// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public interface Inventory {
    void setItem(int index, ItemStack item);

    /** The item in the slot, or null when it is empty. */
    ItemStack getItem(int index);

    InventoryType getType();

    int getSize();
}
