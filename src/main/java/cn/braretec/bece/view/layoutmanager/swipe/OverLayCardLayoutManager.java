/*
 * Stacks the adapter's last cards in the middle of the view. Each layout pass scraps every view,
 * then adds, measures and centres at most SwipeLayoutHelper.maxShowCount of the final positions,
 * scaling and shifting each one by its depth below the top card.
 */
package cn.braretec.bece.view.layoutmanager.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the cards out on top of each other, centred, the last item on top; the cards below are
 * shrunk and moved down a step each.
 */
public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // With 10 items and maxShowCount 4, positions 6 to 9 are laid out; with fewer items than
        // that, layout starts at 0.
        int first = Math.max(0, count - SwipeLayoutHelper.maxShowCount);
        for (int position = first; position < count; position++) {
            View card = recycler.getViewForPosition(position);
            // Views added later draw over earlier ones, so adding in rising position order puts
            // the last item on top.
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int free = getWidth() - getDecoratedMeasuredWidth(card);
            int top = (getHeight() - getDecoratedMeasuredHeight(card)) / 2;
            layoutDecoratedWithMargins(card, free / 2, top, free / 2 + getDecoratedMeasuredWidth(card),
                    top + getDecoratedMeasuredHeight(card));
            // Position 6 of 10 has level 3: scale 0.85 and three transYGap steps down, and those
            // steps stay 0 until initConfig runs.
            int level = count - 1 - position;
            card.setScaleX(1 - level * SwipeLayoutHelper.scaleGap);
            card.setScaleY(1 - level * SwipeLayoutHelper.scaleGap);
            card.setTranslationY(level * SwipeLayoutHelper.transYGap);
        }
    }
}
