package app.dialog.holders;

import com.hotmail.or_dvir.easysettings_dialogs.pojos.ListSettingsObject;

/**
 * Holds nothing: the constructor keeps no reference to its argument, so a null argument is
 * accepted.
 */
public class ListSettingsHolder {
    /**
     * constructor - does nothing with the given object
     *
     * @param listSettingsObject the settings object
     */
    public ListSettingsHolder(final ListSettingsObject listSettingsObject) {
    }
}
