package com.hotmail.or_dvir.easysettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hotmail.or_dvir.easysettings.pojos.SettingsObject;

import java.util.List;

import app.settings.ids.SettingsStrings;

/**
 * Stand-in for the settings library (EasySettings, not served): its settings are stored in the
 * preferences file that R.string.sharedPreferencesSettingsName names.
 */
public class EasySettings {
    public static SharedPreferences retrieveSettingsSharedPrefs(Context context) {
        return context.getSharedPreferences(context.getString(SettingsStrings.sharedPreferencesSettingsName), Context.MODE_PRIVATE);
    }

    /** One view a setting, added to the container in order. */
    public static void inflateSettingsLayout(Context context, ViewGroup container, List<SettingsObject<?>> settings) {
        SharedPreferences preferences = retrieveSettingsSharedPrefs(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (SettingsObject<?> setting : settings) {
            container.addView(setting.inflate(inflater, container, preferences));
        }
    }
}
