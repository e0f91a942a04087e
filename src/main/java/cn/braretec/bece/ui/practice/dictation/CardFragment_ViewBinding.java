/*
 * ButterKnife binding for CardFragment. It looks up the card's views by id in the inflated
 * fragment layout, stores them in the fragment's fields, and sends clicks on both the card view
 * and the rotate_answer view to onCardClick. Every lookup is required, so a missing id fails at
 * bind time, and the message names the field.
 */
package cn.braretec.bece.ui.practice.dictation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class CardFragment_ViewBinding  implements Unbinder {

  @SuppressWarnings("unchecked")
  public CardFragment_ViewBinding(final CardFragment target, View source) {
    View view;
    // The card view is both stored and made clickable; the same view variable is reused below for
    // rotate_answer.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onCardClick'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
    // Debouncing drops repeat clicks until the main thread has handled the first one, while
    // flipEnabled in CardFragment guards the longer 1500 ms turn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCardClick(view);
      }
    });
    target.front_card = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'front_card'", FrameLayout.class);
    target.back_card = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'back_card'", LinearLayout.class);
    target.choose_status = Utils.findRequiredViewAsType(source, R.id.choose_status, "field 'choose_status'", TextView.class);
    target.word_info = Utils.findRequiredViewAsType(source, R.id.word_info, "field 'word_info'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.et_dictation = Utils.findRequiredViewAsType(source, R.id.et_dictation, "field 'et_dictation'", EditText.class);

    // rotate_answer is not kept in a field; it only forwards its click, and onCardClick then turns
    // mCardView rather than this view.
    view = Utils.findRequiredView(source, R.id.rotate_answer, "method 'onCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCardClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
