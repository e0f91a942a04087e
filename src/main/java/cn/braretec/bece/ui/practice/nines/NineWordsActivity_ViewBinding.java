/*
 * Connects the toolbar, answer footer and pager of NineWordsActivity to their ids;
 * ButterKnife.bind(this) in onCreate constructs it after setContentView.
 */
package cn.braretec.bece.ui.practice.nines;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.braretec.bece.ui.practice.FooterAnswerCardView;

import com.bgcard60758.be06x10.android.R;

public class NineWordsActivity_ViewBinding implements Unbinder {
    public NineWordsActivity_ViewBinding(NineWordsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.card_footer_answer = Utils.findRequiredViewAsType(source, R.id.card_footer_answer, "field 'card_footer_answer'",
                FooterAnswerCardView.class);
        // As with the other two lookups, a missing id or a view of another type throws at bind
        // time.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'",
                ViewPager.class);
    }

    /**
     * Unbinding releases nothing, so the activity's fields stay set.
     */
    @Override
    public void unbind() {
    }
}
