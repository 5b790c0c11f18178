/*
 * Drives /chroneencore as a player or as the console, on a fresh test server for each case. It
 * compares the lines the senders receive, each prefixed with the receiver's name, with config
 * texts translated by ServerHarness.text. run clears the captured output, dispatches one line and
 * returns only what that command printed, so each assertion sees the replies of a single command.
 * Permissions are granted per player at join, or later through server.grant.
 */
package mc.chroneencore.hu;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** /chroneencore on each version, so through each of the three command classes. */
class CommandsTest extends ServerHarness {
    /**
     * The literal second line the bare command sends, after the Használat text.
     */
    static final String USAGE = "/chroneencore <antiop <true|false>|reload|menu|help>";

    /**
     * Wraps one config text in the "name: text" form printed for a message to that player, as a
     * one-element list for single-line replies.
     */
    private static List<String> says(CraftPlayer player, String key) {
        return singletonList(player.getName() + ": " + text(key));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_12_R1", "v1_19_R1"})
    void theBareCommandSendsTheUsage(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use");
        assertEquals(Arrays.asList("Steve: " + text("Használat"), "Steve: " + USAGE), run(steve, "chroneencore"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_12_R1", "v1_19_R1"})
    void antiopSetsAndSavesTheValue(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use", "chroneencore.antiop");
        // TRUE in capitals still sets the value, and the reply's %érték% carries the lowercase
        // true, so the value is matched regardless of case.
        assertEquals(singletonList("Steve: " + text("Érték-sikeresen-beállítva").replace("%érték%", "true")),
                run(steve, "chroneencore antiop TRUE"));
        // The value reaches the config file at once, not only the loaded settings.
        assertTrue(read(CONFIG).contains("AntiOp: true"));
        assertEquals(singletonList("Steve: " + text("Érték-sikeresen-beállítva").replace("%érték%", "false")),
                run(steve, "chroneencore antiop false"));
        assertTrue(read(CONFIG).contains("AntiOp: false"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_12_R1", "v1_19_R1"})
    void antiopRefusals(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use", "chroneencore.reload");
        // Steve lacks chroneencore.antiop here, yet one or three arguments get the value usage
        // text, so the argument count is checked before the permission.
        assertEquals(says(steve, "Értékek-használata"), run(steve, "chroneencore antiop"));
        assertEquals(says(steve, "Értékek-használata"), run(steve, "chroneencore antiop true now"));
        assertEquals(says(steve, "Nincs-hozzáférésed"), run(steve, "chroneencore antiop true"));
        server.grant("Steve", "chroneencore.antiop");
        // Once the permission is granted, a value other than true or false gets the not-found
        // text.
        assertEquals(says(steve, "Nem-található-érték"), run(steve, "chroneencore antiop maybe"));
        // Turning Commands off in the file only counts after reload; then even a valid antiop line
        // gets the syntax text and nothing is written.
        write(CONFIG, read(CONFIG).replace("Commands: true", "Commands: false"));
        run(steve, "chroneencore reload");
        assertEquals(says(steve, "Szintaxis"), run(steve, "chroneencore antiop true"));
        assertFalse(read(CONFIG).contains("AntiOp: true"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_12_R1", "v1_19_R1"})
    void reloadReadsTheEditedFile(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use", "chroneencore.reload");
        write(CONFIG, read(CONFIG).replace("sikeresen újratöltve", "újra betöltve"));
        // The expected line is the edited file's text with colour codes translated and 7.2 filled
        // in, so reload must read the file again rather than reuse what start loaded.
        assertEquals(singletonList("Steve: §aA ChroneenCore §e7.2 §aújra betöltve!"), run(steve, "chroneencore reload"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_12_R1", "v1_19_R1"})
    void helpListsTheCommands(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use", "chroneencore.help");
        // Help answers with one line: the Parancsok-kilistázása text with %version% set to 7.2.
        assertEquals(singletonList("Steve: " + text("Parancsok-kilistázása").replace("%version%", "7.2")),
                run(steve, "chroneencore help"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_12_R1", "v1_19_R1"})
    void refusals(String version) throws Exception {
        start(version);
        CraftPlayer steve = join("Steve", "chroneencore.use");
        CraftPlayer guest = join("Guest");
        // Clears what the joins printed, since dispatchCommand is called directly here rather than
        // through run.
        out();
        server.dispatchCommand(server.getConsoleSender(), "chroneencore help");
        // The console is refused with the must-be-a-player text before any subcommand is read.
        assertEquals(singletonList("CONSOLE: " + text("Játékosnak-kell-lenni")), out());
        // Guest lacks chroneencore.use and gets the Játékosnak-nem-létezik text rather than the
        // no-access one.
        assertEquals(says(guest, "Játékosnak-nem-létezik"), run(guest, "chroneencore help"));
        assertEquals(says(steve, "Szintaxis"), run(steve, "chroneencore fly"));
        // Extra arguments after reload, menu or help each get a usage text (help's is the general
        // Használat) even though Steve holds none of those permissions, so these come before the
        // permission check.
        assertEquals(says(steve, "Reload-használata"), run(steve, "chroneencore reload now"));
        assertEquals(says(steve, "Menü-használata"), run(steve, "chroneencore menu now"));
        assertEquals(says(steve, "Használat"), run(steve, "chroneencore help now"));
        // With the right argument count, each subcommand is refused for lack of its own
        // permission; the subcommand name labels a failed assertion.
        for (String subcommand : new String[] {"reload", "menu", "help"}) {
            assertEquals(says(steve, "Nincs-hozzáférésed"), run(steve, "chroneencore " + subcommand), subcommand);
        }
    }

    @Test
    void tabCompletesTheSubcommandsAndValues() throws Exception {
        start("v1_19_R1");
        // Steve has no permissions at all, so completion does not depend on them.
        CraftPlayer steve = join("Steve");
        assertEquals(singletonList("antiop"), server.tabComplete(steve, "chroneencore A"));
        assertEquals(Arrays.asList("antiop", "reload", "menu", "help"), server.tabComplete(steve, "chroneencore "));
        assertEquals(Arrays.asList("true", "false"), server.tabComplete(steve, "chroneencore antiop "));
        // A second argument after any subcommand other than antiop gets no suggestions.
        assertEquals(Collections.emptyList(), server.tabComplete(steve, "chroneencore reload "));
    }
}
