/*
 * Wires a CardFragment's fields to the views of its inflated layout and routes taps to
 * onCardClick; ButterKnife.bind(this, view) in the fragment creates it. Every lookup is required,
 * so a layout lacking one of these ids fails at bind time with the quoted field name in the
 * message. The card and the rotate_answer view both call onCardClick, and the debouncing listener
 * drops a repeat tap that arrives before the previous one has been handled.
 */
package cn.braretec.bece.ui.practice.spell;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.braretec.bece.view.AutoTypeTextView;

import com.bgcard60758.be06x10.android.R;

public class CardFragment_ViewBinding implements Unbinder {
    public CardFragment_ViewBinding(final CardFragment target, View source) {
        View view;
        view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'onCardClick'");
        target.mCardView = Utils.castView(view, R.id.cardView, "field 'mCardView'", CardView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCardClick(clicked);
            }
        });

        target.front_card = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'front_card'", FrameLayout.class);
        target.back_card = Utils.findRequiredViewAsType(source, R.id.back_card, "field 'back_card'", LinearLayout.class);
        target.choose_status = Utils.findRequiredViewAsType(source, R.id.choose_status, "field 'choose_status'", TextView.class);
        target.word_info = Utils.findRequiredViewAsType(source, R.id.word_info, "field 'word_info'", TextView.class);

        target.tv_typer = Utils.findRequiredViewAsType(source, R.id.tv_typer, "field 'tv_typer'", AutoTypeTextView.class);
        target.ib_spell_right = Utils.findRequiredViewAsType(source, R.id.ib_spell_right, "field 'ib_spell_right'", ImageButton.class);
        target.ib_spell_wrong = Utils.findRequiredViewAsType(source, R.id.ib_spell_wrong, "field 'ib_spell_wrong'", ImageButton.class);


        // This view passes itself to onCardClick, but the flip always rotates mCardView.
        view = Utils.findRequiredView(source, R.id.rotate_answer, "method 'onCardClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCardClick(clicked);
            }
        });


    }

    @Override
    public void unbind() {
    }
}
