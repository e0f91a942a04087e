/*
 * ButterKnife binding for FooterAnswerCardView. The constructor, called through ButterKnife.bind,
 * looks up each child by id in the inflated layout, stores it in the view's package-private fields
 * and hooks the footer's click to onFooterClick. Every lookup is required, so a layout missing one
 * of these ids fails at bind time, and the message names the quoted field.
 */
package cn.braretec.bece.ui.practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import tyrantgit.widget.HeartLayout;

import x.how.ui.scratchview.views.ScratchTextView;

public class FooterAnswerCardView_ViewBinding  implements Unbinder {

  public FooterAnswerCardView_ViewBinding(final FooterAnswerCardView target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.footer, "field 'footer' and method 'onFooterClick'");
    target.footer = Utils.castView(view, R.id.footer, "field 'footer'", CardView.class);
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap starts a single flip.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFooterClick(Utils.castParam(view, "doClick", 0, "onFooterClick", 0, CardView.class));
      }
    });
    target.footer_0 = Utils.findRequiredViewAsType(source, R.id.footer_0, "field 'footer_0'", RelativeLayout.class);
    target.tv_word_info = Utils.findRequiredViewAsType(source, R.id.tv_word_info,"field 'tv_word_info'", TextView.class);

    target.word_like = Utils.findRequiredViewAsType(source, R.id.word_like,"field 'word_like'", CheckBox.class);
    target.heart_layout = Utils.findRequiredViewAsType(source, R.id.heart_layout,"field 'heart_layout'", HeartLayout.class);

    target.footer_1 = Utils.findRequiredViewAsType(source, R.id.footer_1, "field 'footer_1'", RelativeLayout.class);
    // The indicator field comes from the id footer_indicator, not from an id of the same name.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.footer_indicator, "field 'indicator'", TextView.class);
    target.stv_answer = Utils.findRequiredViewAsType(source, R.id.stv_answer, "field 'stv_answer'", ScratchTextView.class);
    target.word_phonetic_player = Utils.findRequiredViewAsType(source, R.id.word_phonetic_player, "field 'word_phonetic_player'", MaterialPlayPauseButton.class);

  }

  @Override
  public void unbind() {
  }



}
