package com.hotmail.or_dvir.easysettings.pojos;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * Stand-in for the settings library's item (EasySettings, not served): a setting stored under its
 * key, shown as its layout with a title and a summary.
 */
public abstract class SettingsObject<V> {
    protected final String key;
    protected final String title;
    protected final V defaultValue;
    protected String summary;

    protected SettingsObject(String key, String title, V defaultValue) {
        this.key = key;
        this.title = title;
        this.defaultValue = defaultValue;
    }

    public SettingsObject<V> setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getKey() {
        return key;
    }

    /** The item's view, showing the stored value; a change is stored at once. */
    public abstract View inflate(LayoutInflater inflater, ViewGroup parent, SharedPreferences preferences);

    /** A yes/no setting: the button shows the stored value, and it or a tap on the row changes it. */
    protected View toggle(View view, CompoundButton button, SharedPreferences preferences) {
        button.setChecked(preferences.getBoolean(key, (Boolean) defaultValue));
        button.setOnCheckedChangeListener((b, checked) -> preferences.edit().putBoolean(key, checked).apply());
        view.setOnClickListener(v -> button.toggle());
        return view;
    }

    protected View inflate(LayoutInflater inflater, ViewGroup parent, int layout, int titleId, int summaryId, String summaryText) {
        View view = inflater.inflate(layout, parent, false);
        ((TextView) view.findViewById(titleId)).setText(title);
        ((TextView) view.findViewById(summaryId)).setText(summaryText);
        return view;
    }
}
