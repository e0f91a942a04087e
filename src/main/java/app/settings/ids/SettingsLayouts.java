/*
 * Exposes the five R.layout values whose names end in _settings_object as public static final
 * ints. Each is read from the R.layout field of the same name, with R resolved in
 * app.settings.ids.
 */
package app.settings.ids;

public final class SettingsLayouts {
    // Fields
    public static final int basic_settings_object = R.layout.basic_settings_object;
    public static final int checkbox_settings_object = R.layout.checkbox_settings_object;
    public static final int header_settings_object = R.layout.header_settings_object;
    public static final int seekbar_settings_object = R.layout.seekbar_settings_object;
    public static final int switch_settings_object = R.layout.switch_settings_object;

}
