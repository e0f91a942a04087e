/*
 * Mirrors two R.string values as public static final ints, one per name.
 */
package app.settings.ids;

public final class SettingsStrings {
    // Fields
    public static final int app_name = R.string.app_name;
    public static final int sharedPreferencesSettingsName = R.string.sharedPreferencesSettingsName;
}
