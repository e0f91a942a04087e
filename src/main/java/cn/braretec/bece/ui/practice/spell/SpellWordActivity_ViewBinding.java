/*
 * Looks up the activity's toolbar, footer card and pager by id and stores them in its fields;
 * ButterKnife.bind(this) in onCreate creates it. A missing id fails there with the field name. The
 * lookups must finish before setupToolbar and setupPager read these fields.
 */
package cn.braretec.bece.ui.practice.spell;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.braretec.bece.ui.practice.FooterAnswerCardView;

import com.bgcard60758.be06x10.android.R;

public class SpellWordActivity_ViewBinding implements Unbinder {

  public SpellWordActivity_ViewBinding(SpellWordActivity target, View source) {

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.card_footer_answer = Utils.findRequiredViewAsType(source, R.id.card_footer_answer, "field 'card_footer_answer'", FooterAnswerCardView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

  }

  @Override
  public void unbind() {
  }
}
