/*
 * Hosts the word list of the current book: it inflates the layout, binds the toolbar through the
 * generated binding, and titles the toolbar with BookData.currentBook's name. A current book must
 * therefore be set before the activity starts.
 */
package cn.braretec.bece.ui.book.words;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;

public class BookWordsActivity extends BeceActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition(); //Transition
        setContentView(R.layout.activity_book_words);
        ButterKnife.bind(this);
        setupToolbar(toolbar, BookData.currentBook.getBookName(), "");
    }
}
