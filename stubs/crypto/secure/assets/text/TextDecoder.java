package crypto.secure.assets.text;

/**
 * Stand-in for the app's hidden-string decoder: it decodes nothing and returns the text as given;
 * the key is not used.
 */
public class TextDecoder {
    public static String decode(String text, String key) {
        return text;
    }
}
