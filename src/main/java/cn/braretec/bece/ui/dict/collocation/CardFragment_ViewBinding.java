/*
 * Wires the CardFragment layout to its fields and click handler in the form ButterKnife generates.
 * Each required view is looked up by id in the inflated view and assigned to the matching field.
 * Both the card and the rotate-answer view forward clicks to onCardClick. It runs inside
 * ButterKnife.bind in onCreateView, so the fields stay null before that call, and unbind leaves
 * them set.
 */
package cn.braretec.bece.ui.dict.collocation;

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
        View view;
        // The card view is both a field and a click target, so it is found as a plain view first
        // and cast afterwards; a missing or wrong-typed view fails here, reporting the description
        // string.
        view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onCardClick'");
        target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
        // The debouncing listener drops a second click that comes before the first has been
        // handled, on top of the fragment's own canFlip guard.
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
        // The rotate-answer view has no field; it only gets a listener, so tapping it flips the
        // card as well.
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
