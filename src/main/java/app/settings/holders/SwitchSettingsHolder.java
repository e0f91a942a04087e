package app.settings.holders;

import com.hotmail.or_dvir.easysettings.pojos.SwitchSettingsObject;

/**
 * Holds nothing: the constructor keeps no reference to its argument, so a null argument is
 * accepted.
 */
public class SwitchSettingsHolder {
    /**
     * constructor - does nothing with the given object
     *
     * @param switchSettingsObject switch settings object
     */
    public SwitchSettingsHolder(final SwitchSettingsObject switchSettingsObject) {
    }
}
