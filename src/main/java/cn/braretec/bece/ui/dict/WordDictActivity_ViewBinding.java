/*
 * Binds the dictionary screen's toolbar and recycler view by id from the source view into the
 * activity's fields; both views are required, and no click handlers are attached.
 */
package cn.braretec.bece.ui.dict;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class WordDictActivity_ViewBinding implements Unbinder {
  public WordDictActivity_ViewBinding(WordDictActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
