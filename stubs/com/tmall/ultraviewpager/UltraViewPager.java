package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for a view pager library (UltraViewPager, not served): a ViewPager whose pages take a
 * share of its width, as tall as ratio allows, with dot indicators and auto scroll.
 */
public class UltraViewPager extends FrameLayout {
    public enum ScrollMode {HORIZONTAL, VERTICAL}

    public enum Orientation {HORIZONTAL, VERTICAL}

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Indicator indicator;
    private float ratio;
    private int maxHeight = Integer.MAX_VALUE;
    private int autoScroll;

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The mode is ignored here, so pages always scroll horizontally, unlike UltraViewPager, which
     * can scroll them vertically.
     */
    public void setScrollMode(ScrollMode mode) {
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /** Each page is this share of the width; the rest shows its neighbours. */
    public void setMultiScreen(float share) {
        viewPager.setClipToPadding(false);
        int padding = (int) (getResources().getDisplayMetrics().widthPixels * (1 - share) / 2);
        viewPager.setPadding(padding, 0, padding, 0);
    }

    public void setItemRatio(double ratio) {
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setAutoMeasureHeight(boolean auto) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int height = Math.min(maxHeight, (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void initIndicator() {
        indicator = new Indicator(getContext());
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /**
     * Looping is ignored here, so a swipe stops at the first and last page, unlike UltraViewPager,
     * where an infinite loop lets swiping go on round; only auto scroll jumps from the last page
     * back to the first.
     */
    public void setInfiniteLoop(boolean loop) {
    }

    /** Moves to the next page (and from the last back to the first) every interval milliseconds. */
    public void setAutoScroll(int interval) {
        autoScroll = interval;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null && adapter.getCount() > 0 && isAttachedToWindow()) {
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                }
                handler.postDelayed(this, autoScroll);
            }
        }, interval);
    }

    /** Dots, one a page, the current one in the focus colour. */
    public class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int focusColor, normalColor, radius = 8;

        Indicator(Context context) {
            super(context);
        }

        /**
         * The orientation is ignored, so the dots are always drawn in a horizontal row.
         */
        public Indicator setOrientation(Orientation orientation) {
            return this;
        }

        public Indicator setFocusColor(int color) {
            focusColor = color;
            return this;
        }

        public Indicator setNormalColor(int color) {
            normalColor = color;
            return this;
        }

        public Indicator setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Indicator setGravity(int gravity) {
            ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity;
            return this;
        }

        public void build() {
            getLayoutParams().height = radius * 4;
            requestLayout();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            PagerAdapter adapter = viewPager.getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            float start = getWidth() / 2f - (count - 1) * radius * 1.5f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == viewPager.getCurrentItem() ? focusColor : normalColor);
                canvas.drawCircle(start + i * radius * 3, getHeight() / 2f, radius, paint);
            }
        }
    }
}
