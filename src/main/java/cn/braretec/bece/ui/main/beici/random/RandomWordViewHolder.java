/*
 * Shows a sample of the current book's words as cards in a horizontally scrolling, looping,
 * auto-advancing pager, and each card opens a word popup when tapped. setData loads the words into
 * bookwords, then setupViewPager builds a new RandomPagerAdapter and configures the pager and its
 * indicator, so every bind replaces the adapter. The inner adapter reads bookwords directly, both
 * when it makes a page and when a page is clicked.
 */
package cn.braretec.bece.ui.main.beici.random;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import x.how.ui.arecycler.adapter.BaseViewHolder;

public class RandomWordViewHolder extends BaseViewHolder<String> {

    UltraViewPager viewPager;
    PagerAdapter pagerAdapter;
    Activity activity;
    List<Bookword> bookwords = new ArrayList<>();

    public RandomWordViewHolder(ViewGroup parent, FragmentManager fragmentMgr) {
        super(parent, R.layout.layout_beici_random);
        activity = (Activity) getContext();

        viewPager = findView(R.id.ultra_viewpager);
    }
    private void setupViewPager() {

        //1. 设置滚动方向
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        //2. 设置 PagerAdapter
        pagerAdapter = new RandomPagerAdapter(true);
        viewPager.setAdapter(pagerAdapter);
        //3. 设置内容显示比例
        viewPager.setMultiScreen(0.5f);
        viewPager.setItemRatio(1.0d);
        viewPager.setRatio(2.0f);
        viewPager.setMaxHeight(500);
        viewPager.setAutoMeasureHeight(true);

//6. 设置导航控件
        viewPager.initIndicator();
//设置页面指示器在底部中间
        viewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(activity.getResources().getColor(R.color.tooltip_frame_dark))
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,5, activity.getResources().getDisplayMetrics()));
        viewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // build runs after the orientation, colours, radius and gravity are set, so the indicator
        // is made with them.
        viewPager.getIndicator().build();

//7. 设置自动滚动的时间
        viewPager.setInfiniteLoop(true);
        // With the infinite loop on, the pager moves on every 15000 ms, that is every 15 seconds,
        // and wraps from the last card to the first.
        viewPager.setAutoScroll(15000);

    }

    @Override
    public void setData(String item) {
        String word = "（RandomWordViewHolder）当前书为：" + BookData.currentBook;
        log(word);
        bookwords = BookwordGetDao.bookwords4RandomLearn(BookData.currentBook, BookData.randomWordSize);
        setupViewPager();
    }

    class RandomPagerAdapter extends PagerAdapter {


        public RandomPagerAdapter(boolean isLoop) {
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem only ever returns a RelativeLayout that it
            // added to the container.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return bookwords.size();
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            // The page is inflated without a parent and added by hand below, so the same view is
            // both the page shown and the key object returned.
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.fragment_random_word, null);

            TextView tv_word = relativeLayout.findViewById(R.id.tv_word);
            tv_word.setText(bookwords.get(pos).getWord());

            container.addView(relativeLayout);

            relativeLayout.setClickable(true);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The word is read from bookwords at click time, using the position this page
                    // was made for.
                    PopupHelper.showWordPopup(getContext(), v, bookwords.get(pos), true, true);
                }
            });

            return relativeLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, which matches what instantiateItem returns.
            return view == object;
        }

    }

}
