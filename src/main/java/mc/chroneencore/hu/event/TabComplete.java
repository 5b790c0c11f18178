/*
 * Suggests completions for /chroneencore. With one argument it offers the subcommands starting
 * with the typed text, and an empty argument matches all four. With a second argument after
 * antiop, in any case, it offers true and false. Anything else gets an empty list.
 */
package mc.chroneencore.hu.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Tab completion of /chroneencore: the subcommands, then the values of antiop.
 */
public class TabComplete implements TabCompleter {

    private static final List<String> SUBCOMMANDS = Arrays.asList("antiop", "reload", "menu", "help");

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            for (String subcommand : SUBCOMMANDS) {
                // Only the typed text is lowercased, so "A" still matches antiop, and matches keep
                // the fixed order of SUBCOMMANDS.
                if (subcommand.startsWith(args[0].toLowerCase())) {
                    completions.add(subcommand);
                }
            }
        } else if (args.length == 2 && args[0].equalsIgnoreCase("antiop")) {
            completions.add("true");
            completions.add("false");
        }
        return completions;
    }
}
