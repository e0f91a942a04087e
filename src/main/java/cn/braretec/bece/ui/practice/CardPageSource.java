/*
 * Lets the pager animator read the base elevation, the card count and the card views by position.
 */
package cn.braretec.bece.ui.practice;

import androidx.cardview.widget.CardView;

public interface CardPageSource {
    public float getBaseElevation();

    public CardView getCardView(int position);

    public int getCount();
}
