/*
 * Opens the cloze overview screen with two words of a fresh book, one answered right and one
 * wrong, and checks the totals line, each row's last-exercise label, the row popup and that the
 * add button adds a row. The exercise history is written before the screen is built, because the
 * screen reads it when it starts.
 */
package cn.braretec.bece.ui.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Bookword;

import com.bgcard60758.be06x10.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordClozeOverviewTest {

    @Test
    public void eachWordShowsItsLastExerciseAndTheTotals() {
        TestState.reset();
        // Makes the book the screen's current book and reads back its words, which are passed to
        // the screen as the today2ClozeBookwords extra.
        BookData.currentBook = TestState.book(7, 2);
        ArrayList<Bookword> words = BookwordGetDao.bookwords(BookData.currentBook);
        // One right and one wrong exercise give the totals "正确:1\n错误:1" and the labels "赞" on row
        // 0 and "多练习" on row 1.
        BookwordExerciseHistoryDao.addExerciseHistory(words.get(0), true, 5, 1);
        BookwordExerciseHistoryDao.addExerciseHistory(words.get(1), false, 5, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordClozeOverviewActivity.class)
                .putExtra("today2ClozeBookwords", words);
        WordClozeOverviewActivity activity = Robolectric.buildActivity(WordClozeOverviewActivity.class, intent).setup().get();
        assertEquals("正确:1\n错误:1", ((TextView) activity.findViewById(R.id.result)).getText().toString());

        // The list has no rows until it is measured and laid out; two seconds of looper time let
        // the rows be bound before their labels are read.
        RecyclerView list = activity.recyclerView.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals("word1", ((TextView) list.getChildAt(0).findViewById(R.id.book_word)).getText().toString());
        assertEquals("赞", ((TextView) list.getChildAt(0).findViewById(R.id.check_right_wrong_label)).getText().toString());
        assertEquals("多练习", ((TextView) list.getChildAt(1).findViewById(R.id.check_right_wrong_label)).getText().toString());

        list.getChildAt(1).findViewById(R.id.container).performClick();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // The add button adds one row, taking the two passed-in words to 3.
        activity.add_random_fab.performClick();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
