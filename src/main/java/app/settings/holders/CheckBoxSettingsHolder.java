package app.settings.holders;

import com.hotmail.or_dvir.easysettings.pojos.CheckBoxSettingsObject;

/**
 * Holds nothing: the constructor keeps no reference to its argument, so a null argument is
 * accepted.
 */
public class CheckBoxSettingsHolder {

    /**
     * constructor - does nothing with the given object
     *
     * @param checkBoxSettingsObject check box settings object
     */
    public CheckBoxSettingsHolder(final CheckBoxSettingsObject checkBoxSettingsObject) {
    }
}
