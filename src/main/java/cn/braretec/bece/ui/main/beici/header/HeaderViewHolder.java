/*
 * Shows up to five words of the current book as cards in a rolling pager inside a list row.
 * setData loads the words and calls setupRollPager, which makes one HeaerFragment per word and
 * installs a FragmentPagerAdapter that gives each fragment its word when the pager asks for that
 * page. The word list and the fragment list are filled to the same length, and each position in
 * one matches the same position in the other.
 */
package cn.braretec.bece.ui.main.beici.header;

import android.app.Activity;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.review.choicequestion.CardPageTransformer;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.List;

import x.how.liteui.rollviewpager.RollPagerView;
import x.how.ui.arecycler.adapter.BaseViewHolder;

public class HeaderViewHolder extends BaseViewHolder<String> {

    RollPagerView rollPagerView;
    Activity activity;
    FragmentManager fragmentManager;
    List<Bookword> bookwords = new ArrayList<>();
    List<HeaerFragment> fragments = new ArrayList<>();

    public HeaderViewHolder(ViewGroup parent, FragmentManager fragmentMgr) {
        super(parent, R.layout.layout_beici_header);
        fragmentManager = fragmentMgr;
        // The parent's context must be an Activity, since the cast fails otherwise; the card
        // transformer is built from it.
        activity = (Activity) getContext();

        rollPagerView = findView(R.id.viewPager);
    }
    private void setupRollPager() {
        final ViewPager viewPager = rollPagerView.getViewPager();
        CardPageTransformer transformer = new CardPageTransformer(activity);
        viewPager.setPageTransformer(false, transformer);

        // Each call rebuilds the fragment list to match the current word list, so getItem can
        // index both by the same position.
        fragments.clear();
        for (int i = 0; i < bookwords.size(); i++) {
            HeaerFragment headerFragment = new HeaerFragment();
            fragments.add(headerFragment);
        }

        rollPagerView.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                HeaerFragment fragment=fragments.get(position);
                // getItem is only asked for positions below getCount, so with three words,
                // positions 0 to 2 each pair fragment i with word i.
                fragment.setBookword(bookwords.get(position));
                return fragment;
            }

            @Override
            public long getItemId(int position) {
                // Tags the fragment by the word's row, so another book's words get new fragments.
                return bookwords.get(position).getId();
            }

            @Override
            public void restoreState(Parcelable arg0, ClassLoader arg1) {
            }

            @Override
            public int getCount() {
                return bookwords.size();
            }

        });
    }

    @Override
    public void setData(String item) {
        // At most the first five words; subList is a view backed by the DAO's list.
        List<Bookword> words = BookwordGetDao.bookwords(BookData.currentBook);
        bookwords = words.subList(0, Math.min(5, words.size()));
        setupRollPager();
    }

}
