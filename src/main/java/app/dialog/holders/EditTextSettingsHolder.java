package app.dialog.holders;

import com.hotmail.or_dvir.easysettings_dialogs.pojos.EditTextSettingsObject;

/**
 * Holds nothing: the constructor keeps no reference to its argument, so a null argument is
 * accepted.
 */
public class EditTextSettingsHolder {
    /**
     * constructor - does nothing with the given object
     *
     * @param editTextSettingsObject the settings object
     */
    public EditTextSettingsHolder(final EditTextSettingsObject editTextSettingsObject) {
    }
}
