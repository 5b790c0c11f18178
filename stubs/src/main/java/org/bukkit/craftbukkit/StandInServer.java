// Stand-in for a Bukkit server (stubs/): no Minecraft server can be had here, so this small one does
// the host's part for a plugin and no more. It loads plugins from their plugin.yml, keeps players,
// ops and permissions, runs commands and calls event listeners, and prints to its output all that a
// player or the console would see. Its main method reads what players and the console do from
// standard input (see the README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import fr.xephi.authme.api.v3.AuthMeApi;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** The server; a subclass in org.bukkit.craftbukkit.&lt;version&gt; names the version it plays. */
public class StandInServer implements Server, PluginManager, BukkitScheduler {
    /** The server log, shared as Bukkit.getLogger() is; each running server prints its records. */
    private static final Logger LOG = Logger.getLogger("Minecraft");

    private final String minecraftVersion;
    private final File folder;
    private final PrintStream out;
    private final Handler logPrinter = new Handler() {
        @Override
        public void publish(LogRecord record) {
            print("[" + record.getLevel() + "] " + record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("CONSOLE: " + message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        // Ignored here, where changing the operator status of a Bukkit server's console throws
        // UnsupportedOperationException.
        @Override
        public void setOp(boolean value) {
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };
    private final Set<String> ops = new HashSet<String>();
    private final Map<String, Set<String>> permissions = new HashMap<String, Set<String>>();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private boolean shuttingDown;
    private int nextPort = 50000;

    /** Starts a server playing the Minecraft version, with plugins/ under the folder. */
    protected StandInServer(String minecraftVersion, File folder, PrintStream out) {
        this.minecraftVersion = minecraftVersion;
        this.folder = folder;
        this.out = out;
        LOG.setUseParentHandlers(false);
        LOG.addHandler(logPrinter);
        Bukkit.setServer(this);
    }

    void print(String line) {
        out.println(line);
    }

    /** Loads a plugin jar through its plugin.yml. */
    public JavaPlugin loadPlugin(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            PluginDescriptionFile description = new PluginDescriptionFile(in);
            return loadPlugin(description, Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class));
        }
    }

    /**
     * Registers the plugin's commands, creates its main class and runs onLoad, then onEnable unless
     * the plugin shut the server down.
     */
    public JavaPlugin loadPlugin(PluginDescriptionFile description, Class<? extends JavaPlugin> main)
            throws ReflectiveOperationException {
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
            PluginCommand command = new PluginCommand(entry.getKey(), usage == null ? "" : usage.toString());
            commands.put(entry.getKey().toLowerCase(), command);
            commands.put(description.getName().toLowerCase() + ":" + entry.getKey().toLowerCase(), command);
        }
        JavaPlugin plugin = JavaPlugin.create(main, this, description, new File(folder, "plugins/" + description.getName()));
        // Each plugin's onLoad is followed at once by its onEnable, before the next plugin is
        // loaded, while a Bukkit server first runs onLoad for every plugin and enables them later.
        plugin.onLoad();
        if (!shuttingDown) {
            plugins.add(plugin);
            plugin.setEnabled(true);
        }
        return plugin;
    }

    public boolean isShuttingDown() {
        return shuttingDown;
    }

    /** Disables the plugins, last loaded first, and stops printing the log. */
    public void stop() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            plugins.get(i).setEnabled(false);
        }
        plugins.clear();
        print("Server stopped");
        LOG.removeHandler(logPrinter);
    }

    /** A login: the pre-login event and, unless a listener refuses it, the join. */
    public CraftPlayer join(String name, String ip) throws Exception {
        InetAddress address = InetAddress.getByName(ip);
        AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name, address,
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        callEvent(login);
        if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
            print(name + " is refused (" + login.getLoginResult() + "): " + login.getKickMessage());
            return null;
        }
        CraftPlayer player = new CraftPlayer(this, name, new InetSocketAddress(address, nextPort++));
        players.put(name, player);
        print(name + " joins from " + ip);
        callEvent(new PlayerJoinEvent(player, name + " joined the game"));
        return player;
    }

    /**
     * Only forgets the player and prints the line, so no PlayerQuitEvent reaches listeners as it
     * would on a Bukkit server.
     */
    public void quit(String name) {
        players.remove(name);
        print(name + " quits");
    }

    public void grant(String name, String permission) {
        Set<String> granted = permissions.get(name.toLowerCase());
        if (granted == null) {
            granted = new HashSet<String>();
            permissions.put(name.toLowerCase(), granted);
        }
        granted.add(permission);
    }

    boolean hasPermission(String name, String permission) {
        Set<String> granted = permissions.get(name.toLowerCase());
        return isOp(name) || granted != null && granted.contains(permission);
    }

    /** Ops are kept by name, so they stay ops across logins. */
    public void setOp(String name, boolean value) {
        if (value ? ops.add(name.toLowerCase()) : ops.remove(name.toLowerCase())) {
            print(name + (value ? " is now an operator" : " is no longer an operator"));
        }
    }

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    /** What pressing tab after /commandLine offers. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = getPluginCommand(words[0]);
        return command == null ? Collections.<String>emptyList()
                : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Handlers are kept in registration order and, within one listener, sorted by method name;
     * Bukkit orders the calls by each handler's priority instead.
     */
    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        Method[] methods = listener.getClass().getMethods();
        Arrays.sort(methods, new Comparator<Method>() {
            @Override
            public int compare(Method a, Method b) {
                return a.getName().compareTo(b.getName());
            }
        });
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new SimpleEntry<Listener, Method>(listener, method));
            }
        }
    }

    /** Calls every registered handler that takes this kind of event. */
    public void callEvent(Event event) {
        for (Map.Entry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
                            + handler.getKey().getClass().getName(), e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }
        }
    }

    /**
     * Runs the task at once on the calling thread and returns an empty task, while Bukkit runs it
     * on the main thread at the next tick.
     */
    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        return new BukkitTask() {
        };
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public Logger getLogger() {
        return LOG;
    }

    /**
     * Names match case-sensitively here, while Bukkit's getPlayerExact ignores case.
     */
    @Override
    public CraftPlayer getPlayerExact(String name) {
        return players.get(name);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<CraftPlayer>(players.values());
    }

    /**
     * Only sets the flag that loadPlugin and main check, and main then calls stop, while Bukkit's
     * shutdown stops the server itself.
     */
    @Override
    public void shutdown() {
        shuttingDown = true;
    }

    /**
     * The owner is ignored and the type is always CHEST, while Bukkit keeps the owner as the
     * inventory's holder.
     */
    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(InventoryType.CHEST, size, title);
    }

    /**
     * Always false here, where Bukkit reads online mode from the server's settings.
     */
    @Override
    public boolean getOnlineMode() {
        return false;
    }

    @Override
    public String getVersion() {
        return "stand-in (MC: " + minecraftVersion + ")";
    }

    @Override
    public String getName() {
        return "Bukkit stand-in";
    }

    /** Takes one line of what players and the console do (see the README). */
    public void run(String line) throws Exception {
        String[] words = line.replaceFirst("^ +", "").split(" ", 3);
        String rest = words.length > 2 ? words[2] : "";
        CraftPlayer player = words.length < 2 ? null : getPlayerExact(words[1]);
        if (words.length < 2) {
            print("Unknown line: " + line);
        } else if (words[0].equals("op")) {
            setOp(words[1], true);
        } else if (words[0].equals("perm")) {
            grant(words[1], rest);
        } else if (words[0].equals("login")) {
            AuthMeApi.getInstance().login(words[1]);
        } else if (words[0].equals("join")) {
            join(words[1], rest.isEmpty() ? "127.0.0.1" : rest);
        } else if (words[0].equals("console")) {
            dispatchCommand(console, words.length > 2 ? words[1] + " " + rest : words[1]);
        } else if (!Arrays.asList("quit", "cmd", "tab", "click").contains(words[0])) {
            print("Unknown line: " + line);
        } else if (player == null) {
            print("No player " + words[1] + " is online");
        } else if (words[0].equals("quit")) {
            quit(words[1]);
        } else if (words[0].equals("cmd")) {
            dispatchCommand(player, rest);
        } else if (words[0].equals("tab")) {
            print(words[1] + " is offered " + tabComplete(player, rest));
        } else {
            player.click(Integer.parseInt(rest.split(" ")[0]), rest.endsWith(" own"));
        }
    }

    /** Usage: java -jar bukkit-stand-in-1.0.jar [v1_8_R3|v1_12_R1|v1_19_R1], in the server folder. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        String version = args.length > 0 ? args[0] : "v1_19_R1";
        StandInServer server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer")
                .getConstructor(File.class, PrintStream.class).newInstance(new File("."), out);
        File[] jars = new File("plugins").listFiles();
        for (File jar : jars == null ? new File[0] : jars) {
            if (jar.getName().endsWith(".jar") && !server.isShuttingDown()) {
                server.loadPlugin(jar);
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!server.isShuttingDown() && (line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.run(line);
            } catch (Exception e) {
                out.println("Error: " + e);
            }
        }
        server.stop();
        System.exit(0);
    }
}
