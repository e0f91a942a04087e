/*
 * Builds one CardFragment per BookwordCollocation and serves them as ViewPager pages, also
 * exposing each page's CardView through CardPageSource. The constructor fills the list in input
 * order, so page i shows collocation i. instantiateItem then swaps in whichever fragment the
 * FragmentManager actually returns, which keeps getCardView pointed at the attached instance.
 */
package cn.braretec.bece.ui.dict.collocation;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.braretec.bece.db.model.BookwordCollocation;
import cn.braretec.bece.ui.practice.CardPageSource;

import java.util.ArrayList;
import java.util.List;

public class CollocationAdapter extends FragmentPagerAdapter implements CardPageSource {

	private List<CardFragment> cardFragments = new ArrayList<>();
	private float pageWidth;

	public CollocationAdapter(FragmentManager fm, float pageWidth, List<BookwordCollocation> cols) {
		super(fm);
		this.pageWidth = pageWidth;
		for (int i = 0; i < cols.size(); i++) {
			addCard(new CardFragment(cols, i));
		}
	}

	@Override
	public float getBaseElevation() {
		return pageWidth;
	}

	@Override
	public CardView getCardView(int position) {
		return cardFragments.get(position).getCardView();
	}

	public void addCard(CardFragment fragment) {
		cardFragments.add(fragment);
	}

	@Override
	public Fragment getItem(int position) {
		return cardFragments.get(position);
	}

	@Override
	public int getCount() {
		return cardFragments.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object fragment = super.instantiateItem(container, position);
		// The manager can hand back a restored fragment instead of the one built in the
		// constructor, so storing it here keeps getCardView on the live view.
		cardFragments.set(position, (CardFragment) fragment);
		return fragment;
	}

}
