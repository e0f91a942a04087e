/*
 * Runs when the "too easy" animation on a card ends. It blows the word view apart and drops the
 * card from the activity's list. It then reports the card to the activity as a CENTER swipe, so
 * its record is saved as too easy.
 */
package cn.braretec.bece.ui.word.filter;

import android.widget.TextView;

import cn.braretec.bece.bean.WordCard;
import cn.braretec.bece.helper.WordFliterHelper;

import x.how.ui.anim.OnAnimationStopListener;

class FadeEndListener implements OnAnimationStopListener {
    final TooEasyClickListener clickListener;
    final TextView knowView;

    FadeEndListener(TooEasyClickListener clickListener, TextView knowView) {
        this.clickListener = clickListener;
        this.knowView = knowView;
    }

    @Override
    public void onStop() {
        clickListener.adapter.activity.explosionField.explode(knowView);
        int position = clickListener.card.getPosition();
        clickListener.adapter.activity.wordCards.remove(clickListener.card);
        for (WordCard wordCard : clickListener.adapter.activity.wordCards) {
            // Later positions close up over the gap, e.g. removing position 2 of 0–4 turns 3 and 4
            // into 2 and 3, which keeps the "n /" counters continuous.
            if (wordCard.getPosition() > position)
                wordCard.setPosition(wordCard.getPosition() - 1);
        }
        // The refresh comes after renumbering, so the rebound cards show the new counters.
        clickListener.adapter.activity.cardAdapter.notifyDataSetChanged();
        clickListener.adapter.activity.onCardSwiped(clickListener.card, WordFliterHelper.CardDirection.CENTER);
    }
}
