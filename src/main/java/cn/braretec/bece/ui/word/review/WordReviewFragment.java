/*
 * onCreateView reads the shared review list and the review-filter preference. It shows the colour
 * legend only when the filter is on, then calls setupViewPager. That method builds one card
 * fragment per word, installs an adapter that hands out those fragments, and keeps the indicator
 * text in step with page changes.
 */
package cn.braretec.bece.ui.word.review;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.review.choicequestion.CardPageTransformer;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through BookData.wordsToReview as one card per word, with a "current / total" indicator.
 */
public class WordReviewFragment extends Fragment {

    public TextView indicatorTv;

    public ViewPager viewPager;

    LinearLayout tip_wordcard_color;

    /**
     * Shares the BookData.wordsToReview list itself, so changes there reach the adapter.
     */
    public ArrayList<Bookword> wordList;
    /**
     * Read from preferences in onCreateView and passed to every card when the card is constructed.
     */
    boolean reviewFilter;

    /**
     * Filled in setupViewPager, one entry per word at that moment's list size. The adapter hands
     * out these same instances, not new ones.
     */
    private List<WordReviewCardFragment> cardFragments = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_word_reviews, container, false);
        ButterKnife.bind(this, inflate);
        wordList= BookData.wordsToReview;
        // If the setting has never been stored, it defaults to false, which hides the legend and
        // disables card colouring.
        reviewFilter = App.preferences.getBoolean("SETTINGS_KEY_REVIEW_FLITER_WORD", false);
        tip_wordcard_color.setVisibility(reviewFilter?View.VISIBLE:View.GONE);
        setupViewPager();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViewPager() {
        // Passing false keeps the pager's normal drawing order while the transformer animates the
        // cards.
        viewPager.setPageTransformer(false, new CardPageTransformer(getActivity()));
        for (int i = 0; i < wordList.size(); i++) {
            cardFragments.add(new WordReviewCardFragment(reviewFilter));
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each time the adapter asks for a page, the word at that position is bound into
                // the ready-made fragment before the fragment is attached.
                WordReviewCardFragment fragment = cardFragments.get(position);
                fragment.setBookword(wordList.get(position));
                return fragment;
            }

            @Override
            public int getCount() {
                return wordList.size();
            }

            // The empty override skips the adapter's restoring of saved page states, so after
            // recreation the pages come from getItem again.
            @Override
            public void restoreState(Parcelable arg0, ClassLoader arg1) {
            }
        });
        // Setting the limit to the page count keeps every created card alive; with 30 words, all
        // 30 card views are retained. For an empty list the limit is 0, which ViewPager raises to
        // its minimum of 1.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Needed because onPageSelected does not fire for the page shown first.
        updateIndicator();

    }

    private void updateIndicator() {
        int count = viewPager.getAdapter().getCount();
        // Converts the zero-based index to one-based. The third page of 20 shows "3  /  20", and
        // an empty list shows "1  /  0".
        int current = viewPager.getCurrentItem() + 1;
        // Only the current number is wrapped in the dark font tag; the separator and the total
        // keep the TextView's own colour.
        indicatorTv.setText(Html.fromHtml("<font color='#333333'>" + current + "</font>" + "  /  " + count));
    }
}
