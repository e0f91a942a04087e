/*
 * Fills the activity's six view fields by looking up each id in the given root view.
 * Utils.findRequiredViewAsType fails with the quoted field description if a view is missing or has
 * another type. unbind does nothing, so the fields keep their views after it is called.
 */
package cn.braretec.bece.ui.overview;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import x.how.ui.arecycler.XRecyclerView;

public class WordClozeOverviewActivity_ViewBinding implements Unbinder {

  /**
   * Every lookup runs in the constructor, so all fields are set once the binding object exists.
   */
  public WordClozeOverviewActivity_ViewBinding(WordClozeOverviewActivity activity, View view) {

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    activity.add_random_fab = Utils.findRequiredViewAsType(view, R.id.add_random_fab, "field 'add_random_fab'", FloatingActionButton.class);
    activity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    activity.result_tv = Utils.findRequiredViewAsType(view, R.id.result, "field 'result_tv'", TextView.class);
  }

  /**
   * Leaves the activity's fields untouched.
   */
  @Override
  public void unbind() {
  }
}
