/*
 * Checks the sentence cloze screen: blanks filled in order are all right, a wrong chip is marked
 * and its blank can give it back, easy mode keeps the chips in sentence order, and a reset blanks
 * as many words as it has answers. open builds the screen for the word "father" with either the
 * word's own sentence or a given one. chip finds an unused chip by its tag.
 */
package cn.braretec.bece.ui.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.braretec.bece.TestState;
import cn.braretec.bece.cloze.ClozeSpan;
import cn.braretec.bece.db.model.Bookword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SentenceClozeTest {
    /**
     * Screen under test, set by open before each test acts.
     */
    private SentenceClozeTestActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * A null sentence falls back to the word's own example sentence; the sentence definition and
     * URL always come from the word.
     */
    private void open(String sentence) {
        Bookword word = TestState.defaultWord(RuntimeEnvironment.getApplication(), "father");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SentenceClozeTestActivity.class)
                .putExtra("bookword", word)
                .putExtra("sentence", sentence == null ? word.getWordSentence() : sentence)
                .putExtra("sentenceDef", word.getWordSentenceDef())
                .putExtra("sentenceUrl", word.getWordSentenceUrl());
        activity = Robolectric.buildActivity(SentenceClozeTestActivity.class, intent).setup().get();
    }

    /**
     * Returns the first enabled view tagged with the word, since used chips are disabled; no match
     * fails the test with the word as its message.
     */
    private View chip(String word) {
        for (int i = 0; i < activity.mFlow.getChildCount(); i++) {
            View chip = activity.mFlow.getChildAt(i).findViewWithTag(word);
            if (chip != null && chip.isEnabled()) {
                return chip;
            }
        }
        throw new AssertionError(word);
    }

    @Test
    public void theBlanksFilledInOrderAreRight() {
        open(null);
        assertTrue(activity.answerWords.contains("father"));
        assertEquals(activity.answerWords.size(), activity.mFlow.getChildCount());
        // Clicking chips in answerWords order fills the blanks in order, so every span should be
        // correct and the success dialog shown.
        for (String word : activity.answerWords) {
            chip(word).performClick();
        }
        for (ClozeSpan span : activity.clozeHelper.getSpans()) {
            assertTrue(span.isCorrect);
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("单句填空正确", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aWrongWordIsMarkedAndATappedBlankGivesItsChipBack() {
        open("A father and a father-in-law.");
        // Tokens keep their punctuation, so "father-in-law." is one chip that can be put into the
        // "father" blank.
        assertTrue(activity.answerWords.contains("father-in-law."));
        int first = activity.answerWords.indexOf("father");
        View wrongChip = chip("father-in-law.");
        // Fills the blanks before the "father" one, so the next chip lands in that blank.
        for (int i = 0; i < first; i++) {
            chip(activity.answerWords.get(i)).performClick();
        }
        wrongChip.performClick();
        ClozeSpan span = activity.clozeHelper.getSpans().get(first);
        assertFalse(span.isCorrect);
        assertFalse(wrongChip.isEnabled());

        // Acting on the wrong blank clears its input and enables its chip again, so "father" can
        // then fill it correctly.
        activity.onSpanAction(activity.tv_clozetest, first, span);
        assertTrue(wrongChip.isEnabled());
        assertEquals("", span.userInput);
        chip("father").performClick();
        assertTrue(activity.clozeHelper.getSpans().get(first).isCorrect);
    }

    @Test
    public void easyModeKeepsTheChipsInTheSentencesOrder() {
        open("A father and a father-in-law.");
        // The switch turns easy mode on, after which chip i shows answerWords[i].
        activity.scb.performClick();
        assertTrue(activity.easyMode);
        for (int i = 0; i < activity.answerWords.size(); i++) {
            assertEquals(activity.answerWords.get(i), ((TextView) activity.mFlow.getChildAt(i).findViewById(
                    com.bgcard60758.be06x10.android.R.id.mTvKey)).getText().toString());
        }
    }

    /** When the random pass blanks nothing, one word is blanked: "a", not the a's in other words. */
    @Test
    public void theFallbackBlanksOnlyThePickedWord() {
        // Four hundred resets make it likely that some pass blanks nothing at random; idling lets
        // each reset finish before the span count is compared with the answers.
        open("An apple a day.");
        for (int i = 0; i < 400; i++) {
            activity.ib_reset.performClick();
            org.robolectric.shadows.ShadowLooper.shadowMainLooper().idle();
            assertEquals(activity.answerWords.size(), activity.clozeHelper.getSpans().size());
        }
    }
}
