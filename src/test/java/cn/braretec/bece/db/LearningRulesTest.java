/*
 * Tests the learning rules in the DAOs and BookwordHelper against a fresh database. Each test
 * starts with TestState.reset() and a saved 25-word book (id 7, words word1 to word25), then
 * drives the record, exercise, chart, daily-sentence and memo calls and checks what they store or
 * return. The learn degree sets a word's status: 0 up to 20, 1 (to review) above 20, and 2 (done)
 * above 100. The learn and review lists come from the saved records and from the shared BookData
 * state, so that state must be reset first.
 */
package cn.braretec.bece.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.DailySentenceDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.helper.BookwordHelper;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.db.model.DailySentence;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.db.model.RecordBookwordExercise;

import com.litesuits.orm.db.assit.QueryBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LearningRulesTest {
    private Book book;
    private ArrayList<Bookword> words;

    @Before
    public void setUp() {
        // Clears the statics left by earlier tests, including BookData.words, pageSize (10) and
        // sortOrder, which the list tests depend on.
        TestState.reset();
        book = TestState.book(7, 25);
        words = BookwordGetDao.bookwords(book);
    }

    @Test
    public void learnDegreeMovesAWordToReviewAbove20AndToDoneAbove100() {
        Bookword word = words.get(0);
        // A degree of exactly 20 keeps status 0, because the review step needs more than 20.
        RecordBookword record = BookwordRecordDao.saveRecordPlus(word, 20);
        assertEquals(0, BookwordRecordDao.getRecord(word).getWordStatus());
        // This is kept to show that the first-learn date is set once and is not moved by later
        // saves.
        String firstDate = record.getLearnDateFirst();

        // saveRecordPlus adds to the stored degree: 20 + 1 = 21, which passes 20 and gives status
        // 1.
        BookwordRecordDao.saveRecordPlus(word, 1);
        assertEquals(21, BookwordRecordDao.getRecord(word).getLearnDegree());
        assertEquals(1, BookwordRecordDao.getRecord(word).getWordStatus());

        // 21 + 80 = 101, which passes 100, so the word is done.
        BookwordRecordDao.saveRecordPlus(word, 80);
        assertEquals(2, BookwordRecordDao.getRecord(word).getWordStatus());
        assertEquals(firstDate, BookwordRecordDao.getRecord(word).getLearnDateFirst());

        // Whatever the practice-wrong step adds, a done word stays at status 2 and still counts
        // among the book's done records.
        BookwordRecordDao.saveRecordPlus(word, Constants.degreePracticeWrong);
        assertEquals(2, BookwordRecordDao.getRecord(word).getWordStatus());
        assertEquals(1, BookwordRecordDao.getRecordsDone(book).size());
    }

    @Test
    public void todaysLearnListIsThePageOfTheFirstWordStillToLearn() {
        // getWords2Learn reads the shared BookData.words, not the book, so that list is set here.
        BookData.words = words;
        // Words 1 to 12 and word15 are moved to review with degree 21. That leaves word13, at
        // index 12, as the first word still to learn.
        for (int i = 0; i < 12; i++) {
            BookwordRecordDao.saveRecordPlus(words.get(i), 21);
        }
        BookwordRecordDao.saveRecordPlus(words.get(14), 21);

        ArrayList<Bookword> learn = BookwordHelper.getWords2Learn();

        // With pageSize 10, the page is 12 / 10 = 1, which covers indices 10 to 19 (word11 to
        // word20). Dropping word11, word12 and word15 leaves 10 − 3 = 7 words, from word13 to
        // word20.
        assertEquals(1, BookData.sortOrder);
        assertEquals(7, learn.size());
        assertEquals("word13", learn.get(0).getWord());
        assertFalse(learn.contains(words.get(14)));
        assertEquals("word20", learn.get(6).getWord());

        // The review list holds the 13 words moved past 20 (1 to 12 and 15). They are counted as a
        // set of texts, so any repeats in the list would not change the count.
        ArrayList<Bookword> review = BookwordHelper.getWords2Review(book);
        HashSet<String> reviewed = new HashSet<>();
        for (Bookword word : review) {
            reviewed.add(word.getWord());
        }
        assertEquals(13, reviewed.size());
        assertTrue(reviewed.contains("word1") && reviewed.contains("word12") && reviewed.contains("word15"));
    }

    @Test
    public void theLastPageOfTheBookIsCutAtItsEnd() {
        BookData.words = words;
        // With words 1 to 21 reviewed, word22 (index 21) is on page 21 / 10 = 2, which covers
        // indices 20 to 29. Index 20 (word21) is dropped, and the book ends at index 24, so the
        // list runs from word22 to word25.
        for (int i = 0; i < 21; i++) {
            BookwordRecordDao.saveRecordPlus(words.get(i), 21);
        }
        List<Bookword> learn = BookwordHelper.getWords2Learn();
        assertEquals(2, BookData.sortOrder);
        assertEquals(Arrays.asList(words.get(21), words.get(22), words.get(23), words.get(24)), learn);
    }

    @Test
    public void exerciseStatusFollowsTheAnswerTime() {
        Bookword word = words.get(3);
        // Each pair gives an answer time and the status expected for it: 5 gives 1, 15 gives 2 and
        // 25 gives 3, matching the fast, medium and slow degree constants.
        int[][] cases = {{5, 1}, {15, 2}, {25, 3}};
        for (int[] c : cases) {
            BookwordExerciseHistoryDao.addExerciseHistory(word, true, c[0], 1);
        }
        // After three right answers, the last answer is not wrong.
        assertFalse(BookwordExerciseHistoryDao.isExerciseLastWrong(word.getWord()));
        // A wrong answer is stored with status 0, whatever its time.
        BookwordExerciseHistoryDao.addExerciseHistory(word, false, 3, 1);

        ArrayList<RecordBookwordExercise> history = BookwordExerciseHistoryDao.getExercises(word);
        assertEquals(4, history.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(cases[i][1], history.get(i).getExerciseStatus());
        }
        assertEquals(0, history.get(3).getExerciseStatus());
        // Each exercise also adds its degree to the word's record, so the total is fast + medium +
        // slow + wrong.
        assertEquals(Constants.degreeExerciseFast + Constants.degreeExerciseMedium + Constants.degreeExerciseSlow + Constants.degreeExerciseWrong,
                BookwordRecordDao.getRecord(word).getLearnDegree());
    }

    @Test
    public void theChartCountsWordsDoneOnEachOfTheLastDays() {
        // Dates are stored as text in this pattern. Today and yesterday are built from the clock,
        // so the test holds on any day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar day = Calendar.getInstance();
        String today = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, -1);
        String yesterday = format.format(day.getTime());
        String[] done = {today, today, yesterday};
        for (int i = 0; i < done.length; i++) {
            // Saving with 0 only creates the record. It is then marked done by hand with a chosen
            // done date.
            RecordBookword record = BookwordRecordDao.saveRecordPlus(words.get(i), 0);
            record.setWordStatus(2);
            record.setDoneDate(done[i]);
            BookwordRecordDao.saveRecord(record);
        }

        // Asks for the last 3 days. Key 1 holds the day labels and key 2 the counts, both oldest
        // first.
        HashMap<Integer, ArrayList> chart = BookwordGetDao.bookWordsDone4Chart(book, 3);

        Calendar now = Calendar.getInstance();
        // The label is month-day without padding. Calendar months start at 0, hence the + 1.
        String todayLabel = (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(3, chart.get(1).size());
        assertEquals(todayLabel, chart.get(1).get(2));
        // From two days ago to today the counts are 0, 1 (the yesterday record) and 2 (the two
        // today records).
        assertEquals(Arrays.asList(0f, 1f, 2f), chart.get(2));
    }

    @Test
    public void aDailySentenceSavedAgainForItsDateReplacesTheStoredOne() {
        // Both saves use the same title, which serves as the sentence's date key.
        for (String content : new String[]{"first", "second"}) {
            DailySentence sentence = new DailySentence();
            sentence.setTitle("2026-12-12");
            sentence.setContent(content);
            DailySentenceDao.saveDailySentence(sentence);
        }
        assertEquals("second", DailySentenceDao.getDailySentence("2026-12-12").getContent());
        // Only one row remains, so the second save replaced the first instead of adding a row.
        assertEquals(1, App.liteOrm.query(new QueryBuilder<>(DailySentence.class)).size());
    }

    @Test
    public void likedMemosAreListedUpToTheLimit() {
        for (int i = 0; i < 4; i++) {
            BookwordMemo memo = new BookwordMemo(1, i, "word1", "memo " + i, 1, "author", null, "词根/词缀", 1);
            // Memos 0, 1 and 3 are liked; memo 2 is not.
            memo.setLike(i != 2);
            App.liteOrm.save(memo);
        }
        // An argument of 0 returns all three liked memos, while 2 returns only two, so the
        // argument limits the count.
        assertEquals(3, BookwordMemoDao.getMemosLiked(0).size());
        assertEquals(2, BookwordMemoDao.getMemosLiked(2).size());
    }
}
