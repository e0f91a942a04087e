/*
 * Checks the dictation card's submit button against an empty, a wrong and a right answer, and what
 * each leaves in the word's learn degree and exercise history. Each test starts from
 * TestState.practice, whose first word to learn is on the first card.
 */
package cn.braretec.bece.ui.practice.dictation;

import static org.junit.Assert.assertEquals;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictationWordTest {

    @Before
    public void setUp() {
        TestState.reset();
        TestState.practice();
    }

    @Test
    public void anEmptyAnswerIsRefusedAndWrongAndRightOnesAreRecorded() {
        DictationWordActivity activity = Robolectric.buildActivity(DictationWordActivity.class).setup().get();
        CardFragment card = (CardFragment) ((CardPagerAdapter) activity.mViewPager.getAdapter()).getItem(0);
        Bookword word = BookData.wordsToLearn.get(0);

        // An empty answer shows a toast and writes no exercise history.
        card.btn_submit.performClick();
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        assertEquals(0, BookwordExerciseHistoryDao.getExercises(word).size());

        // The upper-case spelling is expected to be judged wrong, which adds the practice-wrong
        // and exercise-wrong degrees.
        card.et_dictation.setText(word.getWord().toUpperCase());
        card.btn_submit.performClick();
        assertEquals("答错了,划开答案看下本尊吧", ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong, BookwordRecordDao.getRecord(word).getLearnDegree());

        // The right spelling adds the dictation-right and exercise-fast degrees to the earlier
        // two; its history entry is at index 1 after the wrong one, with type 5.
        card.et_dictation.setText(word.getWord());
        card.btn_submit.performClick();
        assertEquals("答对了,本尊就是它", ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong + Constants.degreeDictationRight + Constants.degreeExerciseFast,
                BookwordRecordDao.getRecord(word).getLearnDegree());
        assertEquals(5, BookwordExerciseHistoryDao.getExercises(word).get(1).getExerciseType());
    }
}
