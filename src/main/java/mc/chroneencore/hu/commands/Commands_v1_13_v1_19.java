/*
 * Handles the chroneencore command by first checking the base permission, then choosing among the
 * antiop, reload, menu and help subcommands by the first argument. Each subcommand has its own
 * argument-count and permission checks. Every reply is a text read from the plugin config through
 * Main.getInstance(), run through ColorUtils.translateColorCodes, and then has '&' swapped for
 * '§'. The antiop subcommand writes the AntiOp flag into that config and saves it, reload rereads
 * the config file, and menu builds a 54-slot chest view with a bordered frame and icons and opens
 * it for the player. Every subcommand needs a player sender, but the bare command does not.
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

public class Commands_v1_13_v1_19 implements Listener, CommandExecutor {

	/**
	 * The checks run from the outside in: command name, the chroneencore.use permission, an empty
	 * argument list, the player test, then the subcommand. Every path returns true except the
	 * empty-argument one, so Bukkit adds the usage text only in that case.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Any other command routed to this executor skips every branch and reaches the final
		// return true without sending a message.
		if(cmd.getName().equalsIgnoreCase("chroneencore")) {


				// A sender without this permission gets the text under the Játékosnak-nem-létezik
				// key, whatever arguments were given.
				if(sender.hasPermission("chroneencore.use")) {

					// This test comes before the player test, so the console can also run the bare
					// command and get the usage text.
					if(args.length == 0) {
						sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Használat")).replace('&', '§'));

						// Returning false here makes Bukkit also send the command's usage text
						// from plugin.yml, after the config message.
						return false;
						
					}else if(sender instanceof Player) {


						// Subcommand names match case-insensitively, so antiop, AntiOp and ANTIOP
						// all reach this branch.
						if(args[0].equalsIgnoreCase("antiop")){
							// When the Commands boolean is false, or missing (getBoolean then
							// gives false), antiop is refused with the Szintaxis text before the
							// argument count or permission is looked at.
							if(Main.getInstance().getConfig().getBoolean("Commands")) {


								// Exactly one value must follow. "/chroneencore antiop true" has
								// args.length 2, while "antiop" alone (length 1) or "antiop true
								// x" (length 3) gets the Értékek-használata message.
								if(args.length == 2) {

									// This permission is checked only after the argument count, so
									// a wrong count gets the usage message even from a sender who
									// lacks the permission.
									if(sender.hasPermission("chroneencore.antiop")) {
										// This test filters out unknown values, so the two inner
										// branches cover every remaining case and one of them
										// always returns.
										if(args[1].equalsIgnoreCase("true") || args[1].equalsIgnoreCase("false")) {

											if(args[1].equalsIgnoreCase("true")) {
												// set changes only the in-memory config. The
												// saveConfig call after it writes the file, and
												// without it a later reload would read the old file
												// and lose the change.
												Main.getInstance().getConfig().set("AntiOp", true);
												Main.getInstance().saveConfig();
												// %érték% is filled with the literal true, not the
												// user's spelling, so typing TRUE still reports
												// true.
												sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%", "true"));

												return true;
											}
											// This is reached only for false, because the true
											// branch has already returned.
											if(args[1].equalsIgnoreCase("false")) {
												Main.getInstance().getConfig().set("AntiOp", false);
												Main.getInstance().saveConfig();
												sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Érték-sikeresen-beállítva")).replace('&', '§').replace("%érték%", "false"));

												return true;
											}

										}else {
											// Values such as yes or 1 end here, and the config is
											// left untouched.
											sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nem-található-érték")).replace('&', '§'));

											return true;
										}
									}else {
										sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));

										return true;
									}
								}else {
									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Értékek-használata")).replace('&', '§'));

									return true;
								}


							}else {
								sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Szintaxis")).replace('&', '§'));
								
			        			return true;
			        		
							}
							
							
						}else	if(args[0].equalsIgnoreCase("reload")){

							// An empty args array was handled earlier, so this test means
							// args.length == 1; "reload now" goes to the Reload-használata
							// message.
							if(args.length <= 1) {
								if(sender.hasPermission("chroneencore.reload")) {

									// reloadConfig runs before the Reload text is read, so the
									// message comes from the freshly loaded file and an edited
									// message shows at once.
									Main.getInstance().reloadConfig();
									// Both the %version% and %ver% placeholders are accepted, and
									// each is filled with Main.getInstance().file.getVersion().
									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Reload")).replace('&', '§').replace("%version%", Main.getInstance().file.getVersion()).replace("%ver%", Main.getInstance().file.getVersion()));
									
									
									return true;
								}else {
									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
								
									return true;
								}
								
							}else {
								sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Reload-használata")).replace('&', '§'));
		
								return true;
							}
						}else if(args[0].equalsIgnoreCase("menu")){

							// This uses the same argument rule as reload: only "/chroneencore
							// menu" with nothing after it opens the view.
							if(args.length <= 1) {
								if(sender.hasPermission("chroneencore.menu")) {

									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-üzenet")).replace('&', '§'));

									// The cast holds because the player test has already passed.
									// The view created next has 6 rows of 9 slots, numbered 0 to
									// 53, and slot n sits in row n / 9 and column n % 9.
									Player player = (Player) sender;

									//------------------------------------------------//
									// Menübetöltés

									Inventory inv = Bukkit.createInventory(player, 6 * 9, "§e● " + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Menü-neve")).replace('&', '§'));

									Location loc = player.getLocation();
									// Sound.valueOf looks up the constant by name at run time and
									// throws IllegalArgumentException if the running server's
									// Sound enum has no such name; volume and pitch are both 1.
									player.playSound(loc, Sound.valueOf("BLOCK_CHEST_OPEN"), 1, 1);

									//------------------------------------------------//
									// Háttér

									ItemStack item = new ItemStack(Material.valueOf("LEGACY_STAINED_GLASS_PANE"), 1, (short) 15);
									// The filler pane above comes from a material name looked up
									// at run time, with data value 15. Its display name §r is a
									// bare reset code, so the pane shows no visible name.
									ItemMeta meta = item.getItemMeta();
									meta.setDisplayName("§r");


									List<String> lore = new ArrayList<>();

									meta.setLore(lore);

									item.setItemMeta(meta);

									// The one ItemStack is reused for every border slot, and the
									// steps repeated before each placement set the same §r name
									// and empty lore again. The filled slots are all of row 0
									// (0–8) and row 5 (45–53), the edge slots 18, 26, 27 and 35,
									// and 9, 10, 16, 17, 36, 39, 40, 41 and 44. This leaves 22, 29
									// and 33 free for the icons.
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
									// Slot 49 gets a pane here, but the back icon placed later
									// into the same slot replaces it.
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

									//------------------------------------------------//
									// Reload-gomb


									ItemStack i_item = new ItemStack(Material.valueOf("COMMAND_BLOCK"));
									ItemMeta i_meta = i_item.getItemMeta();
									// Names and lore of the icons come from keys under the
									// Védelem-beállítási-menü section, so all menu text can be
									// changed in the config.
									i_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-név")).replace('&', '§'));

									List<String> i_lore = new ArrayList<>();

									// "%reload%".replace("%reload%", "" + x) yields x itself as a
									// String; the "" + turns a null result into the text null.
									// Keys .1 to .6 are read, so the icon always has six lore
									// lines, and unlike the name these lines get no '&' to '§'
									// swap.
									i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.1"))));
									i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.2"))));
									i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.3"))));
									i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.4"))));
									i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.5"))));
									i_lore.add("%reload%".replace("%reload%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Reload-ikon-leírás.6"))));
									i_meta.setLore(i_lore);

									i_item.setItemMeta(i_meta);
									// Slot 22 is row 22 / 9 = 2 and column 22 % 9 = 4, the middle
									// of the third row.
									inv.setItem(22, i_item);

									//------------------------------------------------//
									// AntiOp bekapcsolás-gomb


									ItemStack a_item = new ItemStack(Material.valueOf("ENCHANTED_GOLDEN_APPLE"));
									ItemMeta a_meta = a_item.getItemMeta();
									a_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-név")).replace('&', '§'));

									List<String> a_lore = new ArrayList<>();

									// This follows the same lore pattern as the reload icon,
									// reading AntiOp-bekapcsolás-ikon-leírás.1 to .6.
									a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.1"))));
									a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.2"))));
									a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.3"))));
									a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.4"))));
									a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.5"))));
									a_lore.add("%bekapcsolás%".replace("%bekapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-bekapcsolás-ikon-leírás.6"))));
									a_meta.setLore(a_lore);

									a_item.setItemMeta(a_meta);
									// Slot 29 is row 3, column 2. The kikapcsolás icon at 33 is
									// row 3, column 6, so the pair mirrors each other around the
									// middle column.
									inv.setItem(29, a_item);

									//------------------------------------------------//
									// AntiOp kikapcsolás-gomb


									ItemStack b_item = new ItemStack(Material.valueOf("GOLDEN_APPLE"));
									ItemMeta b_meta = b_item.getItemMeta();
									b_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-név")).replace('&', '§'));

									List<String> b_lore = new ArrayList<>();

									// This repeats the lore pattern with the
									// AntiOp-kikapcsolás-ikon-leírás.1 to .6 keys.
									b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.1"))));
									b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.2"))));
									b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.3"))));
									b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.4"))));
									b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.5"))));
									b_lore.add("%kikapcsolás%".replace("%kikapcsolás%", "" + ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.AntiOp-kikapcsolás-ikon-leírás.6"))));
									b_meta.setLore(b_lore);

									b_item.setItemMeta(b_meta);
									inv.setItem(33, b_item);

									//------------------------------------------------//
									// Vissza-gomb



									ItemStack back_item = new ItemStack(Material.valueOf("ENDER_EYE"));
									ItemMeta back_meta = back_item.getItemMeta();
									// This name goes through translateColorCodes only, without the
									// '&' to '§' replacement that the other icon names get.
									back_meta.setDisplayName(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Védelem-beállítási-menü.Vissza-ikon-név")));

									List<String> back_lore = new ArrayList<>();

									// The back icon has an empty lore list, so it shows only its
									// name.
									back_meta.setLore(back_lore);

									back_item.setItemMeta(back_meta);
									// Slot 49 is row 5, column 4, the bottom middle, and this
									// placement overwrites the border pane put there earlier.
									inv.setItem(49, back_item);

									//------------------------------------------------//
									// Megnyitás

									player.openInventory(inv);


									// The view is opened only after every slot is set, so the
									// player sees it complete.
									return true;
								}else {
									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));
								    
									return true;
								}
								
							}else {
								sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Menü-használata")).replace('&', '§'));
								
								return true;
							}
						}else if(args[0].equalsIgnoreCase("help")){

							if(args.length <= 1) {
								if(sender.hasPermission("chroneencore.help")) {

									// This fills the same two version placeholders as the Reload
									// message.
									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Parancsok-kilistázása")).replace('&', '§').replace("%version%", Main.getInstance().file.getVersion()).replace("%ver%", Main.getInstance().file.getVersion()));
									

									return true;
								}else {
									sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Nincs-hozzáférésed")).replace('&', '§'));

									return true;
								}
							}else {
								// Extra arguments after help get the general Használat text rather
								// than a help-specific usage message.
								sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Használat")).replace('&', '§'));
							
								return true;
							}
						}else {
							// An unknown first argument ends here with the Szintaxis text, the
							// same text antiop sends when Commands is off.
							sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Szintaxis")).replace('&', '§'));

							return true;
						}


					}else {
						// A non-player sender, such as the console, is refused here for any
						// subcommand, reload included.
						sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Játékosnak-kell-lenni")).replace('&', '§'));
					  
						return true;
					}
				}else {
					sender.sendMessage(ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString("Játékosnak-nem-létezik")).replace('&', '§'));

					return true;
				}

		}
		// This line is reached only when the command name is not chroneencore.
		return true;

	}
}
