/*
 * Takes the toolbar, view pager and tab layout from the inflated layout and assigns them to
 * MyWordActivity's fields; each lookup fails with an exception if the id is absent or the view has
 * another type, and unbind leaves the fields set.
 */
package cn.braretec.bece.ui.main.my.myword;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.tabs.TabLayout;

public class MyWordActivity_ViewBinding implements Unbinder {
  public MyWordActivity_ViewBinding(MyWordActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
