/*
 * ButterKnife binding for AboutIntroduceActivity: the constructor finds the required toolbar in
 * the given root view and stores it in the activity's toolbar field, and unbind clears nothing.
 */
package cn.braretec.bece.ui.setting;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class AboutIntroduceActivity_ViewBinding implements Unbinder {

    public AboutIntroduceActivity_ViewBinding(AboutIntroduceActivity object, View view) {
        object.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
