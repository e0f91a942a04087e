/*
 * Supplies the nine-choice pager with one CardFragment per word, all built up front in list order.
 * Through CardPageSource it gives the pager animator each page's CardView and a base elevation.
 * instantiateItem refreshes its list so that later lookups reach the fragments the FragmentManager
 * actually shows.
 */
package cn.braretec.bece.ui.practice.nines;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.practice.CardPageSource;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends FragmentPagerAdapter
        implements CardPageSource {
    /**
     * Returned as the base elevation; the activity passes 2 dp converted to pixels.
     */
    private float pageWidth;

    public CardPagerAdapter(FragmentManager fm, float pageWidth, List<Bookword> list) {
        super(fm);
        this.pageWidth = pageWidth;
        // The fragments list already exists here because field initializers run before the
        // constructor body, even though the field is declared below.
        for (int i = 0; i < list.size(); i++)
            addFragment(new CardFragment(list.get(i), i));
    }

    private List<CardFragment> fragments = new ArrayList<>();

    @Override
    public float getBaseElevation() {
        return pageWidth;
    }

    @Override
    public CardView getCardView(int position) {
        // Returns null until that page's view has been created.
        return fragments.get(position).getCardView();
    }

    public void addFragment(CardFragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The FragmentManager may return an existing fragment, such as one restored after
        // recreation, instead of the one built in the constructor; storing it keeps getItem and
        // getCardView pointing at the live page.
        fragments.set(position, (CardFragment) fragment);
        return fragment;
    }
}
