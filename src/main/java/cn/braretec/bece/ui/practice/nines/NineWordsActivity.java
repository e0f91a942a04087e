/*
 * Runs the nine-choice practice. It collects the words to practise from BookData according to the
 * NineType extra, puts one CardFragment per word into a ViewPager, and keeps the footer in step
 * with the page shown. onCreate must fill words before setupViewPager builds the adapter from
 * them, and must bind the views before the toolbar and pager are set up.
 */
package cn.braretec.bece.ui.practice.nines;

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

public class NineWordsActivity extends PracticeBasicActivity {

    Toolbar toolbar;
    FooterAnswerCardView card_footer_answer;
    ViewPager mViewPager;
    private CardPagerAdapter cardAdapter;
    int nineType = 0;

    LainciItem mode = new LainciItem("choice-nine",
            2, "九选一", "根据听到的发音选单词中文翻译");


    private void setupViewPager() {
        cardAdapter = new CardPagerAdapter(getSupportFragmentManager(), ScreenUtil.dip2px(this, 2.0F), words);
        pagerAnimator = new CardPagerAnimator(mViewPager, cardAdapter);
        pagerAnimator.setScaled(true);
        // The limit equals the word count, so every card stays attached while paging, and
        // returning to a page calls animateCards on a fragment whose view still exists.
        mViewPager.setOffscreenPageLimit(words.size());
        mViewPager.setAdapter(cardAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BeceActivity.logDebug("onPageSelected：postion : " + position);
                showWord(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setPageTransformer(false, pagerAnimator);
    }

    //展示当前词
    void showWord(int position) {
        currentWord = words.get(position);
        // For example, position 2 of ten words shows "3/10" in the footer.
        String info = (position + 1) + "/" + words.size();
        card_footer_answer.showWord(currentWord, currentWord.getWordDef(), info);
        CardFragment cf = (CardFragment) cardAdapter.getItem(position);
        // Until a card's view exists its grid adapter is null, so the animation is skipped.
        cf.animateCards();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_nine_words);
        // A value of 0, or any unknown value, takes the words to learn and then the words to
        // review; 1 takes only the words to learn, and 2 only the words to review.
        nineType = getIntent().getIntExtra("NineType", 0);
        switch (nineType) {
            case 0:
                words.addAll(BookData.wordsToLearn);
                words.addAll(BookData.wordsToReview);
                break;
            case 1:
                words.addAll(BookData.wordsToLearn);
                break;
            case 2:
                words.addAll(BookData.wordsToReview);
                break;
            default:
                words.addAll(BookData.wordsToLearn);
                words.addAll(BookData.wordsToReview);
                break;
        }

        ButterKnife.bind(this);
        setupToolbar(toolbar, mode.getTitle(), mode.getDescription());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupViewPager();
        // ViewPager does not report the first page through onPageSelected, so that page is shown
        // directly; an empty word list makes words.get(0) throw.
        showWord(0);
    }
}
