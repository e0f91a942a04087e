package app.settings.holders;

import com.hotmail.or_dvir.easysettings.pojos.BasicSettingsObject;

/**
 * Holds nothing: the constructor keeps no reference to its argument, so a null argument is
 * accepted.
 */
public class BasicSettingsHolder {

    /**
     * constructor - does nothing with the given object
     *
     * @param basicSettingsObject basic settings object
     */
    public BasicSettingsHolder(final BasicSettingsObject basicSettingsObject) {
    }
}
