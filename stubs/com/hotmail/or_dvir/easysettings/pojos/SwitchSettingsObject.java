package com.hotmail.or_dvir.easysettings.pojos;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settings.ids.SettingsLayouts;
import app.settings.ids.SettingsViewIds;

/** Stand-in for the settings library's switch item (EasySettings, not served): an on/off setting. */
public class SwitchSettingsObject extends SettingsObject<Boolean> {
    public SwitchSettingsObject(String key, String title, boolean defaultValue) {
        super(key, title, defaultValue);
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent, SharedPreferences preferences) {
        View view = inflate(inflater, parent, SettingsLayouts.switch_settings_object, SettingsViewIds.textView_switchSettingsObject_title,
                SettingsViewIds.textView_switchSettingsObject_summary, summary);
        return toggle(view, view.findViewById(SettingsViewIds.switch_switchSettingsObject), preferences);
    }
}
