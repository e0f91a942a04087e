/*
 * Drives the word card stack as an ItemTouchHelper callback. It reorders the card list in place,
 * redraws through the adapter and reports each swipe to an optional listener. Because the list is
 * changed in place, it should be the one the adapter shows.
 */
package cn.braretec.bece.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.bean.WordCard;

import java.util.List;

/**
 * Swiping the top card of the stack: left or right tells the listener the card's direction, and
 * the card goes to the bottom of the stack.
 */
public class WordFliterHelper extends ItemTouchHelper.Callback {

    public enum CardDirection {LEFT, RIGHT, CENTER}

    public interface CardSwipeListener {
        void onCardSwiped(WordCard wordCard, CardDirection direction);
    }

    private final RecyclerView.Adapter<?> adapter;
    private final List<WordCard> cards;
    private CardSwipeListener listener;

    public WordFliterHelper(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, List<WordCard> cards) {
        this.adapter = adapter;
        this.cards = cards;
    }

    public void setCardSwipeListener(CardSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the item at the last position, the top card, may swipe. Every other card gets no
        // movement flags.
        boolean top = viewHolder.getAdapterPosition() == cards.size() - 1;
        return makeMovementFlags(0, top ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Dragging is never accepted, so cards change order only through swipes.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Moving the swiped card to index 0 sends it to the bottom. For example, with cards A, B,
        // C and C on top, a swipe leaves C, A, B.
        WordCard card = cards.remove(viewHolder.getAdapterPosition());
        cards.add(0, card);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // Any direction other than LEFT is reported as RIGHT, and CENTER is never sent from
            // here.
            listener.onCardSwiped(card, direction == ItemTouchHelper.LEFT ? CardDirection.LEFT : CardDirection.RIGHT);
        }
    }
}
