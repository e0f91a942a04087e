/*
 * Fills MainActivity's view fields and tab titles from the inflated layout and the app resources
 * when ButterKnife binds the activity.
 */
package cn.braretec.bece.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredViewAsType throws IllegalStateException when the id is missing or the view
     * has another type, so a layout mismatch fails at bind time in onCreate.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
        target.navView = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view, "field 'navView'", BottomNavigationView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.columns = res.getStringArray(R.array.columns);
    }

    @Override
    public void unbind() {
    }
}
