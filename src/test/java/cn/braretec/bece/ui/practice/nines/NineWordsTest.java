/*
 * Checks the nine-word grid screen: scoring of a wrong and a right tile, a grid built from a book
 * of fewer than nine words, and how the NineType extra picks the word list. Each test starts from
 * TestState.practice and opens the screen with a chosen NineType. Types 0, 1 and 2 give 12 cards,
 * 6 cards on the words to learn, and 6 cards on the words to review.
 */
package cn.braretec.bece.ui.practice.nines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NineWordsTest {

    @Before
    public void setUp() {
        TestState.reset();
        TestState.practice();
    }

    /**
     * Builds the screen with the given NineType extra and runs it up to resumed.
     */
    private NineWordsActivity open(int nineType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineWordsActivity.class).putExtra("NineType", nineType);
        return Robolectric.buildActivity(NineWordsActivity.class, intent).setup().get();
    }

    /**
     * Footer text in the form position/total.
     */
    private String indicator(NineWordsActivity activity) {
        return ((TextView) activity.findViewById(R.id.footer_indicator)).getText().toString();
    }

    @Test
    public void aRightAndAWrongWordChangeTheLearnDegreeAndHistory() {
        NineWordsActivity activity = open(0);
        assertEquals("1/12", indicator(activity));
        Bookword word = BookData.wordsToLearn.get(0);
        CardFragment card = (CardFragment) ((CardPagerAdapter) activity.mViewPager.getAdapter()).getItem(0);
        RecyclerView grid = card.recyclerView.getRecyclerView();
        // The grid of the first card holds nine words, among them the card's own word.
        assertEquals(9, card.adapter.getAllData().size());
        assertTrue(card.adapter.getAllData().contains(word));

        int right = card.adapter.getAllData().indexOf(word);
        // Picks a tile that is not the word: position 1 when the word sits at 0, else position 0.
        CardFragment.WordViewHolder wrong = (CardFragment.WordViewHolder) grid.findViewHolderForAdapterPosition(right == 0 ? 1 : 0);
        // A wrong tile shows a toast and its result icon, and adds the practice-wrong and
        // exercise-wrong degrees.
        wrong.cardView.performClick();
        assertEquals("选择错误,请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, wrong.resultIcon.getVisibility());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong, BookwordRecordDao.getRecord(word).getLearnDegree());

        ((CardFragment.WordViewHolder) grid.findViewHolderForAdapterPosition(right)).cardView.performClick();
        // The right tile opens a dialog with the word and its definition on two lines, adds the
        // nine-choice-right and exercise-fast degrees, and writes a second history entry with type
        // 4.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(word.getWord() + "\n" + word.getWordDef(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong + Constants.degreeNineChoiceRight + Constants.degreeExerciseFast,
                BookwordRecordDao.getRecord(word).getLearnDegree());
        assertEquals(4, BookwordExerciseHistoryDao.getExercises(word).get(1).getExerciseType());
    }

    @Test
    public void aBookOfFewerThanNineWordsFillsTheGridWithThemAll() {
        // A book of five words fills the grid with only those five.
        BookData.currentBook = TestState.book(8, 5);
        BookData.wordsToLearn.clear();
        BookData.wordsToLearn.addAll(cn.braretec.bece.db.dao.BookwordGetDao.bookwords(BookData.currentBook));
        NineWordsActivity activity = open(1);
        CardFragment card = (CardFragment) ((CardPagerAdapter) activity.mViewPager.getAdapter()).getItem(0);
        assertEquals(5, card.adapter.getAllData().size());
    }

    @Test
    public void theNineTypeChoosesTheWordList() {
        NineWordsActivity learn = open(1);
        assertEquals("1/6", indicator(learn));
        assertEquals(BookData.wordsToLearn.get(0).getWord() + "\n" + BookData.wordsToLearn.get(0).getWordDef(),
                ((TextView) learn.findViewById(R.id.tv_word_info)).getText().toString());
        NineWordsActivity review = open(2);
        assertEquals("1/6", indicator(review));
        assertEquals(BookData.wordsToReview.get(0).getWord() + "\n" + BookData.wordsToReview.get(0).getWordDef(),
                ((TextView) review.findViewById(R.id.tv_word_info)).getText().toString());
    }
}
