/*
 * Drives the sentence list screen for the word father against the test server started in setUp. It
 * checks four things: paging, the footer row after the last item, tapping a sentence to open its
 * cloze exercise, and the fallback to sentences kept in the database when there is no network.
 * Each test builds its own activity only after setUp has reset shared state and set the static
 * BookData.currentWord.
 */
package cn.braretec.bece.ui.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;

import com.bgcard60758.be06x10.android.R;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.dao.BookwordSentenceDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WordSentenceTest {

    @Before
    public void setUp() throws Exception {
        // State is reset before the server starts and before the current word is fetched, so the
        // word is looked up in fresh state.
        TestState.reset();
        TestState.startServer();
        BookData.currentWord = TestState.defaultWord(RuntimeEnvironment.getApplication(), "father");
    }

    @Test
    public void sentencesComePageByPageUntilTheLast() throws Exception {
        WordSentenceActivity activity = Robolectric.buildActivity(WordSentenceActivity.class).setup().get();
        // Merely opening the screen is expected to move the word's learn degree to the sentence
        // level.
        assertEquals(Constants.degreeSentences, BookwordRecordDao.getRecord(BookData.currentWord).getLearnDegree());
        RecyclerView list = activity.rv_sentence.getRecyclerView();
        // Sentences load asynchronously, so the test waits for the first page of ten before
        // looking at the footer; adapter index 10 is the row right after those ten.
        TestState.await(() -> activity.sentenceAdapter.getAllData().size() == 10);
        // The footer's view type is expected to be minus 1000 minus the layout id, here the
        // load-more layout.
        assertEquals(-1000 - R.layout.view_more, list.getAdapter().getItemViewType(10));

        // A second page adds only two sentences (12 in all), which counts as the last page: the
        // index moves to 3, the footer becomes the no-more layout, and the adapter holds 12 items
        // plus 1 footer = 13.
        activity.onLoadMore();
        TestState.await(() -> activity.sentenceAdapter.getAllData().size() == 12);
        assertEquals(3, activity.pageIndex);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(-1000 - R.layout.view_nomore, list.getAdapter().getItemViewType(12));
        assertEquals("The father of the bride gave a speech.", activity.sentenceAdapter.getItem(11).getSentence());

        // Tapping the first row starts the cloze screen with that row's sentence as the sentence
        // extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent cloze = shadowOf(activity).getNextStartedActivity();
        assertEquals(SentenceClozeTestActivity.class.getName(), cloze.getComponent().getClassName());
        assertEquals("My father is a doctor.", cloze.getStringExtra("sentence"));
    }

    @Test
    public void offlineTheKeptSentencesAreShownUntilARefreshFindsTheNetwork() throws Exception {
        WordSentenceActivity online = Robolectric.buildActivity(WordSentenceActivity.class).setup().get();
        TestState.await(() -> online.sentenceAdapter.getAllData().size() == 10);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // The live network info is kept in a local before being cleared, so it can be put back
        // later.
        shadowOf(network).setActiveNetworkInfo(null);

        // A second activity built with no active network is expected to show exactly the sentences
        // the database kept from the online load, at least the first page's ten.
        WordSentenceActivity offline = Robolectric.buildActivity(WordSentenceActivity.class).setup().get();
        TestState.await(() -> offline.sentenceAdapter.getAllData().size() > 0);
        assertEquals(BookwordSentenceDao.getBookwordSentences(BookData.currentWord.getWid()).size(),
                offline.sentenceAdapter.getAllData().size());
        assertTrue(offline.sentenceAdapter.getAllData().size() >= 10);

        shadowOf(network).setActiveNetworkInfo(connected);
        // With the network restored, a refresh restarts paging, so the index ends at 2 as after a
        // first load, not 3.
        offline.onRefresh();
        TestState.await(() -> offline.pageIndex == 2);
    }
}
