/*
 * Opens the word pop-up for a tapped card, anchored at the word text and shown from the owning
 * adapter's activity.
 */
package cn.braretec.bece.ui.word.filter;

import android.view.View;
import android.widget.TextView;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.popup.PopupHelper;

class CardClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    final TextView wordView;
    final Bookword bookword;
    CardClickListener(CardAdapter adapter, TextView wordView, Bookword bookword) {
        this.adapter = adapter;
        this.wordView = wordView;
        this.bookword = bookword;
    }

    @Override
    public void onClick(View v) {
        // The fourth argument is false on the learning plan (planType 1) and true on any other
        // plan.
        PopupHelper.showWordPopup(adapter.activity, wordView, bookword, adapter.activity.planType != 1, true);
    }
}
