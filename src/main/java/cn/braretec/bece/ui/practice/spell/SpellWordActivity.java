/*
 * Runs the spelling drill: onCreate collects BookData.wordsToLearn and wordsToReview, builds the
 * pager of CardFragments and shows the first word. Each page change goes through showWordAt, which
 * updates the footer with the word and its progress and asks that card to type out a new question.
 * words, currentWord and pagerAnimator are inherited fields.
 */
package cn.braretec.bece.ui.practice.spell;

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

public class SpellWordActivity extends PracticeBasicActivity {

  Toolbar toolbar;

  FooterAnswerCardView card_footer_answer;

  ViewPager mViewPager;

  private SpellPagerAdapter pagerAdapter;

  /**
   * Supplies the title and description passed to setupToolbar.
   */
  LainciItem modeInfo = new LainciItem("spell", 3, "辨对错", "判断拼写出来的单词是否正确");


  private void setupPager() {

    pagerAdapter = new SpellPagerAdapter(getSupportFragmentManager(), ScreenUtil.dip2px(this, 2.0F), words);
    pagerAnimator = new CardPagerAnimator(mViewPager, pagerAdapter);
    pagerAnimator.setScaled(true);
    // Keeps every card alive so getItem(position) returns a fragment whose views are bound;
    // with a smaller limit far cards could have null views.
    mViewPager.setOffscreenPageLimit(words.size());
    mViewPager.setAdapter(pagerAdapter);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Because showQuestion runs again, returning to a card gives it a new spelling and a new
      // hasTypo.
      @Override public void onPageSelected(int position) {
        BeceActivity.logDebug("onPageSelected：postion : " + position);
        showWordAt(position);
      }

      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    mViewPager.setPageTransformer(false, pagerAnimator);
  }

  void showWordAt(int position) {
    currentWord = words.get(position);
    // Progress is 1-based: the third of ten words shows 3/10.
    String progress = (position + 1) + "/" + words.size();
    card_footer_answer.showWord(currentWord, currentWord.getWord(), progress);
    // The cast holds because the adapter only returns CardFragment instances.
    CardFragment cardFragment= (CardFragment) pagerAdapter.getItem(position);
    cardFragment.showQuestion();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_spell_word);
    ButterKnife.bind(this);


    setupToolbar(this.toolbar, modeInfo.getTitle(), modeInfo.getDescription());

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Words must be in place before setupPager, which sizes both the adapter and the offscreen
    // limit from the list; learn words come first.
    words.addAll(BookData.wordsToLearn);
    words.addAll(BookData.wordsToReview);



    setupPager();

    // ViewPager does not call onPageSelected for the initial page, so the first word is shown
    // directly; an empty word list makes this throw.
    showWordAt(0);

  }


}
