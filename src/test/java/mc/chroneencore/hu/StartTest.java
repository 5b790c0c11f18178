/*
 * Checks the console output when the plugin starts and stops on the 1.19 server. It also checks
 * that a plugin.yml with a changed version, name, main class or author shuts the server down
 * before the plugin reports its start.
 */
package mc.chroneencore.hu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;

class StartTest extends ServerHarness {
    /**
     * BANNER frames the seven DETAILS lines that follow both the start and the stop message; the
     * Discord line expects the literal null.
     */
    private static final String BANNER = "CONSOLE: §8--+----------[ §6§lChroneen§4§lCore §8]----------+--";
    private static final List<String> DETAILS = Arrays.asList(BANNER, "CONSOLE: §cFile: §eChroneenCore",
            "CONSOLE: §cVersion: §e7.2", "CONSOLE: §cAuthor: §e[ExampleDev42]",
            "CONSOLE: §cMain: §emc.chroneencore.hu.Main", "CONSOLE: §cDiscord: §enull", BANNER);

    @Test
    void startShowsTheBannerAndWritesTheConfigs() throws Exception {
        start("v1_19_R1");
        List<String> lines = out();
        assertEquals("[INFO] ChroneenCore sikeresen elindult!", lines.get(0));
        assertEquals(DETAILS, lines.subList(1, 8));
        // Start writes the default config, menu section included, and bStats adds its serverUuid
        // to the config the harness wrote beforehand.
        assertTrue(read(CONFIG).contains("Védelem-beállítási-menü:"));
        assertTrue(read("plugins/bStats/config.yml").contains("serverUuid"));
    }

    @Test
    void anAlteredDescriptionShutsTheServerDownBeforeEnable() throws Exception {
        String yml = new String(Files.readAllBytes(Paths.get("target/classes/plugin.yml")), StandardCharsets.UTF_8);
        // Each pair changes one field; the author change only lowers its case, so the author
        // comparison is case-sensitive.
        String[][] changes = {{"version: '7.2'", "version: '7.3'"}, {"name: ChroneenCore", "name: Other"},
            {"main: mc.chroneencore.hu.Main", "main: other.Main"}, {"[ExampleDev42]", "[exampledev42]"}};
        for (String[] change : changes) {
            PluginDescriptionFile altered = new PluginDescriptionFile(
                    new ByteArrayInputStream(yml.replace(change[0], change[1]).getBytes(StandardCharsets.UTF_8)));
            // Passing the altered description with Main.class skips reading plugin.yml from
            // target/classes; startServer first stops the previous round's server.
            startServer("v1_19_R1").loadPlugin(altered, Main.class);
            List<String> lines = out();
            // change[1] names the failing round in the assertion message.
            assertTrue(lines.contains("[WARNING] [ChroneenCore] Kérlek ne szerkeszd a ChroneenUuid beépülő modult!"), change[1]);
            assertTrue(server.isShuttingDown(), change[1]);
            assertFalse(lines.contains("[INFO] ChroneenCore sikeresen elindult!"), change[1]);
        }
    }

    @Test
    void stopShowsTheBannerAgain() throws Exception {
        start("v1_19_R1");
        out();
        stop();
        List<String> lines = out();
        assertEquals("[INFO] ChroneenCore sikeresen leállt!", lines.get(0));
        assertEquals(DETAILS, lines.subList(1, 8));
    }
}
