/*
 * Base activity that gives subclasses shared helpers: debug logging gated by Constants.debugMode,
 * a progress dialog builder, toolbar and transition setup, and toasts. It also loads book
 * categories and books from LiteOrm into the static lists of BookData. initDefaultBook makes sure
 * book 41000001 is stored, downloaded and current, and creates it with its words when it isn't.
 * onCreate initializes App and opens App.securePreferences once, using a password kept in the
 * preference store.
 */
package cn.braretec.bece.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import es.dmoral.toasty.Toasty;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookDao;
import cn.braretec.bece.db.helper.BookHelper;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.BookCate;

import com.bgcard60758.be06x10.android.R;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.UUID;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;
import x.how.kit.sharepreference.PreferenceStore;
import x.how.kit.sharepreference.SecurePreferences;
import logging.core.util.Logger;

public class BeceActivity extends AppCompatActivity {
    /**
     * Copied from App.liteOrm a single time, when this class is first initialized, so a later
     * change to App.liteOrm is not seen here.
     */
    public static LiteOrm liteOrm = App.liteOrm;
    protected PreferenceStore preferenceStore = App.preferenceStore;
    public boolean active = true;

    /**
     * With debug mode on, a null argument throws NullPointerException from toString, and with it
     * off nothing is logged.
     */
    public static void logDebug(Object o) {
        if (Constants.debugMode) {
            Logger.debug("Bece", "log: " + o.toString());
        }
    }

    protected void logValue(float value) {
        logDebug(value);
    }

    public static void logEvent(String event) {
        logDebug("event: " + event);
    }

    public static void logUrl(String url) {
        logDebug("url: " + url);
    }

    protected int getCateId(Book book) {
        return book.getBookCate().getCid();
    }

    /**
     * The dialog is only built, not shown, and setCancelable(false) keeps the back key from
     * closing it, so callers must show and dismiss it themselves.
     */
    protected ProgressDialog createProgressDialog(String title, String message, boolean indeterminate) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(this);
        // indeterminate true gives an indeterminate spinner; false gives a horizontal bar that needs
        // progress updates.
        if (indeterminate) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        } else {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }
        progressDialog.setIndeterminate(indeterminate);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * 没有默认词库，初始化一个
     */
    protected void initDefaultBook(Context context) {

        // An existing, downloaded copy of the default book is reused as it is, and its words are
        // not loaded again.
        Book book = BookDao.getBook(41000001);
        if (book != null && book.getDownloaded()) {
            BookData.currentBook = book;
            return;
        }
        // Reached when the book is missing or not downloaded, and the record is then rebuilt from
        // fixed values and saved again.
        BookHelper.resetBook();
        book = new Book();
        book.setDownloaded(true);
        book.setLearning(true);
        book.setLiked(false);

        book.setBookName("称呼与职业");
        book.setBookid(41000001);
        book.setLevel(1);
        book.setInTime(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        book.setBookIsOnline(true);
        book.setIntro("家庭与人物称呼、职业职务相关词汇");
        book.setWordAmount(101);


        BookCate bookCate = new BookCate();
        bookCate.setCid(41);
        bookCate.setCname("日常生活");
        book.setBookCate(bookCate);

        // The book is saved and made current before its words are loaded for it.
        BookDao.saveBook(book);
        BookData.currentBook = book;
        BookHelper.initDefaultBookWords(context, book);
    }


    protected void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    protected void setupToolbar(Toolbar toolbar,
                                 CharSequence title,
                                 String sub) {

        // A null toolbar skips all setup without raising an error.
        if (toolbar != null) {
            setSupportActionBar(toolbar); // Setup Toolbar
            // getSupportActionBar is non-null here because setSupportActionBar was just called
            // with a toolbar.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
            toolbar.setTitle(title);
            toolbar.setSubtitle(sub);
            // The navigation arrow acts like the back key.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    /***
     * Shows a toast
     */
    protected void showToast(String message) {
        Toasty.warning(this, message, 5000).show();
    }

    /***
     * Enable enter animation
     */
    protected void setupEnterTransition() {
        Transition enterTrans = TransitionInflater.from(this).inflateTransition(R.transition.activity_fade);
        getWindow().setEnterTransition(enterTrans);
    }

    /**
     * 网络错误提示
     */
    public void showNoNetworkToast() {
        Toasty.error(this, "没有网络,请稍后再试,仅加载本地数据").show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        App.initialize();
        // Once App holds a SecurePreferences instance, later activities skip this setup.
        if (App.securePreferences == null) {
            // The password is made at random once for this install and kept in the app's own store.
            String password = (String) App.preferenceStore.get("secure_password", "");
            // An empty value means no password has been stored yet, and after one is created every
            // later start reads the same stored value.
            if (password.isEmpty()) {
                password = UUID.randomUUID().toString();
                App.preferenceStore.put("secure_password", password);
            }
            App.securePreferences = new SecurePreferences(this.getApplicationContext(), "myspref", password, true);
        }
    }

    protected ArrayList<BookCate> loadBookCates() {
        // Categories are sorted by cid in ascending order, and the same list is kept in
        // BookData.bookCates and returned.
        BookData.bookCates = liteOrm.query(new QueryBuilder(BookCate.class).appendOrderAscBy("cid"));
        return BookData.bookCates;
    }

    protected ArrayList<Book> loadBooks() {
        // Books are sorted by bookid in ascending order, kept in BookData.books and returned.
        BookData.books = liteOrm.query(new QueryBuilder(Book.class).appendOrderAscBy("bookid"));
        return BookData.books;
    }

    /**
     * 从数据库重新加载词库信息
     */
    protected void reloadBooks() {
        logDebug("updateCateBooks :");
        // In debug mode, the time both queries take is logged in milliseconds.
        long startTime = System.currentTimeMillis();

        loadBookCates();
        loadBooks();

        logDebug("updateCateBooks ,花费时间（毫秒）:" + (System.currentTimeMillis() - startTime));
    }
}
