/*
 * Checks that only an '&' before a known code letter, in either case, becomes '§'; "& ", "&z" and
 * a trailing '&' stay, and null passes through.
 */
package mc.chroneencore.hu.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ColorUtilsTest {

    @Test
    void translatesColourAndFormatCodesOnly() {
        assertEquals("§aZöld §Lvastag §rvége", ColorUtils.translateColorCodes("&aZöld &Lvastag &rvége"));
        assertEquals("Tom & Jerry &z &", ColorUtils.translateColorCodes("Tom & Jerry &z &"));
        assertNull(ColorUtils.translateColorCodes(null));
    }
}
