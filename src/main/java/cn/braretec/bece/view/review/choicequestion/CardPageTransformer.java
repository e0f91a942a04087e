package cn.braretec.bece.view.review.choicequestion;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages of cards: the pages beside the current one are smaller and fainter.
 */
public class CardPageTransformer implements ViewPager.PageTransformer {

    public CardPageTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {
        // The offset is capped at 1, so pages further away look like the neighbours: 90% size and
        // 60% opacity.
        float offset = Math.min(1, Math.abs(position));
        page.setScaleX(1 - 0.1f * offset);
        page.setScaleY(1 - 0.1f * offset);
        page.setAlpha(1 - 0.4f * offset);
    }
}
