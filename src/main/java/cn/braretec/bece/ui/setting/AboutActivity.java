/*
 * Shows the about screen: inflates its layout, titles the toolbar with the about menu string and
 * an up button, then creates an ActivityStatsHelper for this activity and calls setUp before
 * update.
 */
package cn.braretec.bece.ui.setting;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import cn.braretec.bece.helper.ActivityStatsHelper;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;

public class AboutActivity extends BeceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, getString(R.string.menu_app_about),null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ActivityStatsHelper helper = ActivityStatsHelper.from(this);
        helper.setUp();
        helper.update();
    }
}
