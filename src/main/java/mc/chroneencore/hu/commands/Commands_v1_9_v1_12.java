/*
 * Handles the chroneencore command. After checking the command name and the chroneencore.use
 * permission, it branches on the first argument to antiop, reload, menu or help, and answers any
 * other first argument with the Szintaxis message. Each branch checks its own argument count and
 * permission node. Every reply text is read from the plugin configuration through
 * Main.getInstance(), passed through ColorUtils.translateColorCodes, and then has '&' replaced by
 * '§'. The antiop branch writes and saves the AntiOp key, reload rereads the configuration, and
 * menu builds and opens a 54-slot view with a glass-pane border and four configurable icons.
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
 * The class holds no fields, so every call reads its state fresh from Main.getInstance() and its
 * configuration, and a reload takes effect on the next command without any cached values.
 */
public class Commands_v1_9_v1_12 implements Listener, CommandExecutor {

	/**
	 * Returns false only when no arguments are given, which makes Bukkit also print the usage
	 * registered for the command. Every other path ends in true, including an unmatched command
	 * name.
	 */
	@Override
	
	public  boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

			// Only the chroneencore command is handled here. Any other command name falls straight
			// through to the final return true without a reply.
			if (cmd.getName().equalsIgnoreCase("chroneencore")) {
	        		// Senders without chroneencore.use get the Játékosnak-nem-létezik message from
	        		// the outer else, not the Nincs-hozzáférésed text that the subcommands use for
	        		// their own permissions.
	        		if (sender.hasPermission("chroneencore.use")) {
    // The argument-count check comes before the player check, so a console sender typing the bare
    // command still receives the Használat text.
    if (args.length == 0) {
            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Használat")).replace('&', '§'));
            	return false;
    	}
    	// Past this point sender is always a Player, which is what lets the menu branch cast it
    	// without a further check. Console senders get Játékosnak-kell-lenni even for reload and
    	// help.
    	if (!(sender instanceof Player)) {
            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Játékosnak-kell-lenni")).replace('&', '§'));
            	return true;
    	}
    	if (args[0].equalsIgnoreCase("antiop")) {
            	// antiop is gated by the Commands switch first. When it is false, the sender sees
            	// Szintaxis, the same as for an unknown subcommand, before the argument count or
            	// permission is looked at.
            	if (Main.getInstance().getConfig().getBoolean("Commands")) {
            	// Exactly one value is required. For example, "antiop true" gives args.length 2,
            	// while "antiop" alone or "antiop true x" gives Értékek-használata.
            	if (args.length == 2) {	
            	if (sender.hasPermission("chroneencore.antiop")) {
            		// Values are compared ignoring case, so TRUE or False are accepted. Anything
            		// else, such as yes, leads to Nem-található-érték, and the configuration is
            		// left untouched.
            		if (args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false")) {
                        	if (args[1].equalsIgnoreCase("true")) {
                            	// set only changes the in-memory configuration. saveConfig on the
                            	// next line writes it to disk, so the value survives a later
                            	// reload or restart.
                            	Main.getInstance().getConfig().set("AntiOp", true);
                            	Main.getInstance().saveConfig();
                            	// The '&' to '§' replacement runs before %érték% is filled in, so
                            	// the inserted word is never altered by it.
                            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%", "true"));
       return true;
                    	} else if (args[1].equalsIgnoreCase("false")) {
                            	Main.getInstance().getConfig().set("AntiOp", false);
                            	Main.getInstance().saveConfig();
                            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%", "false"));
       return true;
                    	}
               } else {
               sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nem-található-érték")).replace('&', '§'));
         }
       } else {
    	   sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
		}
            	} else {
        	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Értékek-használata")).replace('&', '§'));
        }
            	} else {
            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Szintaxis")).replace('&', '§'));
            	}
    	} else if (args[0].equalsIgnoreCase("reload")) {
        	// Any extra argument makes the branch print Reload-használata and skip the reload. For
        	// example, "reload now" has length 2.
        	if (args.length > 1) {
            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Reload-használata")).replace('&', '§'));
        	} else {
        	if (sender.hasPermission("chroneencore.reload")) {
        		// Rereads the configuration from disk and replaces the in-memory values. The
        		// Reload message below is fetched afterwards, so an edited message text already
        		// shows in this same reply.
        		Main.getInstance().reloadConfig();
        		// %version% and %ver% both receive the same file.getVersion() value, so either
        		// placeholder works in the Reload text.
        		sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Reload")).replace('&', '§').replace("%version%", Main.getInstance().file.getVersion()).replace("%ver%", Main.getInstance().file.getVersion()));
        	} else {
        	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
        	}
    	}
    	} else if (args[0].equalsIgnoreCase("menu")) {
        	if (args.length > 1) {
            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Menü-használata")).replace('&', '§'));
        	} else {
        	if (sender.hasPermission("chroneencore.menu")) {
        		// The Menü-üzenet text is sent before the view is built. If a later valueOf lookup
        		// throws, the player has already seen this message but no inventory opens.
        		sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-üzenet")).replace('&', '§'));
            	// The cast cannot fail, because non-player senders returned before any subcommand
            	// was reached.
            	Player player = (Player) sender;

            	 // 54 slots form six rows of nine. A slot index is row * 9 + column, counted from
            	 // zero, and every position below follows that layout. The "§e● " prefix is added
            	 // in front of the translated title.
            	 Inventory inv = Bukkit.createInventory(player, 54, "§e● " + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-neve")).replace('&', '§'));
            	 Location loc = player.getLocation();
            	 // Sound.valueOf resolves the constant by name at run time. A name the running
            	 // server's enum does not define throws IllegalArgumentException, and the same
            	 // holds for each Material.valueOf below.
            	 player.playSound(loc, Sound.valueOf("BLOCK_CHEST_OPEN"), 1, 1);

            	// Black glass pane border (data value 15)
            	ItemStack item = new ItemStack(Material.valueOf("STAINED_GLASS_PANE"), 1, (short) 15);
            	// One ItemStack and one ItemMeta serve every border slot. Each following block
            	// reapplies the same blank name and empty lore before setItem, so all panes end up
            	// identical.
            	ItemMeta meta = item.getItemMeta();
            	// A name made only of the reset code §r shows no visible text when the pane is
            	// hovered.
            	meta.setDisplayName("§r");
            	List<String> lore = new ArrayList<String>();

            	meta.setLore(lore);
            	item.setItemMeta(meta);
            	// Slots 0 to 8 fill the whole top row.
            	inv.setItem(0, item);
            	meta.setDisplayName("§r");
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
            	// Row 1 (slots 9 to 17) gets columns 0, 1, 7 and 8, leaving slots 11 to 15 empty.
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
            	// Row 2 keeps only its two edge columns. Slot 22 between them (2 * 9 + 4) is the
            	// centre, which later takes the Reload-ikon item.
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
            	// The row 3 edges, 27 and 35, frame the two golden apple icons placed at 29 and
            	// 33.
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
            	// Row 4 uses columns 0, 3, 4, 5 and 8 (slots 36, 39, 40, 41, 44), leaving 37, 38,
            	// 42 and 43 open.
            	inv.setItem(36, item);
            	meta.setDisplayName("§r");
            	lore.clear();
            	meta.setLore(lore);
            	item.setItemMeta(meta);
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
            	inv.setItem(44, item);

            	meta.setDisplayName("§r");
            	lore.clear();
            	meta.setLore(lore);
            	item.setItemMeta(meta);
            	// Slots 45 to 53 complete the bottom row. Slot 49 (5 * 9 + 4) is overwritten later
            	// by back_item.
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

            	// The COMMAND material is looked up by name like the pane. Its six lore lines come
            	// from keys ending .1 to .6 under Reload-ikon-leírás, so all six keys are read
            	// every time the menu opens.
            	ItemStack i_item = new ItemStack(Material.valueOf("COMMAND"));
            	ItemMeta i_meta = i_item.getItemMeta();

            	// The display name goes through translateColorCodes and then the '&' to '§' step,
            	// the same as chat messages.
            	i_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-név")).replace('&', '§'));
            	List<String> i_lore = new ArrayList<String>();

            	// Replacing the whole "%reload%" string with the value just yields that value. The
            	// "" + concatenation would turn a null result into the text null. Lore lines skip
            	// the '&' to '§' step and rely on translateColorCodes alone.
            	i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.1"))));
            	i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.2"))));

            	i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.3"))));

            	i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.4"))));
            	i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.5"))));
            	i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.6"))));
            	// The lore list is filled before setLore and setItemMeta, so all six lines are
            	// attached in one step.
            	i_meta.setLore(i_lore);
            	i_item.setItemMeta(i_meta);
            	inv.setItem(22, i_item);

            	// Data value 1 makes this stack differ from the plain golden apple placed at slot
            	// 33. This AntiOp-bekapcsolás icon sits at 29 (3 * 9 + 2).
            	ItemStack a_item = new ItemStack(Material.valueOf("GOLDEN_APPLE"), 1, (short) 1);
            	ItemMeta a_meta = a_item.getItemMeta();
            	a_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-név")).replace('&', '§'));
            	List<String> a_lore = new ArrayList<String>();

            	// Same six-line pattern as the Reload-ikon lore, read from
            	// AntiOp-bekapcsolás-ikon-leírás.1 to .6 and placed in order.
            	a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.1"))));
            	a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.2"))));

            	a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.3"))));

            	a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.4"))));
            	a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.5"))));
            	a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.6"))));
            	a_meta.setLore(a_lore);
            	a_item.setItemMeta(a_meta);
            	inv.setItem(29, a_item);

            	// This stack uses the default data value. Slot 33 (3 * 9 + 6) mirrors slot 29
            	// across the centre column.
            	ItemStack b_item = new ItemStack(Material.valueOf("GOLDEN_APPLE"));
            	ItemMeta b_meta = b_item.getItemMeta();
            	b_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-név")).replace('&', '§'));
            	List<String> b_lore = new ArrayList<String>();

            	// Lines come from AntiOp-kikapcsolás-ikon-leírás.1 to .6, in the same form as the
            	// other two lore lists.
            	b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.1"))));
            	b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.2"))));

            	b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.3"))));

            	b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.4"))));
            	b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.5"))));
            	b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.6"))));
            	b_meta.setLore(b_lore);
            	b_item.setItemMeta(b_meta);
            	inv.setItem(33, b_item);

            	// EYE_OF_ENDER is resolved by name as well.
            	ItemStack back_item = new ItemStack(Material.valueOf("EYE_OF_ENDER"));
            	ItemMeta back_meta = back_item.getItemMeta();
            	// Unlike the other icon names, this one goes through translateColorCodes only,
            	// with no '&' to '§' replacement.
            	back_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Vissza-ikon-név")));
            	List<String> back_lore = new ArrayList<String>();

            	// back_item gets an empty lore list, so it shows only its name.
            	back_meta.setLore(back_lore);
            	back_item.setItemMeta(back_meta);
            	// This must come after the border panes, because slot 49 was filled with a pane
            	// there and this call replaces it.
            	inv.setItem(49, back_item);


            	// Opening happens after every setItem call, so the player sees the finished
            	// layout. The inventory is a local variable built fresh on each use and is not
            	// kept after this call.
            	player.openInventory(inv);
        	} else {
           	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
        	}
    	}
    	} else if (args[0].equalsIgnoreCase("help")) {
    	// help with extra arguments falls back to the general Használat text rather than a
    	// help-specific message.
    	if (args.length > 1) {
        	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Használat")).replace('&', '§'));
    	} else {
    	if (sender.hasPermission("chroneencore.help")) {
            	// Same two placeholders as the Reload message, both filled from file.getVersion()
            	// after the colour steps.
            	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Parancsok-kilistázása")).replace('&', '§').replace("%version%", Main.getInstance().file.getVersion()).replace("%ver%", Main.getInstance().file.getVersion()));
    		} else {
    		sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
    		}
    		}
    	} else {
    	// Any other first argument, for example foo, gets the Szintaxis message.
    	sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Szintaxis")).replace('&', '§'));
    	}
		} else {
			sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Játékosnak-nem-létezik")).replace('&', '§'));
			}
	}
    // Every branch that does not return earlier ends here. This includes all replies after the
    // player check and the unmatched-command case, so Bukkit never adds its own usage text for
    // them.
    return true;
        	}
	
}
