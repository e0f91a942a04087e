package com.hotmail.or_dvir.easysettings_dialogs.pojos;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hotmail.or_dvir.easysettings.pojos.SettingsObject;

import java.util.Arrays;

import app.settings.ids.SettingsLayouts;
import app.settings.ids.SettingsViewIds;

/** Stand-in for the settings library's list item (EasySettings, not served): one of its items, picked in a dialog. */
public class ListSettingsObject extends SettingsObject<String> {
    private final String[] items;

    public ListSettingsObject(String key, String title, String defaultValue, String[] items) {
        super(key, title, defaultValue);
        this.items = items;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent, SharedPreferences preferences) {
        View view = inflate(inflater, parent, SettingsLayouts.basic_settings_object, SettingsViewIds.textView_basicSettingsObject_title,
                SettingsViewIds.textView_basicSettingsObject_summary, preferences.getString(key, defaultValue));
        TextView summaryView = view.findViewById(SettingsViewIds.textView_basicSettingsObject_summary);
        view.setOnClickListener(v -> new AlertDialog.Builder(v.getContext()).setTitle(title)
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(preferences.getString(key, defaultValue)), (dialog, which) -> {
                    preferences.edit().putString(key, items[which]).apply();
                    summaryView.setText(items[which]);
                    dialog.dismiss();
                }).show());
        return view;
    }
}
