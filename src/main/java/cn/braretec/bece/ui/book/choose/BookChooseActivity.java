/*
 * Shows the current book's details and lets the user pick another online book from a category
 * chosen in a two-level drop-down menu. onCreate binds views, rebuilds the in-memory indexes from
 * BookData, fills the header, progress wave and a list of books in the current book's category,
 * and downloads the current book's words if they are not yet downloaded. A pull to refresh fetches
 * the category list from the server, saves it through BookHelper, rebuilds the indexes and refills
 * the list. A BookChangeEvent either opens a downloaded book at once or downloads, decodes, sorts
 * and saves its words, marks it as learning and then finishes the activity.
 */
package cn.braretec.bece.ui.book.choose;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.BookDao;
import cn.braretec.bece.db.helper.BookHelper;
import cn.braretec.bece.db.helper.BookwordHelper;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.BookCate;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.event.BookChangeEvent;
import cn.braretec.bece.filter.DropMenuState;
import cn.braretec.bece.helper.ConfirmDialogHelper;
import cn.braretec.bece.helper.DialogHelper;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import lib.common.util.task.Task;
import lib.common.util.task.TaskCallback;
import lib.common.util.task.TaskRunner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import es.dmoral.toasty.Toasty;

import crypto.secure.assets.text.TextDecoder;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;
import x.how.kit.utils.NetworkUtil;
import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;
import x.how.ui.waveprogress.WaterWaveProgress;
import x.braretec.dropdown.DropDownMenu;
import x.braretec.dropdown.listener.OnFilterDoneListener;

public class BookChooseActivity extends BeceActivity implements SwipeRefreshLayout.OnRefreshListener, OnFilterDoneListener, AppBarLayout.OnOffsetChangedListener {
    SwipeRefreshLayout refreshLayout;
    AppBarLayout app_bar;
    Toolbar toolbar;
    TextView mTitle;
    XRecyclerView recyclerView;
    ImageView book_cover;
    TextView book_name;
    TextView book_author;
    TextView book_count;
    DropDownMenu dropdown;
    WaterWaveProgress waveProgress;

    /**
     * Online books keyed by book id, kept only when their category id matches a category in
     * BookData.bookCates; rebuilt by reloadCaches, checked by onResume to decide whether cached
     * data exists, and read by downloadBook to find the book for a downloaded id.
     */
    HashMap<Integer, Book> bookMap = new HashMap<>();
    /**
     * Categories grouped by parent id, a category belonging to a parent when its cid divided by
     * ten equals that id; for example cid 23 falls under parent 2. Handed to the drop-down
     * adapter.
     */
    HashMap<Integer, ArrayList<BookCate>> cateBooksMap = new HashMap<>();


    BookItemAdapter bookAdapter;

    ArrayList<Book> bookList = new ArrayList<>();
    /**
     * Filled by the view binding from the parent-name and parent-id resource arrays, so
     * ButterKnife.bind must run before reloadCaches walks the id array.
     */
    String[] bookCatesArr;
    int[] bookCatesPreIdsArr;
    BookChooseDropMenuAdapter dropMenuAdapter;

    /**
     * Set by onResume; when false, both fetchBooks callbacks close the page after their dialog
     * instead of updating the list.
     */
    boolean hasCachedBooks = false;

