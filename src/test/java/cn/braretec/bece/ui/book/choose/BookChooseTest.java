/*
 * Drives the book-choosing screen under Robolectric against a local test server and a stored
 * catalogue. The tests check which books are listed, how choosing one switches the book being
 * learned, how the category menu filters the list, what a refresh keeps, and what happens when the
 * catalogue is empty. setUp resets the shared state, starts the server and stores the catalogue
 * before the activity is built, so every test begins on the same category with two books. The
 * private helpers lay the list out at a fixed size so its rows exist as child views, find a row by
 * its title text, and press the positive button of the newest dialog with the main looper drained
 * around the click.
 */
package cn.braretec.bece.ui.book.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Launcher;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.MainActivity;

import com.bgcard60758.be06x10.android.R;
import com.litesuits.orm.db.assit.QueryBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import x.braretec.dropdown.typeview.DoubleListView;

@RunWith(RobolectricTestRunner.class)
public class BookChooseTest {
    /**
     * Built fresh in setUp for each test; withNoCatalogueTheScreenOffersToLoadIt replaces it with
     * a second instance.
     */
    private BookChooseActivity activity;

    @Before
    public void setUp() throws Exception {
        // The order matters: state is reset before the server and catalogue are set up, and the
        // catalogue is stored before the activity is built, because the first assertions read the
        // list right after setup with no further waiting.
        TestState.reset();
        TestState.startServer();
        TestState.catalogue(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(BookChooseActivity.class).setup().get();
        layout();
    }

    private RecyclerView list() {
        return activity.recyclerView.getRecyclerView();
    }

    private void layout() {
        // A RecyclerView attaches no row views until it has been measured and laid out; passing 0
        // gives UNSPECIFIED specs, and the 1080 by 1800 box leaves room for the few rows these
        // tests look at.
        list().measure(0, 0);
        list().layout(0, 0, 1080, 1800);
    }

    private View row(String name) {
        // Lays out again first because the adapter's data may have changed since the last pass;
        // only rows currently attached are searched, and a missing title fails with the name as
        // the message.
        layout();
        for (int i = 0; i < list().getChildCount(); i++) {
            TextView title = list().getChildAt(i).findViewById(R.id.book_name_title);
            if (title != null && name.equals(title.getText().toString())) {
                return list().getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    private void confirm() {
        // Draining first lets the dialog raised by the preceding click exist before the latest
        // dialog is fetched; draining afterwards runs whatever the button's handler posts.
        ShadowLooper.shadowMainLooper().idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    @Test
    public void theCurrentCategorysBooksAreListedAndADownloadedOneIsLearned() {
        // The heading shows the current book's name, the category holds two books, and the current
        // one carries the downloaded label.
        assertEquals("称呼与职业", activity.book_name.getText().toString());
        assertEquals(2, activity.bookAdapter.getAllData().size());
        assertEquals(View.VISIBLE, row("称呼与职业").findViewById(R.id.label_downloaded).getVisibility());

        // An already downloaded book needs no dialog: the click alone stores its id, marks the
        // data loaded and finishes the screen.
        row("称呼与职业").findViewById(R.id.change_btn).performClick();
        assertEquals(41000001, App.preferenceStore.get("current_learn_book_id", 0));
        assertTrue(BookData.loaded);
        assertTrue(activity.isFinishing());
        // The learning column is matched against the string "true", and a count of exactly one
        // means no two stored books are flagged as learning at once.
        ArrayList<Book> learning = App.liteOrm.query(new QueryBuilder<>(Book.class).whereEquals("learning", "true"));
        assertEquals(1, learning.size());
    }

    @Test
    public void anotherBooksWordsAreDownloadedAndItBecomesTheBookLearned() throws Exception {
        App.preferenceStore.put("tip_privacy", false);
        MainActivity main = Launcher.mainScreen();
        // The main screen is paused while another book is chosen and resumed afterwards, so the
        // test can see what it shows on resume.
        Launcher.controllers.get(main).pause();
        row("交通与出行").findViewById(R.id.change_btn).performClick();
        confirm();
        // The word download finishes asynchronously, so the test polls until the choose screen
        // finishes rather than asserting at once.
        TestState.await(activity::isFinishing);
        Launcher.controllers.get(main).resume();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(41000002, BookData.currentBook.getBookid());
        assertTrue(BookData.currentBook.getDownloaded());
        ArrayList<Bookword> words = BookwordGetDao.bookwords(BookData.currentBook);
        assertEquals(10, words.size());
        // After resuming, the main screen's word view must show the first of the ten downloaded
        // words, proving it switched to the new book.
        assertEquals("the header pages the new book", words.get(0).getWord(), ((TextView) main.findViewById(R.id.tv_word)).getText().toString());
        assertEquals(41000002, App.preferenceStore.get("current_learn_book_id", 0));
    }

    @Test
    public void aCategoryPickedInTheMenuListsItsBooksAndAServerErrorIsToldWhenOneIsDownloaded() throws Exception {
        // Child 0 of the dropdown holds the tab views; child 1 holds the popup content, whose
        // first child is the two-level menu.
        android.view.ViewGroup tabs = (android.view.ViewGroup) activity.dropdown.getChildAt(0);
        assertEquals("日常生活", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(0).performClick();
        assertTrue(activity.dropdown.isShowing());
        DoubleListView<?, ?> menu = (DoubleListView<?, ?>) ((android.view.ViewGroup) activity.dropdown.getChildAt(1)).getChildAt(0);
        ListView parents = menu.getLeftListView();
        ListView cates = (ListView) menu.getChildAt(1);
        // Four parent entries on the left and two categories on the right for the parent currently
        // selected.
        assertEquals(4, parents.getCount());
        assertEquals(2, cates.getCount());
        // Clicking position 1 on the right picks the second category, which closes the menu,
        // renames the tab and lists that category's single book.
        cates.performItemClick(null, 1, 1);
        assertFalse(activity.dropdown.isShowing());
        assertEquals("校园生活", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(1, activity.bookAdapter.getAllData().size());

        // The server answers this book's download with an error, so the test waits for the error
        // toast and the screen stays open.
        row("校园").findViewById(R.id.change_btn).performClick();
        confirm();
        TestState.await(() -> "出错,请稍后再试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());

        tabs.getChildAt(0).performClick();
        // Reopening the menu and clicking the first parent entry, with no category picked under
        // it, leaves the book list empty.
        parents.performItemClick(null, 0, 0);
        assertEquals(0, activity.bookAdapter.getAllData().size());
    }

    @Test
    public void aRefreshListsTheFetchedBooksAndKeepsTheDefaultBookLearned() throws Exception {
        ((Book) activity.bookAdapter.getAllData().get(0)).setBookName("old");
        // The indicator is set before onRefresh is called, as a pull gesture would do; the wait
        // then ends once the refresh work clears it.
        activity.refreshLayout.setRefreshing(true);
        activity.onRefresh();
        TestState.await(() -> !activity.refreshLayout.isRefreshing());
        // The row titled with the real name is found again even though the listed book was
        // renamed, so the list was rebuilt from the fetched data.
        assertEquals(View.VISIBLE, row("称呼与职业").findViewById(R.id.label_downloaded).getVisibility());
        assertTrue(cn.braretec.bece.db.dao.BookDao.getBook(41000001).getLearning());
    }

    @Test
    public void withNoCatalogueTheScreenOffersToLoadIt() throws Exception {
        // With every book deleted, a newly built screen raises the offer dialog during setup.
        App.liteOrm.deleteAll(Book.class);
        Robolectric.buildActivity(BookChooseActivity.class).setup();
        assertEquals("本地无词本数据", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Storing only the current book still brings up the offer, so that one book is not enough
        // to skip it.
        App.liteOrm.save(BookData.currentBook);
        activity = Robolectric.buildActivity(BookChooseActivity.class).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("本地无词本数据", ((TextView) offer.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Accepting the offer loads the catalogue; the success dialog follows, three books end up
        // stored, and confirming it finishes the screen.
        confirm();
        // Comparing by identity ends the wait only once a new dialog has replaced the offer.
        TestState.await(() -> ShadowDialog.getLatestDialog() != offer);
        assertEquals("修复成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(3, App.liteOrm.query(new QueryBuilder<>(Book.class)).size());
        confirm();
        assertTrue(activity.isFinishing());
    }
}
