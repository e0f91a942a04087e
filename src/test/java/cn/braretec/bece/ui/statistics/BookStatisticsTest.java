/*
 * Checks the statistics screen for one book: the word, to-learn, to-review and done counts, plus
 * the learning chart, whose tooltip shows how many words were done today. Records and BookData
 * statics are seeded first, and then the activity is built from an intent carrying the book.
 */
package cn.braretec.bece.ui.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.RecordBookword;

import com.bgcard60758.be06x10.android.R;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;

@RunWith(RobolectricTestRunner.class)
public class BookStatisticsTest {

    @Test
    public void theCountsAndTodaysDoneWordsAreShown() {
        TestState.reset();
        Book book = TestState.book(7, 5);
        for (int i = 0; i < 3; i++) {
            // The first three of the book's words get their records marked as done.
            RecordBookword record = BookwordRecordDao.getRecord(BookwordGetDao.bookwords(book).get(i));
            // Status 2 with today's done date makes each of the three count as done today, which
            // gives the expected 3 in both the done count and the tooltip.
            record.setWordStatus(2);
            record.setDoneDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
            BookwordRecordDao.saveRecord(record);
        }
        // The word count shown is the book's own amount, set here to 5.
        book.setWordAmount(5);
        // The to-learn and to-review counts are read from these statics, 2 and 1.
        BookData.learnCount = 2;
        BookData.reviewCount = 1;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookStatisticsActivity.class).putExtra("currentBook", book);
        BookStatisticsActivity activity = Robolectric.buildActivity(BookStatisticsActivity.class, intent).setup().get();
        // Runs the posted main-looper work so the views and chart are filled before they are read.
        ShadowLooper.shadowMainLooper().idle();

        assertEquals("5", activity.tv_word_count.getText().toString());
        assertEquals("2", activity.tv_to_learn_count.getText().toString());
        assertEquals("1", activity.tv_to_review_count.getText().toString());
        assertEquals("3", activity.tv_has_done_count.getText().toString());
        assertEquals(View.VISIBLE, activity.book_learn_chart_card.getVisibility());
        LineChartView chart = activity.findViewById(R.id.chart);
        // The chart's first child is taken to be its tooltip.
        Tooltip tooltip = (Tooltip) chart.getChildAt(0);
        assertEquals("3", ((TextView) tooltip.findViewById(R.id.value)).getText().toString());
    }
}
