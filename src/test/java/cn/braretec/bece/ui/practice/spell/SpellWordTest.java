/*
 * Checks the spell card: the typed word is either the true spelling or a typo of the same length,
 * and a wrong then a right judgement each change the learn degree. The card decides at random
 * whether to show a typo, so the test reads hasTypo and presses whichever button is wrong or right
 * for that case.
 */
package cn.braretec.bece.ui.practice.spell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpellWordTest {

    @Before
    public void setUp() {
        TestState.reset();
        TestState.practice();
    }

    @Test
    public void theWordIsTypedAndEachJudgementChangesTheLearnDegree() {
        SpellWordActivity activity = Robolectric.buildActivity(SpellWordActivity.class).setup().get();
        CardFragment card = (CardFragment) ((SpellPagerAdapter) activity.mViewPager.getAdapter()).getItem(0);
        // Three seconds of looper time let the card finish putting its text into tv_typer before
        // it is read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        Bookword word = BookData.wordsToLearn.get(0);
        String typed = card.tv_typer.getText().toString();
        if (card.hasTypo) {
            assertNotEquals(word.getWord(), typed);
            assertEquals(word.getWord().length(), typed.length());
        } else {
            assertEquals(word.getWord(), typed);
        }

        (card.hasTypo ? card.ib_spell_right : card.ib_spell_wrong).performClick();
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong, BookwordRecordDao.getRecord(word).getLearnDegree());
        (card.hasTypo ? card.ib_spell_wrong : card.ib_spell_right).performClick();
        assertEquals(card.hasTypo ? "答对了,划开答案看下本尊吧" : "答对了,本尊就是它", ShadowToast.getTextOfLatestToast());
        assertEquals(Constants.degreePracticeWrong + Constants.degreeExerciseWrong + Constants.degreeSpellRight + Constants.degreeExerciseFast,
                BookwordRecordDao.getRecord(word).getLearnDegree());
        assertEquals(2, BookwordExerciseHistoryDao.getExercises(word).get(1).getExerciseType());
    }
}
