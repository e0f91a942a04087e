/*
 * Takes the toolbar and recycler views from the inflated layout and assigns them to
 * MyMemoActivity's fields; a missing id or wrong view type fails with an exception, and unbind
 * leaves the fields set.
 */
package cn.braretec.bece.ui.main.my.mymemo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class MyMemoActivity_ViewBinding implements Unbinder {
  public MyMemoActivity_ViewBinding(MyMemoActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
