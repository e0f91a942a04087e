/*
 * Tests the WidgetBeici home-screen widget over a 3-word book. The widget shows
 * BookData.todayWords at BookData.currentIndex, and its know, too-easy and not-know buttons save a
 * record for that word and step on to the next one. setUp makes the book current, fills
 * todayWords, sets the index to 0 and creates one widget through Robolectric's AppWidgetManager
 * shadow. press() clicks a button, idles the looper so the update lands, and returns the saved
 * record of the word that was shown.
 */
package cn.braretec.bece.ui.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ShadowAppWidgetManager widgets;
    private int id;

    @Before
    public void setUp() {
        TestState.reset();
        BookData.currentBook = TestState.book(7, 3);
        BookData.todayWords.addAll(BookwordGetDao.bookwords(BookData.currentBook));
        // TestState.reset() does not touch currentIndex, so it is set here.
        BookData.currentIndex = 0;
        widgets = shadowOf(AppWidgetManager.getInstance(context));
        id = widgets.createWidget(WidgetBeici.class, R.layout.appwidget_beici);
    }

    private View widget() {
        return widgets.getViewFor(id);
    }

    private String word() {
        return ((TextView) widget().findViewById(R.id.tv_word)).getText().toString();
    }

    private RecordBookword press(int button) {
        // The shown word is read before the click moves currentIndex on. The modulo keeps the
        // index within the list.
        Bookword shown = BookData.todayWords.get(BookData.currentIndex % BookData.todayWords.size());
        widget().findViewById(button).performClick();
        ShadowLooper.shadowMainLooper().idle();
        return BookwordRecordDao.getRecord(shown);
    }

    @Test
    public void theWidgetShowsTodaysWordAndAButtonSavesItAndMovesOn() {
        assertEquals("word1", word());
        // Details start hidden. The more-info button shows them without moving to another word.
        assertEquals(View.GONE, widget().findViewById(R.id.rl_more_info).getVisibility());
        widget().findViewById(R.id.btn_more_info).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(View.VISIBLE, widget().findViewById(R.id.rl_more_info).getVisibility());
        assertEquals("def 1", ((TextView) widget().findViewById(R.id.word_def)).getText().toString());
        assertEquals("word1", word());

        RecordBookword record = press(R.id.btn_know);
        assertEquals(1, record.getWordStatus());
        assertEquals(1, record.getFilterStatus());
        // Know saves degree 21, just past the review threshold of 20, with status 1 and filter
        // status 1.
        assertEquals(21, record.getLearnDegree());
        assertEquals("word2", word());
    }

    @Test
    public void eachButtonSavesItsOwnStatus() {
        // Too easy marks the word done (status 2) and sets a done date.
        RecordBookword tooEasy = press(R.id.btn_too_easy);
        assertEquals(2, tooEasy.getWordStatus());
        assertTrue(tooEasy.getDoneDate().length() > 0);
        RecordBookword notKnown = press(R.id.btn_not_know);
        // Not know keeps status 0, degree 0 and an empty done date, but still moves on, so word3
        // is next.
        assertEquals(0, notKnown.getWordStatus());
        assertEquals(0, notKnown.getLearnDegree());
        assertEquals("", notKnown.getDoneDate());
        assertEquals("word3", word());
    }

    @Test
    public void addedToTheHomeScreenItStartsTheServiceThatMovesOnByItself() throws Exception {
        // The enabled broadcast only records a start of ServiceWidgetBeici, so the test creates
        // the service itself from the recorded intent.
        new WidgetBeici().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceWidgetBeici.class.getName(), started.getComponent().getClassName());
        ServiceController<ServiceWidgetBeici> service = Robolectric.buildService(ServiceWidgetBeici.class, started).create();
        // Waits until the service has moved the index on without any click.
        TestState.await(() -> BookData.currentIndex > 0);
        service.destroy();
        assertEquals("word2", word());
        // The record saved is for word2, the word now shown, so the widget and the index agree.
        assertEquals("the word shown is the word saved", "word2", press(R.id.btn_know).getWord());
    }
}
