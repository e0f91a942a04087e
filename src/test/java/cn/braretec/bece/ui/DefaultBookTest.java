/*
 * Checks BeceActivity.initDefaultBook, which builds the default book (id 41000001) and its words
 * from an app asset into the database and makes that book current. The activity is only built, not
 * started, so this call is the only one that writes book data. TestState.reset() points the DAOs
 * at this test's database first. The three tests cover a first build, a repeat call on a
 * downloaded book, and a stored row that is not marked downloaded.
 */
package cn.braretec.bece.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;

import com.litesuits.orm.db.assit.QueryBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DefaultBookTest {
    private BeceActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
        // get() without setup() runs no lifecycle callbacks, so nothing else touches the books.
        activity = Robolectric.buildActivity(BeceActivity.class).get();
    }

    @Test
    public void defaultBookIsBuiltFromTheAsset() {
        activity.initDefaultBook(activity);

        Book book = BookDao.getBook(41000001);
        assertTrue(book.getDownloaded());
        assertTrue(book.getLearning());
        assertEquals("日常生活", book.getBookCate().getCname());
        assertEquals(41000001, BookData.currentBook.getBookid());
        ArrayList<Bookword> words = BookwordGetDao.bookwords(book);
        // The asset gives 101 words. The first is family, and the second has a noun definition.
        assertEquals(101, words.size());
        assertEquals("family", words.get(0).getWord());
        assertEquals("n. 父亲", words.get(1).getWordDef());
    }

    @Test
    public void aDownloadedDefaultBookIsKept() {
        activity.initDefaultBook(activity);
        Bookword first = BookwordGetDao.bookwords(BookDao.getBook(41000001)).get(0);

        // A second call must neither add a book row nor rebuild the words, so the first word keeps
        // its row id.
        activity.initDefaultBook(activity);

        ArrayList<Book> rows = App.liteOrm.query(new QueryBuilder<>(Book.class).whereEquals("bookid", 41000001));
        assertEquals(1, rows.size());
        assertEquals(first.getId(), App.liteOrm.query(new QueryBuilder<>(Bookword.class).orderBy("wid")).get(0).getId());
        assertEquals(BookData.currentBook.getBookid(), rows.get(0).getBookid());
    }

    @Test
    public void aStoredBookNotDownloadedIsRebuiltInPlace() {
        Book stored = new Book();
        stored.setBookid(41000001);
        stored.setDownloaded(false);
        // A row with the default id that is not marked downloaded.
        App.liteOrm.save(stored);

        activity.initDefaultBook(activity);

        ArrayList<Book> rows = App.liteOrm.query(new QueryBuilder<>(Book.class).whereEquals("bookid", 41000001));
        // That row is updated in place, not duplicated, and is now marked downloaded.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).getDownloaded());
    }
}
