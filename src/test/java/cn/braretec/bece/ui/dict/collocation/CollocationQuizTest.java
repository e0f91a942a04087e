/*
 * Runs the collocation quiz for "father". setUp stores four collocations through DictwordHelper
 * from a JSON array and reads them back into BookData.collocations, which the quiz screen reads
 * when built, one card per collocation. One test checks that picking answers raises the learn
 * degree only for a right pick and only once; the other checks that cards come back after the
 * activity is recreated.
 */
package cn.braretec.bece.ui.dict.collocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordCollocationDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.helper.DictwordHelper;
import cn.braretec.bece.db.model.BookwordCollocation;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CollocationQuizTest {

    @Before
    public void setUp() {
        TestState.reset();
        BookData.currentWord = TestState.defaultWord(RuntimeEnvironment.getApplication(), "father");
        // Four entries give four cards, hence the 1/4 indicator, and four answer choices on each
        // card.
        DictwordHelper.getBookDictCollocations(null, BookData.currentWord, JsonParser.parseString("["
                + "{\"wid\":4100002,\"word\":\"father\",\"wordCollocation\":\"father figure\",\"wordCollocationDef\":\"父亲般的人物\"},"
                + "{\"wid\":4100002,\"word\":\"father\",\"wordCollocation\":\"Father's Day\",\"wordCollocationDef\":\"父亲节\"},"
                + "{\"wid\":4100002,\"word\":\"father\",\"wordCollocation\":\"founding father\",\"wordCollocationDef\":\"开国元勋\"},"
                + "{\"wid\":4100002,\"word\":\"father\",\"wordCollocation\":\"father-in-law\",\"wordCollocationDef\":\"岳父\"}]").getAsJsonArray());
        // Read back from storage so the quiz sees the collocations as saved, in stored order.
        BookData.collocations = BookwordCollocationDao.getBookwordCollocations(BookData.currentWord.getWid());
    }

    @Test
    public void aRightDefinitionRaisesTheLearnDegreeOnceAndAWrongOneNot() {
        WordDictCollocationActivity activity = Robolectric.buildActivity(WordDictCollocationActivity.class).setup().get();
        ShadowLooper.shadowMainLooper().idle();
        // The adapter hands back the fragment for the first page, which asks about the first
        // stored collocation.
        CardFragment card = (CardFragment) ((CollocationAdapter) activity.mViewPager.getAdapter()).getItem(0);
        BookwordCollocation asked = BookData.collocations.get(0);
        assertEquals("1/4", activity.indicator.getText().toString());
        assertEquals(asked.getWordCollocation(), activity.word_en.getText().toString());

        RadioButton right = null, wrong = null;
        // The button whose text is the asked definition is the right one; the loop leaves wrong as
        // the last of the other buttons.
        for (RadioButton button : new RadioButton[]{card.radio_1, card.radio_2, card.radio_3, card.radio_4}) {
            if (button.getText().toString().equals(asked.getWordCollocationDef())) {
                right = button;
            } else {
                wrong = button;
            }
        }
        wrong.setChecked(true);
        // A wrong pick leaves the learn degree at 0.
        assertEquals(0, BookwordRecordDao.getRecord(BookData.currentWord).getLearnDegree());
        right.setChecked(true);
        right.setChecked(false);
        right.setChecked(true);
        // Checking the right answer twice, with an uncheck between, raises the degree only once,
        // to degreeCollocationRight.
        assertEquals(Constants.degreeCollocationRight, BookwordRecordDao.getRecord(BookData.currentWord).getLearnDegree());
    }

    @Test
    public void aRotatedQuizGetsBackItsCards() {
        org.robolectric.android.controller.ActivityController<WordDictCollocationActivity> quiz = Robolectric.buildActivity(WordDictCollocationActivity.class).setup();
        // Recreating mimics a rotation; the fragment manager restores the card fragments rather
        // than the adapter making new ones.
        quiz.recreate();
        ShadowLooper.shadowMainLooper().idle();
        java.util.List<androidx.fragment.app.Fragment> cards = new java.util.ArrayList<>(quiz.get().getSupportFragmentManager().getFragments());
        // Only card fragments are counted, since the manager may hold others.
        cards.removeIf(fragment -> !(fragment instanceof CardFragment));
        assertEquals(BookData.collocations.size(), cards.size());
        java.util.List<String> definitions = new java.util.ArrayList<>();
        for (BookwordCollocation collocation : BookData.collocations) {
            definitions.add(collocation.getWordCollocationDef());
        }
        // The first restored card's first choice is one of the stored definitions, so the cards
        // got their content back.
        assertTrue(definitions.contains(((CardFragment) cards.get(0)).radio_1.getText().toString()));
    }
}
