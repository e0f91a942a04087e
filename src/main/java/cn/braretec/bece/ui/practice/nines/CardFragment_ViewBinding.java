/*
 * Connects the three views CardFragment uses to the ids in its inflated layout; ButterKnife.bind
 * in onCreateView constructs it.
 */
package cn.braretec.bece.ui.practice.nines;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;

public class CardFragment_ViewBinding implements Unbinder {
    public CardFragment_ViewBinding(CardFragment target, View source) {
        // Each lookup throws if the id is missing or the view is of another type, so a layout
        // change shows up at bind time.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'",
                CardView.class);
        target.choose_status = Utils.findRequiredViewAsType(source, R.id.choose_status, "field 'choose_status'",
                TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                XRecyclerView.class);
    }

    /**
     * Nothing is released here, so the fragment's view fields keep their references after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
