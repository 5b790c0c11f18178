// Stand-in for a Bukkit server (stubs/): the server class of Minecraft 1.19.2; its package names the
// version that the plugin reads.
package org.bukkit.craftbukkit.v1_19_R1;

import java.io.File;
import java.io.PrintStream;

import org.bukkit.craftbukkit.StandInServer;

public class CraftServer extends StandInServer {
    public CraftServer(File folder, PrintStream out) {
        super("1.19.2", folder, out);
    }
}
