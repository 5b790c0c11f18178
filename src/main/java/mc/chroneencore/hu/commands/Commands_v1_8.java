/*
 * Handles the chroneencore command for players. It toggles the persisted AntiOp flag, reloads the
 * plugin configuration, opens a six-row settings menu, or prints a command list. Every reply and
 * menu label is read from the plugin's config by key at the moment it is needed, then passed
 * through ColorUtils.translateColorCodes, and most replies then turn any remaining '&' into the
 * section sign. The checks run in a fixed order: command name, the chroneencore.use permission, a
 * non-empty argument list, and a Player sender. Only then is args[0] matched against a subcommand,
 * and each subcommand checks its own argument count and permission.
 */
package mc.chroneencore.hu.commands;

import java.util.ArrayList;
import java.util.List;

import mc.chroneencore.hu.Main;
import mc.chroneencore.hu.event.ColorUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Declares no fields, so nothing is shared between calls. All state lives in the config reached
 * through Main.getInstance(), and each branch reads it again when it runs.
 */
public class Commands_v1_8 implements Listener, CommandExecutor {

    /**
     * Returns false only when no arguments are given. Every other path, including rejections,
     * returns true, so Bukkit adds its own usage text only in that one case.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other command routed to this executor skips all handling and reaches the final
        // return true without sending a message.
        if (cmd.getName().equalsIgnoreCase("chroneencore")) {
                // This is the first gate, checked before argument count or sender type. A sender
                // without chroneencore.use gets the Játékosnak-nem-létezik message and nothing
                // else.
                if (!(sender.hasPermission("chroneencore.use"))) {
                    sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Játékosnak-nem-létezik")).replace('&','§'));
                }
                else {
                    // Bukkit treats a false return as a failed command and also sends the usage
                    // string registered for it. The player therefore sees both the Használat text
                    // and the registered usage.
                    if (args.length == 0) {
                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Használat")).replace('&', '§'));
                        return false;
                    }
                    // The Player check comes before subcommand dispatch, so the console is refused
                    // for every subcommand, including reload and help, which never use the Player.
                    if (!(sender instanceof Player)) {
                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Játékosnak-kell-lenni")).replace('&', '§'));
                        return true;
                    } else {
                        if (args[0].equalsIgnoreCase("antiop")) {
                            // The Commands config flag gates only the antiop subcommand. When it
                            // is false, the reply is the same Szintaxis text that an unknown
                            // subcommand gets.
                            if (Main.getInstance().getConfig().getBoolean("Commands")) {
                                // Requires exactly one value after antiop. Both "antiop" alone and
                                // "antiop true extra" get the Értékek-használata text instead.
                                if (args.length == 2) {
                                    if (sender.hasPermission("chroneencore.antiop")) {
                                        // Accepts only true or false, in any letter case. "TRUE"
                                        // and "False" pass, while "yes" or "1" get
                                        // Nem-található-érték.
                                        if ((!args[1].equalsIgnoreCase("true") && (!args[1].equalsIgnoreCase("false")))) {
                                            sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nem-található-érték")).replace('&', '§'));
                                        } else {
                                            if (args[1].equalsIgnoreCase("true")) {
                                                // Writes the boolean under the AntiOp key of the
                                                // in-memory config.
                                                Main.getInstance().getConfig().set("AntiOp", true);
                                                // saveConfig writes the change to disk. Without it,
                                                // the next reloadConfig from the reload subcommand
                                                // would read the old file and drop the new value.
                                                Main.getInstance().saveConfig();
                                                // The placeholder gets the lowercase literal however
                                                // the user typed it, so "TRUE" is reported as
                                                // "true".
                                                sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%", "true"));
                                                return true;
                                            } else if (args[1].equalsIgnoreCase("false")) {
                                                // Mirrors the true branch: set in memory, save to
                                                // disk, then report the literal "false".
                                                Main.getInstance().getConfig().set("AntiOp", false);
                                                Main.getInstance().saveConfig();
                                                sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%", "false"));
                                                return true;
                                            }
                                        }
                                    } else {
                                        // Reached when the sender passes chroneencore.use but
                                        // lacks chroneencore.antiop.
                                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
                                    }
                                } else {
                                    // Covers every argument count other than two for antiop.
                                    sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Értékek-használata")).replace('&', '§'));
                                }
                            } else {
                                // Reached only when the Commands flag is false, so a disabled
                                // antiop looks like a mistyped subcommand.
                                sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Szintaxis")).replace('&', '§'));
                            }
                        }
                        else {
                            // Reload, menu and help are tested in turn. Anything that matches none
                            // of them falls through to the Szintaxis reply at the end.
                            if (args[0].equalsIgnoreCase("reload")) {
                                // Empty argument lists have already returned, so this means
                                // exactly one argument. "reload now" gets Reload-használata.
                                if (args.length <= 1) {
                                    if (sender.hasPermission("chroneencore.reload")) {
                                        // Runs before the Reload message is read. The confirmation
                                        // text therefore comes from the freshly loaded file, so an
                                        // edited message shows at once.
                                        Main.getInstance().reloadConfig();
                                        // Both %version% and %ver% are replaced with the same
                                        // value, Main.getInstance().file.getVersion(). A message
                                        // may use either placeholder.
                                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Reload")).replace('&', '§').replace("%version%", Main.getInstance().file.getVersion()).replace("%ver%", Main.getInstance().file.getVersion()));
                                    } else {
                                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
                                    }
                                } else {
                                    sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Reload-használata")).replace('&', '§'));
                                }
                            } else {
                                if (args[0].equalsIgnoreCase("menu")) {
                                    // As with reload, this means the bare subcommand. "menu x"
                                    // gets Menü-használata.
                                    if (args.length <= 1) {
                                        if (sender.hasPermission("chroneencore.menu")) {
                                            // The chat message is sent before the inventory is
                                            // built and opened.
                                            sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-üzenet")).replace('&', '§'));
                                            // This cast is sound because the instanceof check
                                            // above already returned for non-player senders.
                                            Player player = (Player) sender;
                                            // 54 slots are six rows of nine, so slot = row * 9 +
                                            // column, counting from zero. For example, slot 22 is
                                            // row 2, column 4. The title is the fixed prefix "§e●
                                            // " followed by the translated Menü-neve text.
                                            final Inventory inv = Bukkit.createInventory(player, 54, "§e● " + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-neve")).replace('&', '§'));
                                            Location loc = player.getLocation();
                                            // The sound is resolved by name at runtime.
                                            // Enum.valueOf throws IllegalArgumentException if the
                                            // server's Sound enum has no CHEST_OPEN constant, so
                                            // that constant must exist.
                                            player.playSound(loc, Sound.valueOf("CHEST_OPEN"), 1.0f, 1.0f);
                                            //STYLE

                                            ItemStack item = new ItemStack(Material.valueOf("STAINED_GLASS_PANE"), 1, (short) 15);
                                            // One ItemStack and one ItemMeta are reused for every
                                            // border slot. Each block below re-applies the same
                                            // name, lore and meta, then places the item at another
                                            // index.
                                            ItemMeta meta = item.getItemMeta();

                                            // The name is only the reset formatting code, so the
                                            // pane shows no visible title when hovered.
                                            meta.setDisplayName("§r");
                                            // This empty list is shared by every border block.
                                            // Clearing it before each setLore keeps the pane's
                                            // lore empty.
                                            List < String > lore = new ArrayList < String > ();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slots 0 to 8 form the full top row.
                                            inv.setItem(0, item);

                                            meta.setDisplayName("§r");
                                            // The list is still empty here, so the clear changes
                                            // nothing. It only keeps each block in the same shape.
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(1, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(2, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(3, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(4, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(5, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(6, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(7, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(8, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slots 9 and 10 are row 1, columns 0 and 1.
                                            inv.setItem(9, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(10, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slots 16 and 17 are row 1, columns 7 and 8. This
                                            // leaves columns 2 to 6 of that row open.
                                            inv.setItem(16, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(17, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slot 18 and slot 26 are the left and right edges of
                                            // row 2, around the central slot 22.
                                            inv.setItem(18, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(26, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slot 27 and slot 35 are the edges of row 3. The two
                                            // apple items sit between them at 29 and 33.
                                            inv.setItem(27, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(35, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slot 36 is the left edge of row 4, column 0.
                                            inv.setItem(36, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slots 39, 40 and 41 are row 4, columns 3 to 5. They
                                            // fill the middle of that row below the central
                                            // column.
                                            inv.setItem(39, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(40, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(41, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slot 44 is the right edge of row 4, column 8.
                                            inv.setItem(44, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slots 45 to 53 form the full bottom row.
                                            inv.setItem(45, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(46, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();
                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(47, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(48, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            // Slot 49 gets a pane here, but the back item placed
                                            // later at 49 replaces it. That item must stay after
                                            // this block, or the pane would cover it.
                                            inv.setItem(49, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();
                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(50, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();
                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(51, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();
                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(52, item);

                                            meta.setDisplayName("§r");
                                            lore.clear();

                                            meta.setLore(lore);
                                            item.setItemMeta(meta);
                                            inv.setItem(53, item);

                                            //STYLE END

                                            //Command
                                            ItemStack i_item = new ItemStack(Material.valueOf("COMMAND"));
                                            // A separate ItemStack and ItemMeta are used, so the
                                            // reused border meta is not touched.
                                            ItemMeta i_meta = i_item.getItemMeta();

                                            // The display name goes through both the translation
                                            // and the '&' to section-sign replace.
                                            i_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-név")).replace('&', '§'));
                                            List < String > i_lore = new ArrayList < String > ();
                                            // Replacing the whole string "%reload%" with X always
                                            // yields X. Each lore line is therefore just the
                                            // translated text, without the '&' replace that the
                                            // name gets. If the translation returned null,
                                            // String.valueOf would store the text "null".
                                            i_lore.add("%reload%".replace("%reload%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.1")))));
                                            i_lore.add("%reload%".replace("%reload%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.2")))));
                                            i_lore.add("%reload%".replace("%reload%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.3")))));
                                            i_lore.add("%reload%".replace("%reload%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.4")))));
                                            i_lore.add("%reload%".replace("%reload%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.5")))));
                                            // The lore always has six lines, read from keys .1
                                            // through .6 under Reload-ikon-leírás, whatever the
                                            // config holds.
                                            i_lore.add("%reload%".replace("%reload%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.6")))));

                                            i_meta.setLore(i_lore);
                                            i_item.setItemMeta(i_meta);
                                            // Slot 22 is row 2, column 4, the center of the menu.
                                            inv.setItem(22, i_item);

                                            //Command_END

                                            //AntiOp bekapcsolás
                                            ItemStack a_item = new ItemStack(Material.valueOf("GOLDEN_APPLE"), 1, (short) 1);
                                            ItemMeta a_meta = a_item.getItemMeta();

                                            // Same pattern as the command item: the name gets the
                                            // '&' replace, while the six lore lines below are the
                                            // translated text unchanged.
                                            a_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-név")).replace('&', '§'));
                                            List < String > a_lore = new ArrayList < String > ();
                                            a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.1")))));
                                            a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.2")))));
                                            a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.3")))));
                                            a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.4")))));
                                            a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.5")))));
                                            // The lore always has six lines, from keys .1 through
                                            // .6 under AntiOp-bekapcsolás-ikon-leírás.
                                            a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.6")))));

                                            a_meta.setLore(a_lore);
                                            a_item.setItemMeta(a_meta);
                                            // Slot 29 is row 3, column 2, two columns left of the
                                            // center column.
                                            inv.setItem(29, a_item);
                                            //AntiOp bekapcsolás END

                                            //AntiOp kikapcsolás
                                            ItemStack b_item = new ItemStack(Material.valueOf("GOLDEN_APPLE"));
                                            ItemMeta b_meta = b_item.getItemMeta();

                                            // Reads the kikapcsolás name key, the counterpart of
                                            // the bekapcsolás item above.
                                            b_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-név")).replace('&', '§'));
                                            List < String > b_lore = new ArrayList < String > ();
                                            b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.1")))));
                                            b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.2")))));
                                            b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.3")))));
                                            b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.4")))));
                                            b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.5")))));
                                            // The lore always has six lines, from keys .1 through
                                            // .6 under AntiOp-kikapcsolás-ikon-leírás.
                                            b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", String.valueOf(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.6")))));

                                            b_meta.setLore(b_lore);
                                            b_item.setItemMeta(b_meta);
                                            // Slot 33 is row 3, column 6, the mirror of slot 29
                                            // around column 4.
                                            inv.setItem(33, b_item);
                                            //AntiOp kikapcsolás END

                                            //Vissza
                                            ItemStack back_item = new ItemStack(Material.valueOf("EYE_OF_ENDER"));
                                            ItemMeta back_meta = back_item.getItemMeta();

                                            // Unlike the other names, this one is not passed
                                            // through the '&' replace, so only what
                                            // translateColorCodes produces is shown.
                                            back_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Vissza-ikon-név")));
                                            List < String > back_lore = new ArrayList < String > ();

                                            // Sets an empty lore list, so this item shows only its
                                            // name.
                                            back_meta.setLore(back_lore);
                                            back_item.setItemMeta(back_meta);
                                            // Slot 49 is the center of the bottom row. This
                                            // overwrites the border pane placed there earlier.
                                            inv.setItem(49, back_item);
                                            //Vissza END

                                            player.openInventory(inv);

                                        } else {
                                            // Reached when the sender lacks chroneencore.menu. No
                                            // menu is built and no sound plays.
                                            sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
                                        }
                                    }
                                    else {
                                        // Covers "menu" followed by any extra argument.
                                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Menü-használata")).replace('&', '§'));
                                    }
                                }
                                else {
                                    // The last known subcommand. Anything else ends at the
                                    // Szintaxis reply below.
                                    if (args[0].equalsIgnoreCase("help")) {
                                        if (args.length <= 1) {
                                            if (sender.hasPermission("chroneencore.help")) {
                                                // Prints the Parancsok-kilistázása text, with
                                                // %version% and %ver% both replaced by the same
                                                // version string used in the reload message.
                                                sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Parancsok-kilistázása")).replace('&', '§').replace("%version%", Main.getInstance().file.getVersion()).replace("%ver%", Main.getInstance().file.getVersion()));
                                            } else {
                                                // Reached when the sender lacks chroneencore.help.
                                                sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
                                            }
                                        } else {
                                            // Extra arguments after help get the general Használat
                                            // text, not a help-specific usage key.
                                            sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Használat")).replace('&', '§'));
                                        }
                                    } else {
                                        // Any first argument other than antiop, reload, menu or
                                        // help ends here, in any letter case.
                                        sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Szintaxis")).replace('&', '§'));
                                    }
                                }
                            }
                        }
                        // Every player path that did not return earlier ends here, whether it
                        // succeeded or was refused, so Bukkit never adds its usage text for it.
                        return true;
                    }
                }
        }
        // Reached by senders without chroneencore.use and by command names other than
        // chroneencore. Both count as handled.
        return true;
    }
}
