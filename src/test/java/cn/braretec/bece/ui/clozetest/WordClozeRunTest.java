/*
 * Runs the timed cloze exercise over the two words of a generated book. setUp shortens the intro
 * and countdown settings, fills wordsToLearn with both words and only then builds the activity,
 * which reads them on start. Each word goes through an intro, a timed fill of letter chips, a
 * check that stores an exercise record and a move to the next word; after the last word the
 * overview screen is started. The helpers wait out the intro, tap chips by their letter tag, click
 * and drain the looper, and read the newest exercise record for a word.
 */
package cn.braretec.bece.ui.clozetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookwordExercise;
import cn.braretec.bece.ui.overview.WordClozeOverviewActivity;

import com.bgcard60758.be06x10.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordClozeRunTest {
    /**
     * Kept so tearDown can destroy the activity and stop its timer.
     */
    private ActivityController<WordClozeTestActivity> controller;
    private WordClozeTestActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        // Both times are set to 1 so the intro and countdown end within the tests' waits; commit
        // writes them before the activity is built.
        App.preferences.edit().putInt("SETTINGS_KEY_LEARN_CLOZETEST_TIME", 1)
                .putInt("SETTINGS_KEY_LEARN_CLOZETEST_WORDANIM_TIME", 1).commit();
        BookData.currentBook = TestState.book(7, 2);
        BookData.wordsToLearn.addAll(BookwordGetDao.bookwords(BookData.currentBook));
        controller = Robolectric.buildActivity(WordClozeTestActivity.class).setup();
        activity = controller.get();
    }

    /** Its timer runs on a thread of its own, which would outlast the test. */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /** The word's intro, until its definition and timer show. */
    private void introduce() {
        // With the shortened animation time, 2.2 seconds of main-looper time is enough for the
        // intro to end and the word info to appear.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(2200));
        assertEquals(View.VISIBLE, activity.rel_word_info.getVisibility());
    }

    /** Taps the first free chip that is (or is not) the letter. */
    private void tapChip(String letter, boolean same) {
        for (int i = 0; i < activity.mFlow.getChildCount(); i++) {
            View chip = activity.mFlow.getChildAt(i).findViewById(R.id.mTvKey);
            // Each chip's tag holds its letter; disabled chips are already used, and with same
            // false the first free chip with any other letter is tapped, giving a wrong fill.
            if (chip.isEnabled() && letter.equals(chip.getTag()) == same) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError(letter);
    }

    private void tap(View button) {
        button.performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    private RecordBookwordExercise last(Bookword word) {
        // Looks up the newest exercise record by the word's text rather than its id.
        return BookwordExerciseHistoryDao.getLastExercise(word.getWord());
    }

    @Test
    public void aRunOverTwoWordsEndsInTheOverview() {
        // One "o" chip completes each of the generated words; checking it changes the button label
        // and stores a type 1 record with a positive status before moving on.
        for (Bookword word : BookData.wordsToLearn) {
            introduce();
            assertEquals(word.getWordDef(), activity.word_def_tv.getText().toString());
            tapChip("o", true);
            tap(activity.check_result);
            assertEquals("再填一次", activity.check_result.getText().toString());
            assertEquals(1, last(word).getExerciseType());
            assertTrue(last(word).getExerciseStatus() > 0);
            tap(activity.next_act);
        }
        // After both words the overview screen is started with both words in its extra, and this
        // screen finishes.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordClozeOverviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((ArrayList<?>) next.getSerializableExtra("today2ClozeBookwords")).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongLetterIsMarkedAndCanBeRetried() {
        Bookword word = BookData.wordsToLearn.get(0);
        introduce();
        // A wrong letter turns the button into retry and stores status 0; pressing it again puts
        // all twelve chips back and the label changes once more.
        tapChip("o", false);
        tap(activity.check_result);
        assertEquals("重试", activity.check_result.getText().toString());
        assertEquals(0, last(word).getExerciseStatus());
        tap(activity.check_result);
        assertEquals("完成", activity.check_result.getText().toString());
        assertEquals(12, activity.mFlow.getChildCount());
    }

    @Test
    public void checkingBeforeTheTimerStartsCountsNoTime() {
        // Without waiting out the intro the timer has not started, so the stored exercise time is
        // 0.
        tapChip("o", true);
        tap(activity.check_result);
        assertEquals(0, last(BookData.wordsToLearn.get(0)).getExerciseTime());
    }

    @Test
    public void anIncompleteWordAtTimeUpAsksAndMovesOnAsWrong() throws Exception {
        introduce();
        // The countdown runs on its own thread, so the time-up dialog is polled for; its negative
        // button records the word as wrong and moves to the second word.
        TestState.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(0, last(BookData.wordsToLearn.get(0)).getExerciseStatus());
        assertEquals("2/2", activity.indicator_cloze.getText().toString());
    }

    @Test
    public void theNextButtonWaitsForTheIntro() {
        // Pressing next during the intro is ignored, so the indicator still reads 1/2.
        tap(activity.next_act);
        assertEquals("1/2", activity.indicator_cloze.getText().toString());
    }
}
