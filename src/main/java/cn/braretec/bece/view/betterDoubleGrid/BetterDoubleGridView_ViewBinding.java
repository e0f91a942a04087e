/*
 * Connects a BetterDoubleGridView to its inflated layout. It finds the RecyclerView by id and
 * stores it in the view's field. It also makes the bt_confirm button call clickDone.
 */
package cn.braretec.bece.view.betterDoubleGrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class BetterDoubleGridView_ViewBinding implements Unbinder {
  public BetterDoubleGridView_ViewBinding(BetterDoubleGridView target, View view) {
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    View confirmView;
    confirmView = Utils.findRequiredView(view, R.id.bt_confirm, "method 'clickDone'");
    // ButterKnife's debouncing listener drops rapid repeated taps, so a quick double tap triggers
    // clickDone only once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickDone();
      }
    });
  }

  /**
   * Unbinding clears nothing, so recyclerView and the click listener stay set.
   */
  public void unbind() {
  }
}
