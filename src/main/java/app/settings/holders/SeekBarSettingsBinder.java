package app.settings.holders;

import com.hotmail.or_dvir.easysettings.pojos.SeekBarSettingsObject;

/**
 * Holds nothing: the constructor ignores its argument, so a null argument is accepted.
 */
public class SeekBarSettingsBinder {
    /**
     * constructor - does nothing with the given object
     *
     * @param seekBarSettingsObject seek bar settings object
     */
    public SeekBarSettingsBinder(final SeekBarSettingsObject seekBarSettingsObject) {
    }
}
