/*
 * Opens the protection menu through /chroneencore menu and checks its 54-slot chest, the item in
 * every slot and what clicks do. The CSV rows give each version's sound and material names, since
 * the same menu uses different enum names on 1.8, 1.12 and 1.19. openMenu starts the server,
 * grants every permission the buttons need, opens the menu and clears the output, so each click
 * test reads only the lines its clicks produce.
 */
package mc.chroneencore.hu;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.chroneencore.hu.event.ColorUtils;

import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class MenuTest extends ServerHarness {
    /**
     * Prefix of the menu's config keys; the trailing dot lets a key name be appended directly.
     */
    private static final String MENU = "Védelem-beállítási-menü.";
    /**
     * The 30 slots that must hold a pane with durability 15; every other slot except the four
     * buttons 22, 29, 33 and 49 must be empty, since the map gives null there.
     */
    private static final int[] PANES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 16, 17, 18, 26, 27, 35, 36, 39, 40, 41, 44,
        45, 46, 47, 48, 50, 51, 52, 53};

    private CraftPlayer openMenu(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use", "chroneencore.menu", "chroneencore.antiop", "chroneencore.reload");
        server.dispatchCommand(steve, "chroneencore menu");
        out();
        return steve;
    }

    private static String describe(ItemStack item) {
        // Packs type, durability and display name into one string so a single comparison covers
        // all three; an empty slot stays null to match a missing map entry.
        return item == null ? null : item.getType() + ":" + item.getDurability() + " " + item.getItemMeta().getDisplayName();
    }

    @ParameterizedTest
    @CsvSource({
        "v1_8_R3, CHEST_OPEN, STAINED_GLASS_PANE, COMMAND, GOLDEN_APPLE:1, EYE_OF_ENDER",
        "v1_12_R1, BLOCK_CHEST_OPEN, STAINED_GLASS_PANE, COMMAND, GOLDEN_APPLE:1, EYE_OF_ENDER",
        "v1_19_R1, BLOCK_CHEST_OPEN, LEGACY_STAINED_GLASS_PANE, COMMAND_BLOCK, ENCHANTED_GOLDEN_APPLE:0, ENDER_EYE"})
    void menuOpensWithTheItemsOfTheVersion(String version, String sound, String pane, String reload, String antiOpOn,
            String back) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use", "chroneencore.menu");
        List<String> lines = run(steve, "chroneencore menu");
        // The menu message comes first, then the chest sound at volume and pitch 1; the title is
        // the Menü-neve text prefixed with "§e● ".
        assertEquals("Steve: " + text(MENU + "Menü-üzenet"), lines.get(0));
        assertEquals("Steve hears " + sound + " (volume 1.0, pitch 1.0)", lines.get(1));
        assertEquals("§e● " + text(MENU + "Menü-neve"), steve.getOpenView().getTitle());

        Map<Integer, String> expected = new HashMap<Integer, String>();
        for (int slot : PANES) {
            // Panes are named §r, a reset code with no visible text.
            expected.put(slot, pane + ":15 §r");
        }
        expected.put(22, reload + ":0 " + text(MENU + "Reload-ikon-név"));
        // The on button's item differs by version: GOLDEN_APPLE with durability 1 on 1.8 and 1.12,
        // ENCHANTED_GOLDEN_APPLE on 1.19. The off button is GOLDEN_APPLE:0 on all three.
        expected.put(29, antiOpOn + " " + text(MENU + "AntiOp-bekapcsolás-ikon-név"));
        expected.put(33, "GOLDEN_APPLE:0 " + text(MENU + "AntiOp-kikapcsolás-ikon-név"));
        expected.put(49, back + ":0 " + text(MENU + "Vissza-ikon-név"));
        Inventory menu = steve.getOpenView().getTopInventory();
        assertEquals(54, menu.getSize());
        for (int slot = 0; slot < 54; slot++) {
            assertEquals(expected.get(slot), describe(menu.getItem(slot)), "slot " + slot);
        }
        List<String> lore = new ArrayList<String>();
        for (int line = 1; line <= 6; line++) {
            lore.add(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString(MENU + "Reload-ikon-leírás." + line)));
        }
        assertEquals(lore, menu.getItem(22).getItemMeta().getLore());
    }

    @ParameterizedTest
    @CsvSource({"v1_8_R3, LEVEL_UP, ANVIL_BREAK", "v1_19_R1, ENTITY_PLAYER_LEVELUP, BLOCK_ANVIL_BREAK"})
    void buttonsRunTheCommandsAndCloseTheMenu(String version, String levelUp, String anvil) throws Exception {
        CraftPlayer steve = openMenu(version);
        String title = steve.getOpenView().getTitle();
        // Slot 29 plays the level-up sound, sets AntiOp to true with the same reply as the
        // command, and the click is cancelled after that.
        steve.click(29, false);
        assertEquals(Arrays.asList("Steve clicks slot 29", "Steve hears " + levelUp + " (volume 1.0, pitch 1.0)",
                "Steve: " + text("Érték-sikeresen-beállítva").replace("%érték%", "true"), "Steve's click is cancelled"), out());
        assertTrue(read(CONFIG).contains("AntiOp: true"));
        // Slot 33 writes the value back to false.
        steve.click(33, false);
        assertTrue(read(CONFIG).contains("AntiOp: false"));
        out();
        steve.click(22, false);
        // Only the presence of the Reload line with 7.2 filled in is checked among the reload's
        // output.
        assertTrue(out().contains("Steve: " + text("Reload").replace("%version%", "7.2")));
        // The back button closes the view before its anvil sound plays, and afterwards the player
        // has no open view.
        steve.click(49, false);
        assertEquals(Arrays.asList("Steve clicks slot 49", "Steve closes \"" + title + "\"",
                "Steve hears " + anvil + " (volume 1.0, pitch 1.0)", "Steve's click is cancelled"), out());
        assertNull(steve.getOpenView());
    }

    @Test
    void otherClicksDoNothingMore() throws Exception {
        CraftPlayer steve = openMenu("v1_19_R1");
        // A click on an empty slot inside the menu is cancelled and nothing else happens.
        steve.click(23, false);
        assertEquals(Arrays.asList("Steve clicks slot 23", "Steve's click is cancelled"), out());
        steve.getInventory().setItem(29, new ItemStack(Material.GOLDEN_APPLE));
        // true marks a click in the player's own inventory. Its slot 29 holds a golden apple, yet
        // only the cancel follows, so a button needs the menu's slot and not just the number.
        steve.click(29, true);
        assertEquals(Arrays.asList("Steve clicks slot 29 of their own inventory", "Steve's click is cancelled"), out());

        // In an ordinary chest with an apple in slot 29, the click is neither cancelled nor acted
        // on, and AntiOp stays off, so only the menu's own view gets this handling.
        Inventory chest = server.createInventory(steve, 54, "Láda");
        chest.setItem(29, new ItemStack(Material.GOLDEN_APPLE));
        steve.openInventory(chest);
        out();
        steve.click(29, false);
        assertEquals(singletonList("Steve clicks slot 29"), out());
        assertFalse(read(CONFIG).contains("AntiOp: true"));
    }
}
