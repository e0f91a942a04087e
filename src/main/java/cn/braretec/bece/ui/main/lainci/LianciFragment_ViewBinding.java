/*
 * Binds LianciFragment's recyclerView field to the XRecyclerView with id recyclerView in the
 * inflated view, throwing if none is found; unbind clears nothing.
 */
package cn.braretec.bece.ui.main.lainci;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class LianciFragment_ViewBinding implements Unbinder {
  public LianciFragment_ViewBinding(LianciFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }
  @Override
  public void unbind() {
  }
}
