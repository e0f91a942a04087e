/*
 * Scales and raises the cards of a ViewPager during swipes, reading the cards and the base
 * elevation through a CardPageSource. The constructor registers the animator for page-change
 * callbacks, so onPageScrolled runs on every scroll frame. Each frame eases the card being left
 * and the card being entered in opposite directions, and setScaled decides whether scale changes
 * along with elevation.
 */
package cn.braretec.bece.ui.practice;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardPagerAnimator implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
  /**
   * Holds the previous frame's offset so the swipe direction can be told; it starts at 0, so the
   * first frame counts as forward.
   */
  private float lastOffset;
  
  private boolean scaled;
  private ViewPager viewPager;
  private CardPageSource cardSource;
  
  public CardPagerAnimator(final ViewPager viewPager, final CardPageSource cardSource) {
    this.viewPager = viewPager;
    this.viewPager.addOnPageChangeListener((ViewPager.OnPageChangeListener)this);
    this.cardSource = cardSource;
  }

  public void setScaled(final boolean scaled) {
    // Only a change of the flag animates the current card, up to 1.1 when turned on and back to
    // 1.0 when turned off; setting the same value again just stores it.
    if (this.scaled && !scaled) {
      final CardView currentCard = this.cardSource.getCardView(this.viewPager.getCurrentItem());
      if (currentCard != null) {
        currentCard.animate().scaleY(1.0f);
        currentCard.animate().scaleX(1.0f);
      }
    }
    else if (!this.scaled && scaled) {
      final CardView currentCard = this.cardSource.getCardView(this.viewPager.getCurrentItem());
      if (currentCard != null) {
        currentCard.animate().scaleY(1.1f);
        currentCard.animate().scaleX(1.1f);
      }
    }
    this.scaled = scaled;
  }
  
  public void onPageScrollStateChanged(final int state) {
  }
  
  public void onPageScrolled(int position, float positionOffset, final int positionOffsetPixels) {
    final float elevation = this.cardSource.getBaseElevation();
    final boolean fromLeft = this.lastOffset > positionOffset;
    int nextPosition;
    float offset;
    if (fromLeft) {
      nextPosition = position;
      position = position + 1;
      offset = 1.0f - positionOffset;
    }
    else {
      offset = positionOffset;
      nextPosition = position + 1;
    }
    // Example forward swipe from page 2 at offset 0.25: card 2 gets scale 1.075 and 6.25 times the
    // base elevation, card 3 gets 1.025 and 2.75 times. At offset 0 the settled card peaks at 1.1
    // and 8 times.
    if (nextPosition > this.cardSource.getCount() - 1 || position > this.cardSource.getCount() - 1) {
      return;
    }
    final CardView nextCard = this.cardSource.getCardView(position);
    if (nextCard != null) {
      if (this.scaled) {
        final double scale = 1.0 + 0.1 * (1.0f - offset);
        nextCard.setScaleX((float)scale);
        nextCard.setScaleY((float)scale);
      }
      nextCard.setCardElevation(elevation + 7.0f * elevation * (1.0f - offset));
    }
    final CardView currentCard = this.cardSource.getCardView(nextPosition);
    if (currentCard != null) {
      if (this.scaled) {
        final double scale = 1.0 + 0.1 * offset;
        currentCard.setScaleX((float)scale);
        currentCard.setScaleY((float)scale);
      }
      currentCard.setCardElevation(elevation + 7.0f * elevation * offset);
    }
    this.lastOffset = positionOffset;
  }
  
  public void onPageSelected(final int position) {
  }
  
  public void transformPage(final View view, final float position) {
  }
}
