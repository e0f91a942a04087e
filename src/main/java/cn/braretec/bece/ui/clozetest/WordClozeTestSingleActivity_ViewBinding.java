/*
 * Wires the single-word cloze screen: finds the toolbar, the cloze view, the two buttons and the
 * container by id in the source view and stores them in the activity's fields. The test_status
 * button sends clicks to checkAnswer and skip sends them to cancelWaiting, each through a
 * debouncing listener. Both handlers receive the clicked view, which checkAnswer reads for its
 * tag. Every id is required; a missing view or a wrong class stops binding with an exception.
 */
package cn.braretec.bece.ui.clozetest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class WordClozeTestSingleActivity_ViewBinding implements Unbinder {
  public WordClozeTestSingleActivity_ViewBinding(final WordClozeTestSingleActivity target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clozetest_view = Utils.findRequiredViewAsType(source, R.id.clozetest_view, "field 'clozetest_view'", ClozeTestView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.test_status, "field 'test_status' and method 'checkAnswer'");
    target.test_status = Utils.castView(view, R.id.test_status, "field 'test_status'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkAnswer(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'cancelWaiting'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelWaiting(view);
      }
    });
    target.cloze_rel = Utils.findRequiredViewAsType(source, R.id.cloze_rel, "field 'cloze_rel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
