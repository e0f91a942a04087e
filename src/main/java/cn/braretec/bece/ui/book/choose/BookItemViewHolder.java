/*
 * Binds one book row: the level name, a one-segment ring sized from the book's level, the title,
 * the word count, a cover loaded with Glide from the host plus the cover path, and a downloaded
 * badge. The change button posts a BookChangeEvent carrying the bound book on the default
 * EventBus, so the switch itself is done by its subscribers. Views are looked up once in the
 * constructor and reused for each book bound to the recycled row.
 */
package cn.braretec.bece.ui.book.choose;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.event.BookChangeEvent;

import com.bgcard60758.be06x10.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import x.how.ui.LabelTag;
import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.ringprogress.OnSelectRingListener;
import x.how.ui.ringprogress.Ring;
import x.how.ui.ringprogress.RingProgress;

public class BookItemViewHolder extends BaseViewHolder<Book> {

    ImageView coverImage;
    TextView titleView;
    TextView wordCountView;
    Button changeButton;
    LabelTag downloadedLabel;
    String[] levelNames;
    TextView levelText;
    RingProgress levelRing;

    public BookItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_book_item);
        coverImage = findView(R.id.book_cover);
        titleView = findView(R.id.book_name_title);
        wordCountView = findView(R.id.book_word_num);
        changeButton = findView(R.id.change_btn);
        downloadedLabel = findView(R.id.label_downloaded);
        // Level names are indexed by level minus one, so the array's first entry names level 1.
        levelNames = getContext().getResources().getStringArray(R.array.book_levels);
        levelText = findView(R.id.tv_level);
        levelRing = findView(R.id.ring_progress_level);


    }

    private void loadCover(final Book data, ImageView imageView) {
        // A book with no cover path shows the default cover, not the one a recycled view showed.
        if (data.getBookCover() == null) {
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.drawable.bg_default_book);
            return;
        }
        // The cover path is appended directly to ApiUrls.HOST with no separator added.
        String imgUri = ApiUrls.HOST + data.getBookCover();
        RequestBuilder<Drawable> rb = Glide.with(getContext()).load(imgUri);
        // The default cover shows while the image loads.
        rb.placeholder(R.drawable.bg_default_book);
        rb.centerCrop();
        rb.into(imageView);
    }

    public void bindLevel(Book book) {
        int level = book.getLevel();
        // Levels are 1-based; level 0, or a level above the array length, throws
        // ArrayIndexOutOfBoundsException.
        String levelName = levelNames[level - 1];
        levelText.setText(levelName);
        // Sets a full 360-degree sweep, so the ring's track is a whole circle.
        levelRing.setSweepAngle(360);
        int bgColor = Color.argb(100, 224, 224, 224);
        levelRing.setBackgroundRing(true, bgColor);
        int sColor = Color.argb(100, 44, 94, 94);
        levelRing.setShadowRing(true, sColor);
        levelRing.setCorner(true);
        levelRing.setOnSelectRing(new OnSelectRingListener() {
            @Override
            public void onSelectRing(Ring ringPart) {
            }
        });
        int startColor = getContext().getResources().getColor(R.color.colorPrimaryDark);
        int endColor = getContext().getResources().getColor(R.color.colorPrimary);
        // The segment value is the level times 20: level 3 gives 60, and level 5 gives 100.
        Ring ringPart = new Ring(level * 20, book.getBookName(), levelName, startColor, endColor);
        List<Ring> parts = new ArrayList<>();
        parts.add(ringPart);
        levelRing.setData(parts, 1000);

    }

    @Override
    public void setData(final Book data) {
        bindLevel(data);
        titleView.setText(data.getBookName());
        wordCountView.setText("词汇量:" + data.getWordAmount());
        loadCover(data, coverImage);
        // The listener captures this bind's book, and rebinding the row replaces it with one that
        // posts the new book.
        changeButton.setOnClickListener(view -> {
            log("切换书 - changeBook：");
            // 切换书的Event
            EventBus.getDefault().post(new BookChangeEvent(data));
        });
        // Badge visibility changes only when the flag is set; with a null flag, the badge keeps
        // the state the recycled row last had.
        if (data != null && data.getDownloaded() != null) {
            downloadedLabel.setVisibility(data.getDownloaded() ? View.VISIBLE : View.GONE);
        }
    }
}
