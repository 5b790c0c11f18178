package mc.chroneencore.hu.event;

/**
 * Turns the '&' colour codes of config texts into the '§' codes the client shows.
 */
public class ColorUtils {

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    /**
     * An '&' followed by a colour or format code becomes '§' with that code; any other '&' is left.
     * Null stays null.
     */
    public static String translateColorCodes(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == '&' && CODES.indexOf(chars[i + 1]) > -1) {
                chars[i] = '§';
            }
        }
        return new String(chars);
    }
}
