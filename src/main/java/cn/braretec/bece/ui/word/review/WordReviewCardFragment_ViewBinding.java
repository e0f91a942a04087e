/*
 * Fills the card fragment's three text views, its card view and its play button from the inflated
 * layout. It sends clicks on the play button to onPhoneticsPlay and resolves the known and
 * not-known background colours from resources. Every field it sets is read later by onCreateView.
 */
package cn.braretec.bece.ui.word.review;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;
import cn.braretec.bece.view.review.choicequestion.AspectRatioCardView;

import com.bgcard60758.be06x10.android.R;

public class WordReviewCardFragment_ViewBinding implements Unbinder {
  public WordReviewCardFragment_ViewBinding(final WordReviewCardFragment target, View source) {
    View view;
    target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", TextView.class);
    target.word_def = Utils.findRequiredViewAsType(source, R.id.word_def, "field 'word_def'", TextView.class);
    target.review_word_phonetices = Utils.findRequiredViewAsType(source, R.id.review_word_phonetices, "field 'review_word_phonetices'", TextView.class);
    target.aspect_card = Utils.findRequiredViewAsType(source, R.id.aspect_card, "field 'aspect_card'", AspectRatioCardView.class);
    // The plain View is kept so the click listener can be attached to it; castView then supplies
    // the typed field.
    view = Utils.findRequiredView(source, R.id.word_phonetic_player, "field 'word_phonetic_player' and method 'onPhoneticsPlay'");
    target.word_phonetic_player = Utils.castView(view, R.id.word_phonetic_player, "field 'word_phonetic_player'", MaterialPlayPauseButton.class);
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // start playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPhoneticsPlay(view);
      }
    });
    Context context = source.getContext();
    // The colours are read from the view's context once, at bind time. colorKnowbg comes from
    // colorPrimary and colorNotKnowbg from deep_gray.
    target.colorKnowbg = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorNotKnowbg = ContextCompat.getColor(context, R.color.deep_gray);
  }

  @Override
  public void unbind() {
  }
}
