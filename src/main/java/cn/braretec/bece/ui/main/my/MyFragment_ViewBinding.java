/*
 * Binds MyFragment's recyclerView field to the R.id.recyclerView view inside the inflated layout,
 * throwing if that view is absent or not an XRecyclerView; unbind releases nothing.
 */
package cn.braretec.bece.ui.main.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment_ViewBinding(MyFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
