// Stand-in for the Bukkit server API (stubs/): only what the plugin, bStats and the stand-in server call.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** An item: material, data value and meta. The meta is copied in and out, as on a server. */
public class ItemStack {
    private final Material type;
    private final short damage;
    private ItemMeta meta = new Meta(null, null);

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.damage = damage;
    }

    public ItemMeta getItemMeta() {
        return new Meta(meta.getDisplayName(), meta.getLore());
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = new Meta(meta.getDisplayName(), meta.getLore());
        return true;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return damage;
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        Meta(String displayName, List<String> lore) {
            this.displayName = displayName;
            setLore(lore);
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<String>(lore);
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<String>(lore);
        }
    }
}
