// Stand-in for a Bukkit server (stubs/): an inventory of the stand-in server.
package org.bukkit.craftbukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A chest made by createInventory, or a player's own inventory; it keeps its title. */
public class CraftInventory implements Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public CraftInventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public InventoryType getType() {
        return type;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    public String getTitle() {
        return title;
    }
}
