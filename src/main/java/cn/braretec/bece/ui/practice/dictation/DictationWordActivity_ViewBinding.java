/*
 * ButterKnife binding for DictationWordActivity, run by ButterKnife.bind(this). It finds the
 * toolbar, the footer card and the pager by id in the content view, and binding fails if any is
 * missing. The footer card has already bound its own children when it was inflated.
 */
package cn.braretec.bece.ui.practice.dictation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.braretec.bece.ui.practice.FooterAnswerCardView;

import com.bgcard60758.be06x10.android.R;

public class DictationWordActivity_ViewBinding  implements Unbinder {

  @SuppressWarnings("unchecked")
  public DictationWordActivity_ViewBinding(final DictationWordActivity target, View source) {

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.card_footer_answer = Utils.findRequiredViewAsType(source, R.id.card_footer_answer, "field 'card_footer_answer'", FooterAnswerCardView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
