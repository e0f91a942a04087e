package app.dialog.holders;

import com.hotmail.or_dvir.easysettings_dialogs.pojos.ListSettingsObject;

/**
 * All four arguments are ignored. The entry and value arrays are neither checked for equal length
 * nor stored, so null or mismatched arrays are accepted.
 */
public class ListSettingsEntriesHolder {
    /**
     * constructor - does nothing with the given arguments
     *
     * @param listSettingsObject the settings object
     */
    public ListSettingsEntriesHolder(
            final ListSettingsObject listSettingsObject,
            final String childName,
            final String[] entries,
            final Integer[] values
    ) {
    }
}
