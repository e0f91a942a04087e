package cn.braretec.bece.ui.practice.nines;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the nine-word grid: cards change without a cross-fade, since each card
 * animates itself in.
 */
public class NineWordsItemAnimator extends DefaultItemAnimator {

    public NineWordsItemAnimator(Context context) {
        // A changed card is rebound in place, with no fade from an old copy.
        setSupportsChangeAnimations(false);
    }
}
