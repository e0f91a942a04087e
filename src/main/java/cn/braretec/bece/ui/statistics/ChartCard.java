package cn.braretec.bece.ui.statistics;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * A card that holds a chart: init shows it.
 */
public abstract class ChartCard {
    /**
     * The card shown by init and show; subclasses use it to show their chart.
     */
    protected final CardView card;

    public ChartCard(CardView card) {
        this.card = card;
    }

    public void init() {
        // init shows the card with a callback that does nothing when the animation ends.
        show(() -> { });
    }

    public void show(Runnable animationEnd) {
        card.setVisibility(View.VISIBLE);
    }
}
