package mc.chroneencore.hu;

import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.xephi.authme.api.v3.AuthMeApi;

import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.CraftPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class JoinTest extends ServerHarness {

    @Test
    void antiOpTakesOpFromWhoeverJoins() throws Exception {
        start("v1_19_R1");
        server.setOp("Admin", true);
        CraftPlayer admin = join("Admin");
        // Admin keeps op on the first join because AntiOp starts off; the command only affects
        // later joins, so Admin loses op after rejoining.
        assertTrue(server.isOp("Admin"));
        server.dispatchCommand(admin, "chroneencore antiop true");
        server.quit("Admin");
        join("Admin");
        assertFalse(server.isOp("Admin"));

        // Restarts with a config holding only these two keys. With AuthMe on, op is still taken
        // from Admin, who is logged in through AuthMe, and from Bob, who is not.
        write(CONFIG, "AuthMe: true\nAntiOp: true\n");
        start("v1_19_R1");
        server.setOp("Admin", true);
        server.setOp("Bob", true);
        AuthMeApi.getInstance().login("Admin");
        join("Admin");
        join("Bob");
        assertFalse(server.isOp("Admin"));
        assertFalse(server.isOp("Bob"));
    }

    @Test
    void aSecondLoginUnderAnOnlineNameIsRefused() throws Exception {
        start("v1_19_R1");
        join("Steve", "chroneencore.notify");
        join("Admin", "chroneencore.admin.notify");
        join("Bob");
        join("alex");
        out();
        // Steve's name from another address gives null. Steve, who holds chroneencore.notify, is
        // warned. Admin, holding chroneencore.admin.notify, gets the alert with the new address
        // and name. The newcomer is kicked with KICK_OTHER.
        assertNull(server.join("Steve", "10.0.0.9"));
        assertEquals(Arrays.asList("Steve: " + text("Valaki-csatlakozott-a-karaktereddel"),
                "Admin: " + text("Account-hack-alert").replace("%cím%", "10.0.0.9").replace("%ember%", "Steve"),
                "Steve is refused (KICK_OTHER): " + text("Kick")), out());
        // For Bob, without chroneencore.notify, neither the warning nor the admin alert is
        // printed, only the kick.
        assertNull(server.join("Bob", "10.0.0.9"));
        assertEquals(singletonList("Bob is refused (KICK_OTHER): " + text("Kick")), out());
        // Alex is refused while alex is online, so names are compared ignoring case; Carol, whose
        // name nobody online has, gets in.
        assertNull(server.join("Alex", "10.0.0.9"));
        assertEquals(singletonList("Alex is refused (KICK_OTHER): " + text("Kick")), out());
        assertNotNull(server.join("Carol", "10.0.0.9"));
    }

    @ParameterizedTest
    @CsvSource({"v1_8_R3, false, ENDERDRAGON_GROWL", "v1_12_R1, false, ENTITY_ENDERDRAGON_GROWL",
        "v1_19_R1, false, ENTITY_ENDER_DRAGON_GROWL", "v1_8_R3, true, ENDERDRAGON_GROWL",
        "v1_12_R1, true, ENTITY_ENDERDRAGON_GROWL", "v1_19_R1, true, ENTITY_ENDER_DRAGON_GROWL"})
    void staffAreShownTheirNameAndAddressOnJoin(String version, boolean authMe, String sound) throws Exception {
        // With AuthMe on, a staff member already logged in through AuthMe gets no notice, while
        // Mod, not logged in, still does; without AuthMe both get it.
        if (authMe) {
            write(CONFIG, "AuthMe: true\n");
        }
        start(version);
        server.grant("Mod", "chroneencore.staff.notify");
        server.grant("Admin", "chroneencore.staff.notify");
        AuthMeApi.getInstance().login("Admin");
        out();
        server.join("Mod", "10.0.0.3");
        assertEquals(notice("Mod", sound), out());
        // Guest holds no staff permission, so only the join line appears.
        join("Guest");
        assertEquals(singletonList("Guest joins from 127.0.0.1"), out());
        join("Admin");
        assertEquals(authMe ? singletonList("Admin joins from 127.0.0.1") : notice("Admin", sound), out());
    }

    private static List<String> notice(String name, String sound) {
        String address = name.equals("Mod") ? "10.0.0.3" : "127.0.0.1";
        // A notice is three lines: the join, Account-info with %ember% and %cím% filled in, and
        // the version's growl at volume and pitch 50.
        return Arrays.asList(name + " joins from " + address,
                name + ": " + text("Account-info").replace("%ember%", name).replace("%cím%", address),
                name + " hears " + sound + " (volume 50.0, pitch 50.0)");
    }
}
