package com.hotmail.or_dvir.easysettings.pojos;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.settings.ids.SettingsLayouts;
import app.settings.ids.SettingsViewIds;

/** Stand-in for the settings library's seek bar item (EasySettings, not served): a number from min to max. */
public class SeekBarSettingsObject extends SettingsObject<Integer> {
    private final int min, max;

    public SeekBarSettingsObject(String key, String title, int defaultValue, int min, int max) {
        super(key, title, defaultValue);
        this.min = min;
        this.max = max;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent, SharedPreferences preferences) {
        int value = preferences.getInt(key, defaultValue);
        View view = inflate(inflater, parent, SettingsLayouts.seekbar_settings_object, SettingsViewIds.textView_seekBarSettingsObject_title,
                SettingsViewIds.textView_seekBarSettingsObject_summary, summary + ": " + value);
        TextView summaryView = view.findViewById(SettingsViewIds.textView_seekBarSettingsObject_summary);
        SeekBar bar = view.findViewById(SettingsViewIds.seekBar_seekBarSettingsObject);
        bar.setMax(max - min);
        bar.setProgress(value - min);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preferences.edit().putInt(key, progress + min).apply();
                summaryView.setText(summary + ": " + (progress + min));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }
}
