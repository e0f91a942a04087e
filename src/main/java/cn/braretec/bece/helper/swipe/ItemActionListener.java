/*
 * Callbacks for an item swiped away or moved between adapter positions.
 */
package cn.braretec.bece.helper.swipe;

public interface ItemActionListener {

    void onItemSwiped(int position);

    void onItemMoved(int fromPosition, int toPosition);

}
