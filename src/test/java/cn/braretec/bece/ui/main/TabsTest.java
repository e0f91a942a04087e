/*
 * Drives the main screen through its bottom tabs and checks what each tab shows and which screen
 * each button starts. setUp resets shared state, starts the local server, stores a liked memo and
 * launches the main screen, so every test begins on the first tab with that memo in the database.
 * The opened helper clicks a view and reads back the intent it started, and tab switches tabs and
 * lets the looper catch up. Some tests also save word records or preferences before acting,
 * because the screens read them when they build their views.
 */
package cn.braretec.bece.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Launcher;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.ui.MainActivity;
import cn.braretec.bece.ui.book.choose.BookChooseActivity;
import cn.braretec.bece.ui.book.words.BookWordsActivity;
import cn.braretec.bece.ui.main.my.mymemo.MyMemoActivity;
import cn.braretec.bece.ui.main.my.myword.MyWordActivity;
import cn.braretec.bece.ui.practice.dictation.DictationWordActivity;
import cn.braretec.bece.ui.practice.fours.FourWordsActivity;
import cn.braretec.bece.ui.practice.nines.NineWordsActivity;
import cn.braretec.bece.ui.practice.spell.SpellWordActivity;
import cn.braretec.bece.ui.sentence.SentenceClozeTestActivity;
import cn.braretec.bece.ui.statistics.BookStatisticsActivity;
import cn.braretec.bece.ui.word.filter.WordFliterActivity;
import cn.braretec.bece.ui.word.review.WordReviewActivity;
import cn.braretec.bece.view.tagcloud.TagCloudView;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Main screen launched fresh by setUp for each test; tests click and look up views on it
     * directly.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        TestState.startServer();
        // Stored before the main screen is launched, so the launch reads false under this key.
        App.preferenceStore.put("tip_privacy", false);
        // One memo on the word "father" with note "fa + ther", saved as liked; the My tab test
        // shows it in the memo list and then unlikes it.
        BookwordMemo memo = new BookwordMemo(1, 1, "father", "fa + ther", 1, "bece", "/img/avatar/1.png", "拆分", 1);
        memo.setLike(true);
        App.liteOrm.save(memo);
        main = Launcher.mainScreen();
    }

    /**
     * Selects a bottom navigation item, then runs one second of main-looper time so the tab's
     * posted work has run before the test looks at its views.
     */
    private void tab(int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav_view)).setSelectedItemId(item);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
    }

    /**
     * Clicks the view and returns the class of the started screen, with " " and the planFilter
     * extra appended when present, e.g. WordFliterActivity plus " 学习". getNextStartedActivity
     * removes the intent from Robolectric's queue, so successive calls each see the next start; a
     * click that starts nothing gives a null intent and a NullPointerException.
     */
    private String opened(int button) {
        main.findViewById(button).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName() + (next.hasExtra("planFilter") ? " " + next.getStringExtra("planFilter") : "");
    }

    @Test
    public void theBeiciTabShowsTodaysPlanAndOpensItsScreens() {
        // The name, word count and first word come from the book that TestState.reset sets up; the
        // name carries a trailing space.
        assertEquals("称呼与职业 ", ((TextView) main.findViewById(R.id.book_name)).getText().toString());
        assertEquals("词汇量:101", ((TextView) main.findViewById(R.id.book_word_count)).getText().toString());
        assertEquals(BookData.words.get(0).getWord(), ((TextView) main.findViewById(R.id.tv_word)).getText().toString());
        assertEquals(WordFliterActivity.class.getName() + " 学习", opened(R.id.book_to_learn));
        assertEquals(BookChooseActivity.class.getName(), opened(R.id.btn_get_books));
        assertEquals(BookWordsActivity.class.getName(), opened(R.id.book_cover));
        assertEquals(BookStatisticsActivity.class.getName(), opened(R.id.book_progress_it));
    }

    @Test
    public void reviewGoesToTheCardsOrToSortingByTheSetting() {
        // Puts a word on the review list, then checks that the review button opens the card screen
        // while the filter setting is off.
        BookData.wordsToReview.add(BookData.words.get(0));
        assertEquals(WordReviewActivity.class.getName(), opened(R.id.book_plan_toreview));
        // commit writes at once, so the next click reads true and goes to the filter screen with
        // the "复习" plan instead.
        App.preferences.edit().putBoolean("SETTINGS_KEY_REVIEW_FLITER_WORD", true).commit();
        assertEquals(WordFliterActivity.class.getName() + " 复习", opened(R.id.book_plan_toreview));
    }

    @Test
    public void theLianciTabShowsTodaysWordsAsACloudAndOpensTheFourPractices() {
        // Gives today's first word status 1 before the tab is built, so its tag is expected in the
        // dark tooltip colour.
        cn.braretec.bece.db.model.RecordBookword learning = cn.braretec.bece.db.dao.BookwordRecordDao.getRecord(BookData.todayWords.get(0));
        learning.setWordStatus(1);
        cn.braretec.bece.db.dao.BookwordRecordDao.saveRecord(learning);
        tab(R.id.navigation_lianci);
        TagCloudView cloud = main.findViewById(R.id.tagcloud);
        assertEquals(BookData.todayWords.size(), cloud.getChildCount());
        TextView first = cloud.getChildAt(0).findViewById(R.id.tv_tag);
        assertEquals(BookData.todayWords.get(0).getWord(), first.getText().toString());
        assertEquals(main.getColor(R.color.tooltip_frame_dark), first.getCurrentTextColor());
        // Tapping a tag shows a popup window rather than starting a screen.
        cloud.getChildAt(0).findViewById(R.id.tv_tag).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(FourWordsActivity.class.getName(), opened(R.id.btn_pratice_four));
        assertEquals(NineWordsActivity.class.getName(), opened(R.id.btn_pratice_nine));
        assertEquals(SpellWordActivity.class.getName(), opened(R.id.btn_pratice_spell));
        assertEquals(DictationWordActivity.class.getName(), opened(R.id.btn_pratice_dictation));
    }

    @Test
    public void theMyTabShowsTheDailySentenceMyWordsAndMyMemos() throws Exception {
        tab(R.id.navigation_my);
        // The daily sentence is loaded in the background from the server started in setUp; wait
        // until it is set, then idle the looper so the UI update is delivered before reading the
        // text view.
        TestState.await(() -> BookData.dailySentence != null);
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(BookData.dailySentence.getContent(), ((TextView) main.findViewById(R.id.tv_ds)).getText().toString());
        main.findViewById(R.id.launchToggleAnimation).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearView).getVisibility());
        // The cloze screen receives the daily sentence itself under the "sentence" extra.
        main.findViewById(R.id.btn_sen_clozetest).performClick();
        Intent cloze = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SentenceClozeTestActivity.class.getName(), cloze.getComponent().getClassName());
        assertEquals(BookData.dailySentence.getContent(), cloze.getStringExtra("sentence"));

        // The My tab's rows sit in a RecyclerView that has no children until measured and laid
        // out; an exact 1080 by 5000 size makes room for every row, so btn_myword_liked can be
        // found.
        RecyclerView rows = findRecycler(main.findViewById(R.id.frameLayout));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        main.findViewById(R.id.btn_myword_liked).performClick();
        Intent words = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWordActivity.class.getName(), words.getComponent().getClassName());
        // The liked-words button opens MyWordActivity on page 1, the liked list.
        assertEquals(1, words.getIntExtra("page", 0));

        assertEquals(MyMemoActivity.class.getName(), opened(R.id.btn_more_my_memo));
        // Robolectric only records started intents, so the memo screen is built by hand to check
        // its list.
        MyMemoActivity memos = Robolectric.buildActivity(MyMemoActivity.class).setup().get();
        RecyclerView list = findRecycler(memos.findViewById(R.id.recyclerView));
        // A measure spec of 0 means UNSPECIFIED, so the list picks its own size before the
        // explicit layout creates its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        assertEquals("fa + ther", ((TextView) list.getChildAt(0).findViewById(R.id.tv_note)).getText().toString());
        ((CheckBox) list.getChildAt(0).findViewById(R.id.action_memo_like)).setChecked(false);
        assertEquals(0, cn.braretec.bece.db.dao.BookwordMemoDao.getMemosLiked(0).size());
    }

    @Test
    public void myWordsListTheDoneAndTheLikedWordsAndAWordCanBeUnliked() {
        // Word 1 is saved as liked and word 2 gets status 2, so it is expected in the done list;
        // page 0 should show word 2 and page 1 word 1.
        cn.braretec.bece.db.model.Bookword liked = BookData.words.get(1);
        liked.setLike(true);
        App.liteOrm.save(liked);
        cn.braretec.bece.db.model.RecordBookword done = cn.braretec.bece.db.dao.BookwordRecordDao.getRecord(BookData.words.get(2));
        done.setWordStatus(2);
        cn.braretec.bece.db.dao.BookwordRecordDao.saveRecord(done);
        // Emptied before the screen reads words and again before the final query, so both reads
        // reflect the saves made just above.
        cn.braretec.bece.db.dao.BookwordGetDao.bookMap.clear();
        MyWordActivity words = Robolectric.buildActivity(MyWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWordActivity.class).putExtra("page", 1)).setup().get();
        // Half a second of looper time lets the pager's fragments create their views before
        // getView is called.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        androidx.fragment.app.FragmentPagerAdapter pages = (androidx.fragment.app.FragmentPagerAdapter)
                ((androidx.viewpager.widget.ViewPager) words.findViewById(R.id.viewpager)).getAdapter();
        RecyclerView doneList = findRecycler(pages.getItem(0).getView());
        RecyclerView likedList = findRecycler(pages.getItem(1).getView());
        // Both lists need a measure and a layout before getChildAt(0) returns a row.
        for (RecyclerView list : new RecyclerView[]{doneList, likedList}) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1800);
        }
        assertEquals(BookData.words.get(2).getWord(), ((TextView) doneList.getChildAt(0).findViewById(R.id.word)).getText().toString());
        assertEquals(liked.getWord(), ((TextView) likedList.getChildAt(0).findViewById(R.id.word)).getText().toString());
        ((CheckBox) likedList.getChildAt(0).findViewById(R.id.action_word_like)).setChecked(false);
        cn.braretec.bece.db.dao.BookwordGetDao.bookMap.clear();
        assertEquals(0, cn.braretec.bece.db.dao.BookwordGetDao.bookwordsLiked(BookData.currentBook).size());
    }

    /**
     * Depth-first, pre-order search that returns the view itself if it is a RecyclerView, else the
     * first one among its descendants, else null; null or a plain View also gives null.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
