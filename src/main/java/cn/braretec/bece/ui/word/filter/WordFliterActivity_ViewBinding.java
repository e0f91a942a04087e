/*
 * Binds WordFliterActivity's views from the given root into its package-visible fields, and wires
 * the next-step button to toNextActivity. Each lookup fails with the quoted field description if
 * the view is absent or has the wrong type, so the root must contain all of them. explosionField
 * and the adapter and spinner fields are not set here; onCreate creates those.
 */
package cn.braretec.bece.ui.word.filter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.braretec.bece.view.pulseindicator.layouts.PulsingView;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WordFliterActivity_ViewBinding implements Unbinder {
    public WordFliterActivity_ViewBinding(final WordFliterActivity target, View source) {
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.pulseview_too_easy = Utils.findRequiredViewAsType(source, R.id.pulseview_too_easy, "field 'pulseview_too_easy'", PulsingView.class);
      target.fab_too_easy = Utils.findRequiredViewAsType(source, R.id.fab_too_easy, "field 'fab_too_easy'", FloatingActionButton.class);
      target.pulseview_next_act = Utils.findRequiredViewAsType(source, R.id.pulseview_next_act, "field 'pulseview_next_act'", PulsingView.class);
      // This view is looked up as a plain View first, so the same view can serve both as the field
      // and as the click target.
      View view = Utils.findRequiredView(source, R.id.fab_next_act, "field 'fab_next_act' and method 'toNextActivity'");
      target.fab_next_act = Utils.castView(view, R.id.fab_next_act, "field 'fab_next_act'", FloatingActionButton.class);
      // The debouncing listener ignores a click that arrives before the previous one has been
      // handled, so one tap runs toNextActivity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.toNextActivity();
        }
      });
      target.fliter_rv = Utils.findRequiredViewAsType(source, R.id.fliter_rv, "field 'fliter_rv'", RecyclerView.class);
      target.filter_swipe_card = Utils.findRequiredViewAsType(source, R.id.filter_swipe_card, "field 'filter_swipe_card'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
    }

  }
