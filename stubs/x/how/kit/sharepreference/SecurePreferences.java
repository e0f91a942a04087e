package x.how.kit.sharepreference;

import android.content.Context;

/**
 * Stand-in for the encrypted-preference library under the alias name the code calls. The app
 * only creates one (and reads nothing from it), so it holds the named file and no cipher.
 */
public class SecurePreferences extends PreferenceStore {
    /**
     * password and encryptKeys go unused here; the library encrypts with them.
     */
    public SecurePreferences(Context context, String name, String password, boolean encryptKeys) {
        super(context, name);
    }
}