    /**
     * Remembers the last faded state so a fade runs only when the scroll percentage crosses the
     * threshold, not on every offset change.
     */
    private boolean titleShown = false;
    /**
     * The title fades in once the app bar has collapsed at least 90% and fades out below that; for
     * example 0.95 fades it in once, repeated 0.97 values do nothing, and a later 0.5 fades it
     * out.
     */
    private void updateTitleVisibility(float percentage) {
        if (percentage >= 0.9f) {
            if (!titleShown) {
                fadeView(mTitle, 200, View.VISIBLE);
                titleShown = true;
            }
        } else {
            if (titleShown) {
                fadeView(mTitle, 200, View.INVISIBLE);
                titleShown = false;
            }
        }
    }
    /**
     * @param view     渐变控件
     * @param duration 渐变时间
     * @param visible  渐变出现/消失
     */
    public static void fadeView(View view, long duration, int visible) {
        AlphaAnimation animation;
        if (visible == View.VISIBLE) {
            animation = new AlphaAnimation(0f, 1f);
        } else {
            animation = new AlphaAnimation(1f, 0f);
        }
        animation.setDuration(duration);
        // Keeps the end alpha after the animation, so a fade out leaves the view transparent
        // without touching its visibility flag; onCreate uses a zero duration to hide the title at
        // once.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int canScrollDistance = appBarLayout.getTotalScrollRange();
        // verticalOffset is zero when fully expanded and negative while collapsing, so its
        // absolute value over the total range gives 0 to 1; for example offset -180 with range 200
        // gives 0.9, which shows the title.
        float offsetPercentage = (float) Math.abs(verticalOffset) / canScrollDistance;
        logDebug("percentage is :" + offsetPercentage);
        updateTitleVisibility(offsetPercentage);
    }

    private void loadBookCover(Book book, ImageView cover) {
        // A cover is loaded only when the book has a relative cover path, which is appended to the
        // API host; otherwise the view keeps the image it already has.
        if (book.getBookCover() != null) {
            String coverURL = ApiUrls.HOST + book.getBookCover();
            logDebug(coverURL);
            RequestBuilder<Drawable> bookCoverRequest = Glide.with(this).load(coverURL);
            bookCoverRequest.placeholder(R.drawable.bg_default_book);
            bookCoverRequest.centerCrop();
            bookCoverRequest.into(cover);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_book_choose);
        ButterKnife.bind(this);
        // Registration lets changeBook receive BookChangeEvent posts; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        app_bar.addOnOffsetChangedListener(this);

        setupToolbar(toolbar, "", "");

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The indexes must be rebuilt before setupDropMenu hands cateBooksMap to the adapter and
        // before onResume checks bookMap.
        reloadCaches();

        bindBookInfo();

        Book book = BookData.currentBook;

        // A current book whose words are not yet stored is downloaded as soon as the page opens.
        if(book != null && ! book.getDownloaded()){
            downloadBook(BookData.currentBook);
        }



        setupDropMenu();

        setupRecycler();

        waveProgress.setShowProgress(true);
        waveProgress.setShowNumerical(true);
        waveProgress.startWave();
        // The share of done words as a percentage; for example 37 done of 120 words gives 30.83,
        // rounded to 31. Converting the count to a float first avoids integer division yielding
        // zero.
        float wordsPer = Float.valueOf(BookwordHelper.getWordsDone(BookData.currentBook).size())/BookData.currentBook.getWordAmount() * 100;
        logValue(wordsPer);
        wordsPer = Math.round(wordsPer);
        logValue(wordsPer);
        waveProgress.setProgress((int) wordsPer);
        //副标题和主标题是一样的
        mTitle.setText(BookData.currentBook.getBookName());
        fadeView(mTitle, 0, View.INVISIBLE);

    }

