/*
 * Runs the single-word cloze for "father", passed in the intent as the "bookword" extra. The
 * screen waits, then shows letter chips; checking a complete fill shows a toast, stores an
 * exercise record and raises the word's learn degree, while an incomplete fill stores nothing. The
 * helpers tap chips by letter tag, press the status button and drain the looper, and list the
 * stored exercises for the word.
 */
package cn.braretec.bece.ui.clozetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookwordExercise;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordClozeSingleTest {
    private Bookword word;
    private WordClozeTestSingleActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        word = TestState.defaultWord(RuntimeEnvironment.getApplication(), "father");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordClozeTestSingleActivity.class).putExtra("bookword", word);
        activity = Robolectric.buildActivity(WordClozeTestSingleActivity.class, intent).setup().get();
    }

    private void fill(String... letters) {
        for (String letter : letters) {
            for (int i = 0; i < activity.clozetest_view.mFlow.getChildCount(); i++) {
                // Searches each chip cell for a view tagged with the letter and stops at the first
                // free one, so each letter in the call is placed once.
                View chip = activity.clozetest_view.mFlow.getChildAt(i).findViewWithTag(letter);
                if (chip != null && chip.isEnabled()) {
                    chip.performClick();
                    break;
                }
            }
        }
    }

    private void check() {
        activity.test_status.performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    private ArrayList<RecordBookwordExercise> history() {
        return BookwordExerciseHistoryDao.getExercises(word.getWord());
    }

    @Test
    public void theWaitEndsByItselfAndARightAnswerIsRecorded() {
        // Three seconds lets the wait end by itself: the skip button hides, the status button
        // shows and eighteen chips are present.
        ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.GONE, activity.skip.getVisibility());
        assertEquals(View.VISIBLE, activity.test_status.getVisibility());
        assertEquals(18, activity.clozetest_view.mFlow.getChildCount());

        // The two missing letters in the right order give a right answer; the degree is the sum of
        // the opened, fast and right parts, fast because the check comes right after the wait.
        fill("a", "e");
        check();

        assertEquals("恭喜,father正确", ShadowToast.getTextOfLatestToast());
        assertEquals("重做", activity.test_status.getText().toString());
        assertEquals(1, history().size());
        assertEquals(1, history().get(0).getExerciseStatus());
        assertEquals(Constants.degreeClozeOpened + Constants.degreeExerciseFast + Constants.degreeClozeRight,
                BookwordRecordDao.getRecord(word).getLearnDegree());
    }

    @Test
    public void aWrongAnswerIsShownAndRecordedAndAnIncompleteOneIsNot() {
        // One letter leaves a gap, so the check only toasts, the tag stays "-1" and nothing is
        // stored.
        fill("e");
        check();
        assertEquals("未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("-1", activity.test_status.getTag());
        assertEquals(0, history().size());

        // Adding "a" after "e" completes the word in the wrong order; the wrong answer is stored
        // with status 0 and a popup is shown.
        fill("a");
        check();
        assertEquals("加油,father就差一点", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history().get(0).getExerciseStatus());
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // A further check after a wrong answer returns the button to its plain label with tag
        // "-1".
        check();
        assertEquals("完成", activity.test_status.getText().toString());
        assertEquals("-1", activity.test_status.getTag());
    }
}
