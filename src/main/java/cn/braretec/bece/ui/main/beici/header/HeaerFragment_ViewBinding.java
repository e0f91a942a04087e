/*
 * Binds HeaerFragment's tv_word field to the TextView with id tv_word in the inflated view,
 * throwing if none is found; unbind clears nothing.
 */
package cn.braretec.bece.ui.main.beici.header;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class HeaerFragment_ViewBinding implements Unbinder {
  public HeaerFragment_ViewBinding(HeaerFragment target, View source) {
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
  }
  @Override
  public void unbind() {
  }
}
