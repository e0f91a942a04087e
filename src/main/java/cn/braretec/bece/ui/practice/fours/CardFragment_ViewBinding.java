/*
 * Wires CardFragment's views from an inflated layout. Each view is found by id and cast to its
 * field's type. Clicks on the card and on the rotate_answer view both go to onCardClick through
 * debouncing listeners.
 */
package cn.braretec.bece.ui.practice.fours;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class CardFragment_ViewBinding implements Unbinder {
    public CardFragment_ViewBinding(final CardFragment target, View source) {
        // Throws if the id is absent, naming the field and method from this description in the
        // error.
        View view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onCardClick'");
        target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
        // Debouncing ignores further clicks until a posted reset runs, so a double tap gives one
        // onCardClick; canFlip covers later taps during the turn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardClick(v);
            }
        });
        target.front_card = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'front_card'", FrameLayout.class);
        target.back_card = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'back_card'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.radio_1 = Utils.findRequiredViewAsType(source, R.id.radio_1, "field 'radio_1'", RadioButton.class);
        target.radio_2 = Utils.findRequiredViewAsType(source, R.id.radio_2, "field 'radio_2'", RadioButton.class);
        target.radio_3 = Utils.findRequiredViewAsType(source, R.id.radio_3, "field 'radio_3'", RadioButton.class);
        target.radio_4 = Utils.findRequiredViewAsType(source, R.id.radio_4, "field 'radio_4'", RadioButton.class);
        target.choose_status = Utils.findRequiredViewAsType(source, R.id.choose_status, "field 'choose_status'", TextView.class);
        target.word_info = Utils.findRequiredViewAsType(source, R.id.word_info, "field 'word_info'", TextView.class);
        target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
        View view1;
        // Has no field; it is bound only so that its click also flips the card.
        view1 = Utils.findRequiredView(source, R.id.rotate_answer, "method 'onCardClick'");

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCardClick(v);
            }
        });

    }

    /**
     * Empty, so the click listeners and the fields set above all stay in place.
     */
    public void unbind() {
    }
}
