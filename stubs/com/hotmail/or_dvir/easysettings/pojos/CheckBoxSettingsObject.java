package com.hotmail.or_dvir.easysettings.pojos;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settings.ids.SettingsLayouts;
import app.settings.ids.SettingsViewIds;

/** Stand-in for the settings library's check box item (EasySettings, not served): a yes/no setting. */
public class CheckBoxSettingsObject extends SettingsObject<Boolean> {
    public CheckBoxSettingsObject(String key, String title, boolean defaultValue) {
        super(key, title, defaultValue);
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent, SharedPreferences preferences) {
        View view = inflate(inflater, parent, SettingsLayouts.checkbox_settings_object, SettingsViewIds.textView_checkboxSettingsObject_title,
                SettingsViewIds.textView_checkboxSettingsObject_summary, summary);
        return toggle(view, view.findViewById(SettingsViewIds.checkbox_checkboxSettingsObject), preferences);
    }
}