    private void setupDropMenu(){
        loadBookCates();
        // The drop-down header starts as the current book's category name.
        String[] headers = {BookData.currentBook.getBookCate().getCname()};

        dropMenuAdapter = new BookChooseDropMenuAdapter(bookCatesArr, bookCatesPreIdsArr, BookData.currentBook,
                cateBooksMap,this, headers, this
        );

        dropdown.setMenuAdapter(dropMenuAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared drop-down selection so the next visit does not start from the previous
        // choice.
        DropMenuState.getInstance().reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the default book, or none, is treated as having no cached books; the user can fetch
        // them or leave the page.
        if(bookMap.size() <= 1) {
            hasCachedBooks = false;
            // Loading starts the refresh by hand, showing the spinner and calling onRefresh; the
            // other button finishes the activity.
            ConfirmDialogHelper.show(this, "本地无词本数据", "本地没有缓存词本数据,请联网后参试加载", (e,d)->{
                if(NetworkUtil.isNetworkAvailable(this)){
                    refreshLayout.setRefreshing(true);
                    onRefresh();
                } else {
                    ConfirmDialogHelper.showMessage(this, "修复出错", "请检查网络", new CloseOnClickListener(this));
                }
            },"加载", (e,d)->finish(),"下次再说");
        } else {
            hasCachedBooks = true;
        }
    }

    public void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The swipe layout is taken from the recycler, so refreshLayout stays null until this
        // runs; onResume and the fetch callbacks rely on it.
        refreshLayout = recyclerView.getSwipeToRefresh();

        bookAdapter = new BookItemAdapter(this);
        recyclerView.setAdapterWithProgress(bookAdapter);
        bookAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // No action on item click
            }
        });
        recyclerView.setRefreshListener(this);
        // The first list holds the online books in the current book's category.
        bookList = getBooksByCate(getCateId(BookData.currentBook));

        bookAdapter.addAll(bookList);
    }

    public void bindBookInfo(){
        Book currentBook = BookData.currentBook;
        if(currentBook != null){
            book_name.setText(currentBook.getBookName());
            book_count.setText(BookData.currentBook.getWordAmount() + "");
            if (BookData.currentBook.getAuthor() != null) {
                // Authors equal to "admin" or "sample_author" are shown as a fixed team label; any
                // other author is shown as given.
                String author = BookData.currentBook.getAuthor() != null && !BookData.currentBook.getAuthor().equals("admin") && !BookData.currentBook.getAuthor().equals("sample_author") ? BookData.currentBook.getAuthor() + "" : "示例团队";
                book_author.setText("词本作者: " + author);
            }

            loadBookCover(currentBook, book_cover);
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down, so the activity is left only when the menu is
        // already closed.
        if (dropdown.isShowing()) {
            dropdown.close();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onFilterDone(int cateNum, String headerMenu, String menuItem) {
        String itemName = DropMenuState.getInstance().selectedName;
        // Only a pick in the two-level menu changes the list: the selected name is looked up as a
        // category and its online books replace the list. The menu is closed in every case.
        if(DropMenuState.getInstance().position == BookChooseDropMenuAdapter.MenuType.BOOK_CHOOSE_DOUBLE_MENU.position){
            dropdown.setPositionIndicatorText(DropMenuState.getInstance().position, DropMenuState.getInstance().selectedName);
            // A parent picked for having no categories has no books.
            BookCate cate = BookDao.getBookCate(itemName);
            bookList = cate == null ? new ArrayList<>() : getBooksByCate(cate.getCid());
            bookAdapter.clear();
            bookAdapter.addAll(bookList);
            bookAdapter.notifyDataSetChanged();
        }

        dropdown.close();
    }

    @Override
    public void onRefresh() {
        fetchBooks();
    }

    public void fetchBooks(){
        // The network state is kept in a field that downloadBook also checks.
        active = NetworkUtil.isNetworkAvailable(this);

        if(!active){
            showNoNetworkToast();
        } else {
            String url = ApiUrls.CATE_LIST_URL;
            logDebug(url);
            GetRequest request = EasyHttp.get(url);
            request.a(true);
            request.execute(new SimpleCallBack<String>(){

                @Override
                public void onError(ApiException e) {
                    logDebug("Response: " + e);
                    if(!hasCachedBooks){
                        //验证出错，且无缓存数据，应该退出页面
                        ConfirmDialogHelper.showMessage(BookChooseActivity.this, "修复出错", "修复出错,请稍后再试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    } else {
                        Toasty.error(BookChooseActivity.this, "出错,请稍后再试").show();
                        // The spinner is stopped only in the cached case, since the other path
                        // closes the page.
                        refreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The response is parsed as a JSON array and saved through BookHelper with the
                    // current book, then the indexes are rebuilt so bookMap and cateBooksMap
                    // reflect the new data.
                    JsonArray books = new JsonParser().parse(response).getAsJsonArray();
                    BookHelper.getCateBooks(BookChooseActivity.this, books, false, BookData.currentBook);
                    reloadCaches();
                    if(!hasCachedBooks){
                        //验证成功但无缓存数据，应该退出页面，并且成功提示
                        ConfirmDialogHelper.showMessage(BookChooseActivity.this, "修复成功", "修复成功,请再次进入此页面选择词本", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }

                    // The list shows its category again, from the books just saved.
                    bookList = bookList.isEmpty() ? bookList : getBooksByCate(getCateId(bookList.get(0)));
                    bookAdapter.clear();
                    bookAdapter.addAll(bookList);
                    bookAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Linear scan of BookData.books keeping online books whose category id equals cid, in list
     * order; returns an empty list when none match.
     */
    private ArrayList<Book> getBooksByCate(int cid){
        ArrayList<Book> result = new ArrayList<>();
        for(Book book : BookData.books){
            if(book.isBookIsOnline()) {
                if(getCateId(book) == cid){
                    result.add(book);
                }
            }
        }
        return result;
    }

    /**
     * POSTING runs the handler on the posting thread; events carrying a null book are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void changeBook(BookChangeEvent event){
        logDebug("changeBook 得到通知:"+event.book);

        Book item = event.book;
        if(item != null) {
            selectBook(item);
        }
    }

    /**
     * Stores the chosen id as the current learning book, makes it BookData's current book, marks
     * the data as loaded and closes the page; the timing log measures only these steps.
     */
    private void openBook(Book book){
        logDebug("得到消息 - 跳转");
        long startTime = System.currentTimeMillis();
        preferenceStore.put("current_learn_book_id", book.getBookid());
        BookData.currentBook = book;
        BookData.loaded = true;

        logDebug("得到消息 - 跳转,花费时间（毫秒）:" + (System.currentTimeMillis() - startTime));
        finish();
    }

    /**
     * A downloaded book is marked as learning and opened at once; otherwise, with a network, the
     * user confirms a download, and without one only a toast appears.
     */
    public void selectBook(Book book) {
        if(book != null && book.getDownloaded()){
            learnBook(book);

            openBook(book);
        } else if(NetworkUtil.isNetworkAvailable(this)) {
            ConfirmDialogHelper.showConfirm(this, "下载词本", "是否下载:" + book.getBookName(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    downloadBook(book);
                }
            });
        } else {
            showToast("请检查网络");
        }
    }

    private void downloadBook(Book book){
        final int bookId = book.getBookid();

        // The book id fills the {bookid} placeholder in the words URL template.
        String url = ApiUrls.BOOK_WORDS_URL.replace("{bookid}", book.getBookid()+"");

        logDebug(url);

        if(!active){
            showNoNetworkToast();
        } else {
            final ProgressDialog progressDialog = createProgressDialog("稍等片刻", "正在下载中...", true);
            progressDialog.show();
            GetRequest request = EasyHttp.get(url);
            request.a(true);
            request.execute(new SimpleCallBack<String>(){

                @Override
                public void onError(ApiException e) {
                    logDebug("Response: " + e);
                    Toasty.error(BookChooseActivity.this, "出错,请稍后再试").show();
                    progressDialog.dismiss();
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(String response) {

                    progressDialog.dismiss();
                    // The book is read from bookMap, so the id must be among the online books
                    // loaded by reloadCaches, or downloadedBook is null.
                    Book downloadedBook = bookMap.get(bookId);

                    DialogHelper.showMessage(BookChooseActivity.this, "稍等片刻", "下载完成,处理中:\n" + downloadedBook.getBookName(), 15, R.drawable.ic_warning_white_24dp);

                    // A second dialog tracks the import: its maximum is the book's word count and
                    // its progress is the number of words parsed so far.
                    ProgressDialog pd = createProgressDialog("稍等片刻", "导入中...", false);

                    pd.show();
                    pd.setMax(downloadedBook.getWordAmount());
                    JsonArray words = new JsonParser().parse(response).getAsJsonArray();
                    // Parsing, sorting and saving run in a Task; the callback opens the book on
                    // success, or shows an error dialog if call throws.
                    TaskRunner.run(BookChooseActivity.this, new Task<Book>() {
                        @Override
                        public Book call() throws Exception {
                            logDebug("处理词本数据：");
                            long startTime = System.currentTimeMillis();
                            // BookData.words is replaced rather than appended to, so it holds only
                            // this book's words.
                            BookData.words = new ArrayList<>();
                            Gson gson = new Gson();
                            for(JsonElement jsonElement: words){
                                Bookword bookword = gson.fromJson(jsonElement, Bookword.class);
                                // Each word's phonetic and sentence URLs are decoded with the
                                // shared tag, and the word is tied to the downloaded book's id.
                                bookword.setWordPhoneticUrl(TextDecoder.decode(bookword.getWordPhoneticUrl(), Constants.tag));
                                bookword.setWordSentenceUrl(TextDecoder.decode(bookword.getWordSentenceUrl(), Constants.tag));
                                bookword.setBookid(bookId);
                                BookData.words.add(bookword);
                                pd.setProgress(BookData.words.size());
                            }

                            // Sorting by wid happens before the save, so the words are stored in
                            // that order.
                            Collections.sort(BookData.words, (o1, o2) -> {
                                // ascending order
                                return o1.getWid() - o2.getWid();
                            });

                            liteOrm.save(BookData.words);


                            // The flag is set on the cached instance; learnBook then persists it
                            // through liteOrm.update when it equals an entry in BookData.books.
                            downloadedBook.setDownloaded(true);

                            learnBook(downloadedBook);

                            logDebug("完成处理数据,花费时间（毫秒）:" + (System.currentTimeMillis() - startTime));
                            return downloadedBook;
                        }
                    }, new TaskCallback<Book>() {

                        @Override
                        public void onSuccess(Context context, Book result) {
                            logDebug("所有步骤完成 - 跳转页面:");
                            pd.dismiss();
                            openBook(result);
                        }

                        @Override
                        public void onError(Context context, Exception e) {
                            pd.dismiss();
                            DialogHelper.showMessage(BookChooseActivity.this, "抱歉", "发生未知错误,无法切换词本", 15, R.drawable.ic_warning_white_24dp);
                        }
                    });

                }
            });
        }
    }

    /**
     * loadBooks refreshes BookData first. bookMap then receives each online book whose category id
     * matches a category in BookData.bookCates, and cateBooksMap receives, for each parent id, the
     * categories whose cid divided by ten equals it, possibly an empty list. Clearing first drops
     * books that are no longer present.
     */
    private void reloadCaches(){
        //刷新时重新读取book
        bookMap.clear();
        cateBooksMap.clear();
        loadBooks();
        for(BookCate cate: BookData.bookCates){
            int cateId = cate.getCid();
            for(Book book : BookData.books){
                if(book.isBookIsOnline()){
                    if(getCateId(book) == cateId){
                        bookMap.put(book.getBookid(), book);
                    }
                }
            }
        }

        for (int i = 0; i < bookCatesPreIdsArr.length; i++) {
            int preCateIdPre = bookCatesPreIdsArr[i];
            ArrayList<BookCate> cates = new ArrayList<>();
            for(BookCate cate: BookData.bookCates){
                // Integer division maps a category to its parent; for example cid 23 gives 2 and
                // cid 7 gives 0.
                if(cate.getCid()/10 == preCateIdPre){
                    cates.add(cate);
                }
            }
            cateBooksMap.put(preCateIdPre, cates);
        }

    }

    /**
     * BookHelper.resetBook runs first; each entry in BookData.books equal to the given book is
     * then flagged as learning, stamped with the current date and time, and updated in the
     * database, after which reloadBooks refreshes the in-memory data.
     */
    private void learnBook(Book book){
        BookHelper.resetBook();
        for(Book _book : BookData.books){
            if(book.equals(_book)){
                _book.setLearning(true);
                _book.setInTime(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
                liteOrm.update(_book);
            }
        }
        reloadBooks();
    }

}
