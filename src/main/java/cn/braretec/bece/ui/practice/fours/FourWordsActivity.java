/*
 * Runs the four-choice practice screen. onCreate collects the words to review and then the words
 * to learn from BookData into the inherited words list. If there are any, it builds a pager of
 * CardFragments and shows the first word in the footer. Each page change updates the inherited
 * currentWord and the footer's word, definition and n/total progress.
 */
package cn.braretec.bece.ui.practice.fours;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.main.lainci.LainciItem;
import cn.braretec.bece.ui.practice.CardPagerAnimator;
import cn.braretec.bece.ui.practice.FooterAnswerCardView;
import cn.braretec.bece.ui.practice.PracticeBasicActivity;

import com.bgcard60758.be06x10.android.R;
import x.how.liteui.rollviewpager.ScreenUtil;

public class FourWordsActivity extends PracticeBasicActivity {

    /**
     * Supplies the toolbar title and description used in onCreate.
     */
    LainciItem modeInfo = new LainciItem("choice-four",1,"四选一","根据提示选择中文翻译");
    Toolbar toolbar;
    FooterAnswerCardView card_footer_answer;
    ViewPager mViewPager;
    private CardPagerAdapter cardAdapter;

    private void initViewPager() {
        cardAdapter = new CardPagerAdapter(getSupportFragmentManager(), ScreenUtil.dip2px(this, 2.0F), words);
        pagerAnimator = new CardPagerAnimator(mViewPager, cardAdapter);
        pagerAnimator.setScaled(true);
        // Keeps every card alive off screen, so a page keeps its checked option and flip state
        // while the user pages away; with 30 words, all 30 card views exist at once.
        mViewPager.setOffscreenPageLimit(words.size());
        mViewPager.setAdapter(cardAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int postion) {


                BeceActivity.logDebug("onPageSelected：postion : " + postion);
                showWordAt(postion);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // False keeps pages drawn in their normal order while pagerAnimator transforms them.
        mViewPager.setPageTransformer(false, pagerAnimator);
    }

    void showWordAt(final int postion) {


        currentWord = words.get(postion);
        // Progress is one-based: position 2 of 10 words reads 3/10.
        String progress = (postion + 1) + "/" + words.size();
        card_footer_answer.showWord(currentWord, currentWord.getWordDef(), progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_choose);
        ButterKnife.bind(this);
        setupToolbar(toolbar, modeInfo.getTitle(), modeInfo.getDescription());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Review words come first, so the pager shows them before the words to learn; a null list
        // is skipped.
        if (BookData.wordsToReview != null) {
           for (Bookword w:BookData.wordsToReview){
               words.add(w);
           }
        }
        if (BookData.wordsToLearn != null) {
            for (Bookword w : BookData.wordsToLearn) {
                words.add(w);
            }
        }
        // Called by hand because onPageSelected does not fire for the first page; an empty list
        // has no cards and no first word.
        if (!words.isEmpty()) {
            initViewPager();
            showWordAt(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
