/*
 * Feeds the pager one CardFragment per word, all built up front in list order. Through
 * CardPageSource, it gives the card animator each page's CardView and the base elevation.
 */
package cn.braretec.bece.ui.practice.fours;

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
    private float elevation;
    /**
     * Index i holds the fragment the pager really shows at page i once instantiateItem has run for
     * it.
     */
    private List<CardFragment> cardFragments = new ArrayList<>();

    public CardPagerAdapter(FragmentManager fragmentManager, float baseElevation, ArrayList<Bookword> words) {
        super(fragmentManager);
        this.elevation = baseElevation;
        for (int i = 0; i < words.size(); i++) {
            addFragment(new CardFragment(words,i));
        }
    }

    @Override
    public float getBaseElevation() {
        return elevation;
    }

    @Override
    public CardView getCardView(int position) {
        // Null while that page's view has not been created yet.
        return cardFragments.get(position).getCardView();
    }

    public void addFragment(CardFragment fragment) {
        cardFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int i) {
        return cardFragments.get(i);
    }

    @Override
    public int getCount() {
        return cardFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        // A fragment restored by the fragment manager replaces the one built in the constructor,
        // so getCardView reaches the card that is on screen.
        cardFragments.set(position, (CardFragment) obj);
        return obj;
    }
}
