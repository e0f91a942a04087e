/*
 * Binds WordSentenceActivity's recycler and toolbar fields to required views in the layout. A
 * missing id makes binding throw, and unbind releases nothing.
 */
package cn.braretec.bece.ui.sentence;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class WordSentenceActivity_ViewBinding implements Unbinder {
  public WordSentenceActivity_ViewBinding(WordSentenceActivity target, View source) {
    target.rv_sentence = Utils.findRequiredViewAsType(source, R.id.rv_sentence, "field 'rv_sentence'", XRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
  }
}
