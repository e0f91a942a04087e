/*
 * Shows the current book's words in two tabs, one for done words and one for liked words. Each tab
 * is a MyWordFragment that gets its word list when it is created. The "page" intent extra chooses
 * the tab shown first. onCreate must set the content view and bind the views before setupViewPager
 * runs. setupViewPager builds the fragments and the pager adapter, then links the tabs and the
 * pager in both directions.
 */
package cn.braretec.bece.ui.main.my.myword;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.helper.BookwordHelper;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWordActivity extends BeceActivity {

    List<Fragment> fragments;
    FragmentPagerAdapter pagerAdapter;
    /**
     * The titles double as keys for createFragment's switch and for MyWordFragment's type check,
     * so a changed title must change in all three places. The order sets the tab index: 0 done, 1
     * liked, matching the page values MyWordEntryHolder sends.
     */
    String[] tabTitles = {"完成的词", "收藏的词"};
    int initialPage = 0;

    private Fragment createFragment(String title) {
        switch (title) {
            case "完成的词":
                return new MyWordFragment(title,
                        BookwordHelper.getWordsDone(BookData.currentBook));

            case "收藏的词":
                return new MyWordFragment(title,
                        BookwordGetDao.bookwordsLiked(BookData.currentBook));
        }

        // Returned for a title with no matching case; each entry in tabTitles has one.
        return null;
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(createFragment(tabTitles[i]));
        }

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count, so both tabs stay alive and keep their loaded pages
        // when the user switches.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; i++) {
            // The adapter doesn't override getPageTitle, so the tabs get no text from
            // setupWithViewPager and the titles are set by hand here.
            mTabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabReselected(TabLayout.Tab tab) {
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, and the page-change listener below moves the
                // tab back when the user swipes, keeping the two in step.
                mViewPager.setCurrentItem(tab.getPosition());
            }
        });
        TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(mTabLayout);
        mViewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
        // ViewPager clamps an out-of-range page extra into 0..1.
        mViewPager.setCurrentItem(initialPage);
    }

    Toolbar toolbar;
    ViewPager mViewPager;
    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_word_my);

        // Read before setupViewPager, which applies it; the default 0 opens the done tab.
        initialPage = getIntent().getIntExtra("page", 0);

        ButterKnife.bind(this);
        setupToolbar(toolbar, "我的词", "学习汇总");

        setupViewPager();
    }

}
