/*
 * ButterKnife binding for SettingsActivity: the constructor finds the required toolbar and the
 * settings container layout under the given root view and assigns them to the activity's fields,
 * and unbind leaves them set.
 */
package cn.braretec.bece.ui.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    public SettingsActivity_ViewBinding(SettingsActivity object, View view) {
        object.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        object.container = Utils.findRequiredViewAsType(view, R.id.settingsContainer, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
