/*
 * Checks the current book's word list on the words screen. A generated book with twelve words is
 * shown ten at a time, the rest appearing once the list is laid out, and each row's status is set
 * through a dialog that updates both the stored record and the row's label. Tapping a row opens a
 * popup.
 */
package cn.braretec.bece.ui.book.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;

import com.bgcard60758.be06x10.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BookWordsTest {

    /**
     * Exact specs of 1080 by 20000 let every loaded row attach at once and bring the end of the
     * list into view, after which the remaining words are loaded.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    @Test
    public void theWordsComeInPagesAndEachWordsStatusCanBeChosen() {
        TestState.reset();
        // The book built here has twelve words, as the second page count shows.
        BookData.currentBook = TestState.book(7, 12);
        BookWordsActivity activity = Robolectric.buildActivity(BookWordsActivity.class).setup().get();
        BookWordsPageFragment page = (BookWordsPageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.book_words_fragment);
        RecyclerView list = page.recyclerView.getRecyclerView();
        // Idling lets the posted first load run; before layout only the first ten words are
        // present.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        assertEquals(10, page.wordAdapter.getAllData().size());
        layout(list);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));
        assertEquals(12, page.wordAdapter.getAllData().size());

        View row = list.getChildAt(0);
        assertEquals("word1", ((TextView) row.findViewById(R.id.word)).getText().toString());
        assertEquals("未筛选", ((TextView) row.findViewById(R.id.tv_word_filter_status)).getText().toString());
        Bookword word = BookwordGetDao.bookwords(BookData.currentBook).get(0);
        String[] statuses = {"新词", "学习中", "已掌握"};
        // Counting down from 2 makes each pick differ from the one before; the dialog position is
        // the value stored as both filter and word status and also indexes the expected label.
        for (int status = 2; status >= 0; status--) {
            row.findViewById(R.id.rl_status).performClick();
            ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            choices.performItemClick(null, status, status);
            RecordBookword record = BookwordRecordDao.getRecord(word);
            assertEquals(status, record.getFilterStatus());
            assertEquals(status, record.getWordStatus());
            assertEquals(statuses[status], ((TextView) row.findViewById(R.id.tv_word_filter_status)).getText().toString());
        }
        RecordBookword record = BookwordRecordDao.getRecord(word);
        // Setting statuses by hand leaves the done date empty and the learn degree at 0.
        assertEquals("", record.getDoneDate());
        assertEquals(0, record.getLearnDegree());

        row.findViewById(R.id.container).performClick();
        // Tapping the row's container shows a popup window.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
