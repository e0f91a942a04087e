/*
 * Binds BeiciFragment.recyclerView to the layout's recyclerView view, throwing if that view is
 * absent or not an XRecyclerView; unbind leaves the field set.
 */
package cn.braretec.bece.ui.main.beici;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class BeiciFragment_ViewBinding implements Unbinder {
  public BeiciFragment_ViewBinding(BeiciFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
