package mc.chroneencore.hu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mc.chroneencore.hu.event.ColorUtils;

import org.bukkit.craftbukkit.CraftPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server of stubs/ in a temporary folder and loads the plugin from
 * target/classes through its plugin.yml, as the server loads a jar. bStats' config is written first
 * with enabled: false, so bStats never schedules a report.
 */
abstract class ServerHarness {
    static final String CONFIG = "plugins/ChroneenCore/config.yml";

    @TempDir
    File folder;
    StandInServer server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    /** Starts a server of the version (v1_8_R3, v1_12_R1, v1_19_R1) without loading the plugin. */
    StandInServer startServer(String version) throws Exception {
        stop();
        write("plugins/bStats/config.yml", "enabled: false\n");
        server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer")
                .getConstructor(File.class, PrintStream.class)
                .newInstance(folder, new PrintStream(output, true, "UTF-8"));
        return server;
    }

    void start(String version) throws Exception {
        startServer(version).loadPlugin(new File("target/classes"));
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The lines printed since the last call. */
    List<String> out() throws UnsupportedEncodingException {
        String text = output.toString("UTF-8");
        output.reset();
        return text.isEmpty() ? new ArrayList<String>() : Arrays.asList(text.split("\r?\n"));
    }

    CraftPlayer join(String name, String... permissions) throws Exception {
        for (String permission : permissions) {
            server.grant(name, permission);
        }
        return server.join(name, "127.0.0.1");
    }

    /** What the player sees after typing /line. */
    List<String> run(CraftPlayer player, String line) throws Exception {
        out();
        server.dispatchCommand(player, line);
        return out();
    }

    /** A config text as the plugin sends it. */
    static String text(String key) {
        return ColorUtils.translateColorCodes(Main.getInstance().getConfig().getString(key)).replace('&', '§');
    }

    void write(String path, String content) throws Exception {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8);
    }
}
