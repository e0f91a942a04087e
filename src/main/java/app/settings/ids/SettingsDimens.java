/*
 * Holds the four R.dimen values for the settings package as public static final ints. Each is read
 * from the same-named field of R.dimen, which resolves within app.settings.ids.
 */
package app.settings.ids;

public final class SettingsDimens {
    // Fields
    public static final int settings_container_padding = R.dimen.settings_container_padding;
    public static final int settings_divider_height = R.dimen.settings_divider_height;
    public static final int settings_icon_end_margin = R.dimen.settings_icon_end_margin;
    public static final int settings_icon_width_and_height = R.dimen.settings_icon_width_and_height;
}
