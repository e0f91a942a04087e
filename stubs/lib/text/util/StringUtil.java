package lib.text.util;

/** Stand-in for the text utility library under the alias name the code calls. */
public class StringUtil {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
