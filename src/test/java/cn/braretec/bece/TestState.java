package cn.braretec.bece;

import cn.braretec.bece.db.dao.BookDao;
import cn.braretec.bece.db.dao.BookwordCollocationDao;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordFilterRecordDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.dao.BookwordSentenceDao;
import cn.braretec.bece.db.dao.DailySentenceDao;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BeceActivity;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Statics outlive a test's Application under Robolectric: this points the copies the DAOs took
 * at this test's database and empties the shared state, as a fresh process would have it.
 */
public final class TestState {
    /**
     * Every holder of the ORM is listed in one chain; one left out would keep reading the previous
     * test's database.
     */
    public static void reset() {
        BeceActivity.liteOrm = BookDao.liteOrm = BookwordCollocationDao.liteOrm = BookwordExerciseHistoryDao.liteOrm
                = BookwordFilterRecordDao.liteOrm = BookwordGetDao.liteOrm = BookwordMemoDao.liteOrm
                = BookwordRecordDao.liteOrm = BookwordSentenceDao.liteOrm = DailySentenceDao.liteOrm = App.liteOrm;
        // Left filled, this cache would carry the previous test's entries into this test.
        BookwordGetDao.bookMap.clear();
        BookData.books.clear();
        BookData.bookCates.clear();
        BookData.words.clear();
        BookData.wordsToReview.clear();
        BookData.wordsToLearn.clear();
        BookData.todayWords.clear();
        BookData.currentBook = null;
        BookData.currentWord = null;
        // 10 is the page the tests count on: a first start leaves 10 words to learn, and learn
        // pages run 1-10, 11-20 and so on.
        BookData.pageSize = 10;
        BookData.sortOrder = 0;
        BookData.dailySentence = null;
        BookData.loaded = false;
        // Tab fragments keep themselves in statics; cleared so one built for an earlier activity
        // is not reused.
        cn.braretec.bece.ui.main.beici.BeiciFragment.instance = null;
        cn.braretec.bece.ui.main.lainci.LianciFragment.instance = null;
        cn.braretec.bece.ui.main.my.MyFragment.instance = null;
        try {
            // A debounced click re-enables clicks from the main looper, which a test may end before.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The null target works because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once rather than leaving clicks blocked.
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the API server stand-in (once) and points ApiUrls at it; media from it play for a second.
     */
    public static void startServer() throws Exception {
        api.ApiServer.startForApp();
        // Each source lasts 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Runs the main looper until the condition holds, as answers come from the server. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds of real and of looper time.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            // The real sleep lets server threads answer; idling then runs what they posted to the
            // main looper.
            Thread.sleep(20);
            ShadowLooper.shadowMainLooper().idleFor(java.time.Duration.ofMillis(20));
        }
        // Checked once more so a condition met in the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** The default book's words, from its asset; the word of the given text. */
    public static Bookword defaultWord(android.content.Context context, String text) {
        Book book = new Book();
        // The default book's id; its words are built from the asset, not from the database.
        book.setBookid(41000001);
        cn.braretec.bece.db.helper.BookHelper.initDefaultBookWords(context, book);
        for (Bookword word : cn.braretec.bece.db.dao.BookwordGetDao.bookwords(book)) {
            if (word.getWord().equals(text)) {
                return word;
            }
        }
        // The message is the word looked for, so a failure names it.
        throw new AssertionError(text);
    }

    /**
     * Today's words as the Beici tab leaves them for the practice tab: a book of 12 words, the
     * first 6 to learn (wordsToLearn) and the last 6 to review (wordsToReview).
     */
    public static void practice() {
        // Book 7 of 12 words; the two subLists below would throw for fewer.
        BookData.currentBook = book(7, 12);
        ArrayList<Bookword> words = cn.braretec.bece.db.dao.BookwordGetDao.bookwords(BookData.currentBook);
        BookData.wordsToLearn.addAll(words.subList(0, 6));
        BookData.wordsToReview.addAll(words.subList(6, 12));
    }

    /** A book of the given number of words, saved with the words, as a book download does. */
    public static Book book(int bookid, int count) {
        Book book = new Book();
        book.setBookid(bookid);
        book.setBookName("book " + bookid);
        book.setDownloaded(true);
        ArrayList<Bookword> words = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Bookword word = new Bookword();
            word.setBookid(bookid);
            word.setWid(i);
            word.setWord("word" + i);
            word.setWordDef("def " + i);
            word.setWordPhoneticUrl("/media/word/word" + i + ".wav");
            words.add(word);
        }
        // Saved through App's ORM, which reset points the DAOs at, so call reset first.
        App.liteOrm.save(book);
        App.liteOrm.save(words);
        return book;
    }

    /** The server's catalogue saved as the first start saves it, with the default book current. */
    public static Book catalogue(android.content.Context context) throws java.io.IOException {
        // The path is relative to the working directory, so tests must run from the module root.
        String json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/api/data/catalogue.json")), "UTF-8");
        cn.braretec.bece.db.helper.BookHelper.getCateBooks(context, com.google.gson.JsonParser.parseString(json).getAsJsonArray(), true, null);
        for (Book book : BookData.books) {
            if (book.getBookid() == 41000001) {
                BookData.currentBook = book;
            }
        }
        // Left as it was (null after reset) when the catalogue has no default book.
        return BookData.currentBook;
    }
}
