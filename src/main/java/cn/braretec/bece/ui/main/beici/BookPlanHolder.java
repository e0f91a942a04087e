/*
 * Shows the current book's plan row on the home list and routes its buttons to the picker, word
 * list, learn, review and statistics screens. setData draws the name, word count, cover and learn
 * and review badges from the shared BookData state filled by BeiciFragment. It then makes this
 * holder the click listener of all six views and may show a one-time guide. onClick checks
 * BookData again before each launch, so buttons act on whatever book and counts are current at
 * click time.
 */
package cn.braretec.bece.ui.main.beici;

import androidx.core.util.Pair;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.helper.BookwordHelper;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.helper.ConfirmDialogHelper;
import cn.braretec.bece.ui.book.choose.BookChooseActivity;
import cn.braretec.bece.ui.book.words.BookWordsActivity;
import cn.braretec.bece.ui.statistics.BookStatisticsActivity;
import cn.braretec.bece.ui.word.filter.WordFliterActivity;
import cn.braretec.bece.ui.word.review.WordReviewActivity;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

import q.rorbin.badgeview.QBadgeView;

public class BookPlanHolder extends x.how.ui.arecycler.adapter.BaseViewHolder<Book> implements View.OnClickListener {

    ImageView bookCoverView;
    TextView bookNameView;
    TextView wordCountView;
    Button learnButton;
    Button reviewButton;
    ImageButton getBooksButton;
    ImageButton progressButton;
    Activity activity;

    ArrayList<Bookword> wordsDone;

    public BookPlanHolder(ViewGroup parent) {
        super(parent, R.layout.layout_beici_book_plan);
        findViews();
        // The transition options below need an Activity, so the holder's context is cast; a
        // context that is not an Activity would throw ClassCastException here.
        activity = (Activity) getContext();
    }

    /**
     * Without a cover path the view keeps what it showed before; otherwise the path is appended to
     * ApiUrls.HOST and loaded with Glide into the cover view.
     */
    private void loadCover(Book book, ImageView cover) {
        if (book.getBookCover() != null) {
            String url = ApiUrls.HOST + book.getBookCover();
            RequestBuilder<Drawable> request = Glide.with(getContext()).load(url);
            request.placeholder(R.drawable.bg_default_book);
            request.centerCrop();
            request.into(cover);
        }
    }

    /**
     * planFilter tells WordFliterActivity which set to filter; this holder passes "学习" from the
     * learn button and "复习" from the review button.
     */
    private void startFilter(String planFilter){

        // A plain transition with no shared elements.
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
        Intent intent = new Intent(activity, WordFliterActivity.class).putExtra("planFilter", planFilter);
        activity.startActivity(intent,bundle);
    }

    /**
     * The picker button is passed as the shared element under its own transition name, so it
     * carries over into the new screen.
     */
    private void openBookChoose(){

        Pair<View, String> pair = Pair.create(getBooksButton, getBooksButton.getTransitionName());
        ArrayList<Pair<View, String>> transView = new ArrayList<>();
        transView.add(pair);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                ListUtils.toArray(transView));
        Intent intent = new Intent(activity, BookChooseActivity.class);
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Called from the constructor, so every view field is set before setData attaches listeners.
     */
    private void findViews() {
        bookNameView = findView(R.id.book_name);
        bookCoverView = findView(R.id.book_cover);
        wordCountView = findView(R.id.book_word_count);
        getBooksButton = findView(R.id.btn_get_books);
        progressButton = findView(R.id.book_progress_it);
        learnButton = findView(R.id.book_to_learn);
        reviewButton = findView(R.id.book_plan_toreview);
    }


    /**
     * The switch-book guide appears only while startCount is exactly 1, and the increment keeps it
     * from showing again on later binds.
     */
    private void showGuide(){
        if(BookData.startCount == 1){
            TapTargetView.showFor(activity,
                    TapTarget.forView(getBooksButton, "切换词本", "点此可切换在学词本")
                            .cancelable(false)
                            .tintTarget(true)
                            .transparentTarget(false)
                            // Specify a custom drawable to draw as the target
                            .icon(activity.getDrawable(R.drawable.ic_book_white_36dp))
                            // Set the target radius (in dp)
                            .targetRadius(60),
                    new TapTargetView.Listener() {
                        @Override
                        public void onTargetClick(TapTargetView view) {
                            super.onTargetClick(view);
                        }
                    });
            BookData.startCount++;
        }
    }

