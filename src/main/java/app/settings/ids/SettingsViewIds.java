/*
 * Copies sixteen R.id values into public static final ints, each read from the R.id field of the
 * same name. With no imports, R here resolves to a class in app.settings.ids. Every one of these
 * names is also declared in CommonViewIds, which reads R from app.dialog.ids instead. Matching
 * names therefore do not by themselves guarantee matching values.
 */
package app.settings.ids;

public final class SettingsViewIds {
    // Fields
    public static final int checkbox_checkboxSettingsObject = R.id.checkbox_checkboxSettingsObject;
    public static final int imageView_basicSettingsObject_icon = R.id.imageView_basicSettingsObject_icon;
    public static final int imageView_checkBoxSettingsObject_icon = R.id.imageView_checkBoxSettingsObject_icon;
    public static final int imageView_seekBarSettingsObject_icon = R.id.imageView_seekBarSettingsObject_icon;
    public static final int imageView_switchSettingsObject_icon = R.id.imageView_switchSettingsObject_icon;
    public static final int seekBar_seekBarSettingsObject = R.id.seekBar_seekBarSettingsObject;
    public static final int switch_switchSettingsObject = R.id.switch_switchSettingsObject;
    public static final int textView_basicSettingsObject_summary = R.id.textView_basicSettingsObject_summary;
    public static final int textView_basicSettingsObject_title = R.id.textView_basicSettingsObject_title;
    public static final int textView_checkboxSettingsObject_summary = R.id.textView_checkboxSettingsObject_summary;
    public static final int textView_checkboxSettingsObject_title = R.id.textView_checkboxSettingsObject_title;
    public static final int textView_headerSettingsObject_title = R.id.textView_headerSettingsObject_title;
    public static final int textView_seekBarSettingsObject_summary = R.id.textView_seekBarSettingsObject_summary;
    public static final int textView_seekBarSettingsObject_title = R.id.textView_seekBarSettingsObject_title;
    public static final int textView_switchSettingsObject_summary = R.id.textView_switchSettingsObject_summary;
    public static final int textView_switchSettingsObject_title = R.id.textView_switchSettingsObject_title;
}
