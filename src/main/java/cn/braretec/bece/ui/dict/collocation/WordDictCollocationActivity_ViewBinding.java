/*
 * Binds the collocation activity's toolbar, pager, footer card, the footer's two panels and its
 * texts from the content view, and routes footer clicks to onFooterClick. It runs inside
 * ButterKnife.bind in onCreate, which comes after setContentView so that the ids can be found.
 * unbind leaves every field as it is.
 */
package cn.braretec.bece.ui.dict.collocation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class WordDictCollocationActivity_ViewBinding implements Unbinder {
    public WordDictCollocationActivity_ViewBinding(final WordDictCollocationActivity target, View source) {
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.footer, "field 'footer' and method 'onFooterClick'");
        target.footer = Utils.castView(view, R.id.footer, "field 'footer'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast back to CardView to match onFooterClick's parameter,
                // although that method works with the footer field instead.
                target.onFooterClick(Utils.castParam(v, "doClick", 0, "onFooterClick", 0, CardView.class));
            }
        });
        target.footer_0 = Utils.findRequiredViewAsType(source, R.id.footer_0, "field 'footer_0'", RelativeLayout.class);
        target.footer_1 = Utils.findRequiredViewAsType(source, R.id.footer_1, "field 'footer_1'", RelativeLayout.class);
        target.word_en = Utils.findRequiredViewAsType(source, R.id.word_en, "field 'word_en'", TextView.class);
        target.word_sen = Utils.findRequiredViewAsType(source, R.id.word_sen, "field 'word_sen'", TextView.class);
        // The indicator field is bound to the footer_indicator id, whose name differs from the
        // field's.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.footer_indicator, "field 'indicator'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