    @Override
    public void setData(Book book) {

        // Name, word count and badges read BookData.currentBook rather than the bound book; only
        // the cover uses the parameter.
        if (BookData.currentBook != null) {
            x.how.ui.d.a.a_2 bookname = new x.how.ui.d.a.a_2(BookData.currentBook.getBookName());
            bookname.a(BookData.currentBook.getBookName(), activity,
                    R.drawable.svg_ic_right_arrow_accent);
            bookNameView.setText(bookname.a());

            wordCountView.setText("词汇量:" + BookData.currentBook.getWordAmount());
            loadCover(book, bookCoverView);

            wordsDone = BookwordHelper.getWordsDone(BookData.currentBook);
            if (wordsDone.size() < BookData.currentBook.getWordAmount()) {
                Float rate = Float.valueOf(Float.valueOf(wordsDone.size()) / BookData.currentBook
                        .getWordAmount() * 100);
                String per = String.format("%.3f", rate) + "%";
            }

            // A new badge view is bound on each setData call; the numbers come from learnCount and
            // reviewCount as set by BeiciFragment's last refresh.
            new QBadgeView(getContext()).bindTarget(learnButton).setShowShadow(true).setBadgeGravity(Gravity.END|Gravity.TOP)
                    .setBadgeNumber(BookData.learnCount).setGravityOffset(5, true).setBadgePadding(15, true);
            new QBadgeView(getContext()).bindTarget(reviewButton).setShowShadow(true).setBadgeGravity(Gravity.END|Gravity.TOP)
                    .setBadgeNumber(BookData.reviewCount).setGravityOffset(5, true).setBadgePadding(15, true);
        }
        // Listeners are attached even without a book, so clicks still reach the null checks in
        // onClick.
        bookCoverView.setOnClickListener(this);
        bookNameView.setOnClickListener(this);
        progressButton.setOnClickListener(this);
        learnButton.setOnClickListener(this);
        reviewButton.setOnClickListener(this);
        getBooksButton.setOnClickListener(this);
        showGuide();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.btn_get_books:
                openBookChoose();
                break;
            case R.id.book_to_learn:
                // Learn checks in order: no book, book not downloaded (offer the picker), words
                // waiting, then a notice that none remain.
                if(BookData.currentBook == null){
                    Toasty.info(activity,
                            "当前没有词本，请选择词本学习", 2000).show();
                }else if(BookData.currentBook!=null && !BookData.currentBook.getDownloaded()){
                    // Downloaded status comes from the Book object itself; the dialog's listener
                    // opens the picker.
                    ConfirmDialogHelper.showConfirm(activity, "下载词本", "本地没有词本数据,是否下载:\n"
                            + BookData.currentBook.getBookName(), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            openBookChoose();
                        }
                    });
                }else if(BookData.wordsToLearn.size()>0){
                    startFilter("学习");
                }else{
                    Toasty.info(activity,
                            "当前没有需要学习的单词", 2000).show();
                }
                break;
            // Cover and name both open the word list; the pair list is empty, so no shared element
            // moves.
            case R.id.book_cover:
            case R.id.book_name:
                ActivityOptionsCompat options ;
                ArrayList<Pair<View, String>> transview = new ArrayList<>();
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ListUtils.toArray(transview));
                Intent intent = new Intent(activity, BookWordsActivity.class);
                ContextCompat.startActivity(activity,intent,options.toBundle());
                break;
            case R.id.book_plan_toreview:
                if(BookData.wordsToReview.size()>0){
                    // This preference, false by default, decides whether the filter screen comes
                    // first or review starts directly.
                    boolean filterFirst = App.preferences
                            .getBoolean("SETTINGS_KEY_REVIEW_FLITER_WORD", false);
                    if(filterFirst){
                        startFilter("复习");
                    }else{
                        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
                        Intent reviewIntent = new Intent(activity, WordReviewActivity.class);
                        activity.startActivity(reviewIntent, bundle);
                    }
                }else{
                    Toasty.info(activity,
                            "当前没有需要复习的单词", 2000).show();
                }
                break;
            case R.id.book_progress_it:
                // A missing book returns early, before any transition options are built.
                if(BookData.currentBook==null) {
                    Toasty.info(activity,
                            "当前没有词本，请选择词本学习", 2000).show();
                    return;
                }
                Pair<View, String> pair = Pair.create(progressButton, progressButton.getTransitionName());
                ArrayList<Pair<View, String>> transView = new ArrayList<>();
                transView.add(pair);
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        ListUtils.toArray(transView));
                // The current book travels as the currentBook extra, so Book must be Parcelable or
                // Serializable for this putExtra call to compile.
                activity.startActivity(new Intent(activity, BookStatisticsActivity.class)
                        .putExtra("currentBook", BookData.currentBook),options.toBundle());
                break;
        }

    }
}
