// Stand-in for the API of AuthMe, a login plugin (stubs/): no registry here serves it. A player counts
// as logged in once the stand-in server has logged their name in (its "login NAME" line).
package fr.xephi.authme.api.v3;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class AuthMeApi {
    private static AuthMeApi instance;
    private static Server server;

    private final Set<String> loggedIn = new HashSet<String>();

    /** The API of the running server's AuthMe; each server starts with nobody logged in. */
    public static AuthMeApi getInstance() {
        if (server != Bukkit.getServer()) {
            instance = new AuthMeApi();
            server = Bukkit.getServer();
        }
        return instance;
    }

    public boolean isAuthenticated(Player player) {
        return loggedIn.contains(player.getName().toLowerCase());
    }

    public void login(String name) {
        loggedIn.add(name.toLowerCase());
    }
}
