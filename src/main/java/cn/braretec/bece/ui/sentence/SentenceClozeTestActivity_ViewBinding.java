/*
 * Connects SentenceClozeTestActivity's fields to the views in its layout and wires three click
 * handlers. Each lookup is a required one, so a missing view id stops binding with an exception.
 * Clicks go through debouncing listeners, which drop a rapid second tap before it reaches the
 * activity.
 */
package cn.braretec.bece.ui.sentence;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.braretec.bece.cloze.ClozeFlowLayout;
import cn.braretec.bece.view.MirroredTextView;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import x.how.liteui.smoothcheckbox.SmoothCheckBox;

public class SentenceClozeTestActivity_ViewBinding implements Unbinder {
  public SentenceClozeTestActivity_ViewBinding(SentenceClozeTestActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_clozetest = Utils.findRequiredViewAsType(source, R.id.tv_clozetest, "field 'tv_clozetest'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.mFlow, "field 'mFlow'", ClozeFlowLayout.class);
    target.sen_player = Utils.findRequiredViewAsType(source, R.id.sen_player, "field 'sen_player'", MaterialPlayPauseButton.class);
    View view;
    // ib_reset is stored in a field and also given a click listener that calls onResetClicked,
    // whose switch expects this id.
    view = Utils.findRequiredView(source, R.id.ib_reset, "field 'ib_reset' and method 'onResetClicked'");
    target.ib_reset = Utils.castView(view, R.id.ib_reset, "field 'ib_reset'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClicked(v);
      }
    });
    // The view id is sc_easymodel, while the field is named scb.
    target.scb = Utils.findRequiredViewAsType(source, R.id.sc_easymodel, "field 'scb'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onCardClick'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClick(v);
      }
    });
    target.back_card = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'back_card'", LinearLayout.class);
    target.front_card = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'front_card'", RelativeLayout.class);
    target.mtv_sentence = Utils.findRequiredViewAsType(source, R.id.mtv_sentence, "field 'mtv_sentence'", MirroredTextView.class);
    // rotate_answer has no field. It only forwards clicks to onCardClick, so it flips the same
    // card as tapping the card itself.
    view = Utils.findRequiredView(source, R.id.rotate_answer, "method 'onCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
