/*
 * Hosts the collocation quiz: a ViewPager of CardFragment cards built from the shared
 * BookData.collocations list, and a footer card that shows the current collocation and flips to
 * switch between its two panels. BookData.collocations and BookData.currentWord must be set before
 * launch; the dictionary's practice button sets the list. Each page selection resets the footer
 * panels, updates the texts and the page counter, and hands the current bookword to that page's
 * fragment so that correct answers are recorded against it.
 */
package cn.braretec.bece.ui.dict.collocation;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordCollocation;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.practice.CardPagerAnimator;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.FlipAnimation;
import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;
import x.how.liteui.rollviewpager.ScreenUtil;

public class WordDictCollocationActivity extends BeceActivity
{
    Toolbar             toolbar;
    ViewPager         mViewPager;
    CardView             footer;
    RelativeLayout     footer_0;
    RelativeLayout     footer_1;
    TextView            word_en;
    TextView           word_sen;
    TextView  indicator;
    private CardPagerAnimator pageTransformer;
    BookwordCollocation currentCollocation;
    /**
     * True while footer_0 is shown and false while footer_1 is; every page change resets it to
     * false.
     */
    boolean showingDetails  = false;
    private CollocationAdapter pagerAdapter;
    Bookword bookword;

    private void setupPager()
    {
        pagerAdapter = new CollocationAdapter(getSupportFragmentManager(), ScreenUtil.dip2px(this, 2.0f), BookData.collocations);
        pageTransformer = new CardPagerAnimator(mViewPager, pagerAdapter);
        pageTransformer.setScaled(true);
        // The offscreen limit equals the list size, so the pager keeps every card's fragment alive
        // while the user pages back and forth.
        mViewPager.setOffscreenPageLimit(BookData.collocations.size());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                logDebug("onPageSelected：postion : " + position);
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // The false argument keeps the pager's normal drawing order for the transformed pages.
        mViewPager.setPageTransformer(false, pageTransformer);
    }

    private void updateFooter()
    {
        footer_0.setVisibility(showingDetails ? View.VISIBLE : View.GONE);
        footer_1.setVisibility(showingDetails ? View.GONE : View.VISIBLE);
    }

    /**
     * Rotates the footer from 0 to -180 degrees about its centre over 2000 ms. The panels are
     * swapped by the FlipAnimation's flip callback rather than in the end listener.
     */
    void onFooterClick(CardView footer)
    {
        logDebug("flip the footer");
        int      midW      = this.footer.getWidth() / 2;
        int      midH      = this.footer.getHeight() / 2;
        FlipAnimation flip = new FlipAnimation(0, -180, midW, midH);
        flip.setInterpolator(new AnticipateOvershootInterpolator());
        flip.setDuration(2000);
        // Without fill-after, the footer returns to its resting angle when the turn ends.
        flip.setFillAfter(false);
        flip.setRepeatCount(0);
        flip.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
                ((FlipAnimation) animation).reverse();
            }
        });
        flip.setFlipListener(new FlipAnimation.FlipListener()
        {
            @Override
            public void onFlip()
            {
                showingDetails = !showingDetails;
                updateFooter();
            }
        });
        this.footer.startAnimation(flip);
    }

    /**
     * Called from the pager listener and once from onCreate for page 0, because the pager does not
     * report its first page as a selection.
     */
    void onPageChanged(int position)
    {
        //重置状态
        showingDetails = false;
        updateFooter();

        currentCollocation = BookData.collocations.get(position);
        word_en.setText(currentCollocation.getWordCollocation());
        word_sen.setText(currentCollocation.getWordCollocationDef());
        // The parentheses make the page number add before concatenation: position 2 of 10 shows
        // 3/10, not 21/10.
        indicator.setText((position + 1) + "/" + BookData
                .collocations.size());
        AnimBuilder animator = ViewAnim.animate(word_sen, word_en);
        animator.fadeIn();
        animator.duration(1500L);
        // After the fade, the activity's bookword goes to the fragment the adapter returns for
        // this position, so that fragment's answer listener records against it.
        animator.build().start();
        ((CardFragment)pagerAdapter.getItem(position)).setBookword(bookword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_choose);
        ButterKnife.bind(this);
        // Read once here; the launching code leaves the current word in BookData.
        bookword = BookData.currentWord;
        logDebug(bookword);
        setupToolbar(toolbar, "选择中文翻译", "");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupPager();
        // Fills the footer for the first page.
        onPageChanged(0);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

}
