package app.dialog.holders;

import com.hotmail.or_dvir.easysettings_dialogs.pojos.EditTextSettingsObject;

/**
 * Holds nothing: the constructor ignores its argument, so a null argument is accepted.
 */
public class EditTextSettingsBinder {
    /**
     * constructor - does nothing with the given object
     *
     * @param editTextSettingsObject the settings object
     */
    public EditTextSettingsBinder(final EditTextSettingsObject editTextSettingsObject) {
    }
}
