/*
 * Takes the recycler view and the floating button from the fragment's inflated view and assigns
 * them to MyWordFragment's fields; a missing or mistyped view fails with an exception, and unbind
 * leaves both fields set.
 */
package cn.braretec.bece.ui.main.my.myword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import x.how.ui.arecycler.XRecyclerView;

public class MyWordFragment_ViewBinding implements Unbinder {
  public MyWordFragment_ViewBinding(MyWordFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.fab, "field 'top'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
