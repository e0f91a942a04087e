/*
 * Dictation screen: it gathers wordsToLearn followed by wordsToReview, shows one CardFragment per
 * word in a ViewPager with the card animator, and keeps the footer card in step with the selected
 * page. onCreate must bind the views and fill the words before setupPager. showPage(0) handles the
 * first page, since setting the adapter triggers no onPageSelected call for it.
 */
package cn.braretec.bece.ui.practice.dictation;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.main.lainci.LainciItem;
import cn.braretec.bece.ui.practice.CardPagerAnimator;
import cn.braretec.bece.ui.practice.FooterAnswerCardView;
import cn.braretec.bece.ui.practice.PracticeBasicActivity;

import com.bgcard60758.be06x10.android.R;
import x.how.liteui.rollviewpager.ScreenUtil;


public class DictationWordActivity extends PracticeBasicActivity {

    LainciItem lainciInfo = new LainciItem("dictation", 4, "听写", "根据提示的单词读音,进行听写");
    Toolbar toolbar;
    FooterAnswerCardView card_footer_answer;
    ViewPager mViewPager;
    private CardPagerAdapter adapter;

    private void setupPager() {
        // The base elevation is 2 dp converted to pixels for this screen's density.
        adapter = new CardPagerAdapter(getSupportFragmentManager(), ScreenUtil.dip2px(this, 2.0F), words);
        pagerAnimator = new CardPagerAnimator(mViewPager, adapter);
        // This is called before the adapter is attached, when the first card has no view yet, so
        // nothing animates now but later scroll frames also scale.
        pagerAnimator.setScaled(true);
        // A limit equal to the word count keeps every card fragment and its view alive while
        // paging, so typed text and flip state stay on each card.
        mViewPager.setOffscreenPageLimit(words.size());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                BeceActivity.logDebug("onPageSelected："+"postion : "+position);
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });
        mViewPager.setPageTransformer(false, pagerAnimator);
    }

    void showPage(int position) {
        currentWord = words.get(position);
        // Builds a one-based counter; for example, position 2 with 10 words gives 3/10.
        String deg = position+1 +"/"+words.size();
        // The footer gets the word itself as its scratch-off answer text.
        card_footer_answer.showWord(currentWord, currentWord.getWord(),deg);
        ((CardFragment)adapter.getItem(position)).reset();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dictation_word);

        ButterKnife.bind(this);
        setupToolbar(toolbar, lainciInfo.getTitle(), lainciInfo.getDescription());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Words to learn come first, so page 0 is the first of them; showPage(0) needs the
        // combined list to be non-empty.
        words.addAll(BookData.wordsToLearn);
        words.addAll(BookData.wordsToReview);
        setupPager();
        showPage(0);

    }
}
