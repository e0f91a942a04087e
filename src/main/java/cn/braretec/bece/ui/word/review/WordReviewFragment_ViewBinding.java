/*
 * Finds the review fragment's indicator label, pager and colour-legend row in the inflated layout
 * and stores them in its fields, raising an error on a missing or mistyped view. It must run
 * before setupViewPager, which uses viewPager and indicatorTv straight away.
 */
package cn.braretec.bece.ui.word.review;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class WordReviewFragment_ViewBinding implements Unbinder {
  public WordReviewFragment_ViewBinding(WordReviewFragment target, View source) {
    target.indicatorTv = Utils.findRequiredViewAsType(source, R.id.indicator_tv, "field 'indicatorTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tip_wordcard_color = Utils.findRequiredViewAsType(source, R.id.tip_wordcard_color, "field 'tip_wordcard_color'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
