/*
 * Fragment adapter that creates one CardFragment per word, in list order and with its index. It
 * also serves as the CardPageSource from which the pager animator reads card views and base
 * elevation.
 */
package cn.braretec.bece.ui.practice.dictation;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.practice.CardPageSource;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends FragmentPagerAdapter implements CardPageSource {
    /**
     * Follows the word list index for index; instantiateItem replaces entries with whichever
     * fragment the manager actually shows.
     */
    private List<CardFragment> cards;
    private float elevation;

    public CardPagerAdapter(final FragmentManager fm, final float elevation, ArrayList<Bookword> words) {
        super(fm);
        this.cards = new ArrayList<>();
        this.elevation = elevation;
        for (int i = 0; i < words.size(); i++) {
            this.addCard(new CardFragment(words.get(i),i));
        }
    }

    @Override
    public float getBaseElevation() {
        return this.elevation;
    }

    @Override
    public CardView getCardView(final int position) {
        // Returns null until that fragment's view is created; an out-of-range position throws,
        // which the animator checks before calling.
        return this.cards.get(position).getCardView();
    }

    public void addCard(final CardFragment fragment) {
        this.cards.add(fragment);
    }

    @Override
    public Fragment getItem(final int position) {
        return this.cards.get(position);
    }

    public int getCount() {
        return this.cards.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // FragmentPagerAdapter reuses a fragment the FragmentManager already holds for this
        // position, which after recreation is not the one built in the constructor. Storing it
        // keeps getCardView pointing at the card on screen.
        final Fragment fragment =(Fragment) super.instantiateItem(container, position);
        this.cards.set(position, (CardFragment)fragment);
        return fragment;
    }

}
