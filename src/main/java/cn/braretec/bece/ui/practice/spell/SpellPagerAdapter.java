/*
 * Backs the spelling ViewPager with one CardFragment per word and gives the pager animator each
 * card's CardView and a base elevation through CardPageSource. Fragments are created up front in
 * the constructor; instantiateItem then swaps each list entry for the instance the FragmentManager
 * actually attaches.
 */
package cn.braretec.bece.ui.practice.spell;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.practice.CardPageSource;

import java.util.ArrayList;
import java.util.List;

public class SpellPagerAdapter extends FragmentPagerAdapter implements
    CardPageSource {

  private float pageWidth;
  private List<CardFragment> fragments = new ArrayList<>();

  public SpellPagerAdapter(FragmentManager fm, float pageWidth, ArrayList<Bookword> words) {
    super(fm);
    this.pageWidth = pageWidth;
    for (int i = 0; i < words.size(); i++) {
      addFragment(new CardFragment(words,i));
    }
  }

  /**
   * Returns the value passed as pageWidth; the activity supplies 2 dp converted to pixels.
   */
  @Override
  public float getBaseElevation() {
    return pageWidth;
  }

  @Override
  public CardView getCardView(int position) {
    // Null until the fragment at position has created its view.
    return fragments.get(position)
        .getCardView();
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
    // After recreation the manager restores existing fragments instead of calling getItem, so
    // without this the list would hold the unattached copies made in the constructor, and
    // getCardView or showQuestion would reach fragments with no views.
    fragments.set(position, (CardFragment) fragment);
    return fragment;
  }
}
