package app.settings.holders;

import com.hotmail.or_dvir.easysettings.pojos.SeekBarSettingsObject;

/**
 * Holds nothing: the constructor keeps no reference to its argument, so a null argument is
 * accepted.
 */
public class SeekBarSettingsHolder {
    /**
     * constructor - does nothing with the given object
     *
     * @param seekBarSettingsObject seek bar settings object
     */
    public SeekBarSettingsHolder(final SeekBarSettingsObject seekBarSettingsObject) {
    }
}
