/*
 * Finds the activity's toolbar and floating button in the inflated layout and stores them in its
 * fields. unbind is empty, so the fields stay set after unbinding.
 */
package cn.braretec.bece.ui.word.review;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WordReviewActivity_ViewBinding implements Unbinder {
  public WordReviewActivity_ViewBinding(WordReviewActivity target, View source) {
    // A missing id, or a view of the wrong type, raises an error here rather than leaving the
    // field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
