/*
 * Checks the four-choice card screen: scoring of a right and a wrong choice, the spread of
 * definitions offered on each card, a screen built on another book or on no words, and the
 * footer's like and answer controls. setUp resets state, starts the local server, fills the
 * practice lists and builds the screen, so every test begins on the first of twelve cards.
 */
package cn.braretec.bece.ui.practice.fours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookwordExercise;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class FourWordsTest {
    /**
     * Screen under test; one test replaces it to build the screen again on different word lists.
     */
    private FourWordsActivity activity;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        TestState.startServer();
        TestState.practice();
        activity = Robolectric.buildActivity(FourWordsActivity.class).setup().get();
    }

    /**
     * Returns the card at a pager position from the adapter, bound to this test's current
     * activity.
     */
    private CardFragment card(int position) {
        return (CardFragment) ((CardPagerAdapter) activity.mViewPager.getAdapter()).getItem(position);
    }

    /**
     * The four answer buttons of a card, in their layout order.
     */
    private RadioButton[] options(CardFragment card) {
        return new RadioButton[]{card.radio_1, card.radio_2, card.radio_3, card.radio_4};
    }

    @Test
    public void aRightAndAWrongChoiceChangeTheLearnDegreeAndHistory() throws Exception {
        // The first card holds the first word to review, and the footer counts it as 1 of 12.
        Bookword word = BookData.wordsToReview.get(0);
        CardFragment card = card(0);
        assertEquals(word.getWord(), card.tv_word.getText().toString());
        assertEquals("1/12", ((TextView) activity.findViewById(R.id.footer_indicator)).getText().toString());
        MaterialPlayPauseButton player = activity.findViewById(R.id.word_phonetic_player);
        // After a click the play button is expected to be in its Pause state.
        player.performClick();
        assertEquals(MaterialPlayPauseButton.State.Pause, player.getState());

        // Checks the first option that is not the definition; break keeps it to one wrong choice.
        for (RadioButton option : options(card)) {
            if (!option.getText().toString().equals(word.getWordDef())) {
                option.setChecked(true);
                break;
            }
        }
        assertEquals("再试一次", ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong, BookwordRecordDao.getRecord(word).getLearnDegree());
        // Then checks the right option, which adds the four-choice-right and exercise-fast degrees
        // and writes a second history entry with type 3 and status 1.
        for (RadioButton option : options(card)) {
            if (option.getText().toString().equals(word.getWordDef())) {
                option.setChecked(true);
            }
        }
        assertEquals("答对", ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong + Constants.degreeFourChoiceRight + Constants.degreeExerciseFast,
                BookwordRecordDao.getRecord(word).getLearnDegree());
        RecordBookwordExercise last = BookwordExerciseHistoryDao.getExercises(word).get(1);
        assertEquals(3, last.getExerciseType());
        assertEquals(1, last.getExerciseStatus());
    }

    @Test
    public void everyCardOffersItsOwnDefinitionOnceAmongFourDifferentOnes() {
        // All twelve cards must offer four distinct definitions, one of them the card's own. The
        // own definition is derived from the word text by replacing "word" with "def ", e.g.
        // "word3" gives "def 3".
        for (int position = 0; position < 12; position++) {
            CardFragment card = card(position);
            HashSet<String> definitions = new HashSet<>();
            int own = 0;
            for (RadioButton option : options(card)) {
                definitions.add(option.getText().toString());
                own += option.getText().toString().equals(card.tv_word.getText().toString().replace("word", "def ")) ? 1 : 0;
            }
            assertEquals(4, definitions.size());
            assertEquals(1, own);
        }
    }

    @Test
    public void anotherBooksWordsAreChosenAmongItsOwnAndNoWordsOpenAnEmptyScreen() {
        // Another book becomes current and its words the only ones to review, giving three cards.
        BookData.currentBook = TestState.book(8, 3);
        BookData.wordsToReview.clear();
        BookData.wordsToLearn.clear();
        BookData.wordsToReview.addAll(BookwordGetDao.bookwords(BookData.currentBook));
        activity = Robolectric.buildActivity(FourWordsActivity.class).setup().get();
        for (int position = 0; position < 3; position++) {
            for (RadioButton option : options(card(position))) {
                // Every option must sort below "def 4" as a string, so a definition such as "def
                // 5" from outside this book would fail.
                assertTrue(option.getText().toString(), option.getText().toString().compareTo("def 4") < 0);
            }
        }

        // With both practice lists empty, the screen is expected to set no pager adapter at all.
        BookData.wordsToReview.clear();
        activity = Robolectric.buildActivity(FourWordsActivity.class).setup().get();
        assertEquals(null, activity.mViewPager.getAdapter());
    }

    @Test
    public void theFooterLikesTheWordAndTurnsToItsAnswer() throws Exception {
        // Moving to the second card and idling updates the footer to 2/12 and points the like box
        // and answer at the second review word.
        activity.mViewPager.setCurrentItem(1);
        ShadowLooper.shadowMainLooper().idle();
        Bookword word = BookData.wordsToReview.get(1);
        assertEquals("2/12", ((TextView) activity.findViewById(R.id.footer_indicator)).getText().toString());
        CheckBox like = activity.findViewById(R.id.word_like);
        like.performClick();
        assertEquals(word.getWord(), BookwordGetDao.bookwordsLiked(BookData.currentBook).get(0).getWord());

        TextView answer = activity.findViewById(R.id.stv_answer);
        assertEquals(word.getWordDef(), answer.getText().toString());
        // Clicking the footer reveals the answer; three seconds of looper time let the change
        // finish before footer_0 is checked.
        activity.findViewById(R.id.footer).performClick();
        ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.footer_0).getVisibility());
    }
}
