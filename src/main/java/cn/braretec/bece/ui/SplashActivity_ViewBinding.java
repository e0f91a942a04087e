/*
 * Binds only the app name string resource into SplashActivity, and no views are looked up.
 */
package cn.braretec.bece.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.bgcard60758.be06x10.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
    @Deprecated
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        // Takes only the view's context and passes it to the other constructor.
        this(target, source.getContext());
    }

    public SplashActivity_ViewBinding(SplashActivity target, Context context) {
        Resources res = context.getResources();
        target.app_name = res.getString(R.string.app_name);
    }

    @Override
    public void unbind() {
    }
}
