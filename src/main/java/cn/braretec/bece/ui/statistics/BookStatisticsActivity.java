/*
 * Shows statistics for the book passed in the intent under currentBook: its total word count, the
 * learn and review counts held in BookData, the number of words done, and a chart built from
 * BookwordGetDao data covering chartDays days.
 */
package cn.braretec.bece.ui.statistics;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.helper.BookwordHelper;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.HashMap;

public class BookStatisticsActivity extends BeceActivity {
    int chartDays = 10;
    TextView tv_word_count;
    TextView tv_to_learn_count;
    TextView tv_to_review_count;
    TextView tv_has_done_count;
    Toolbar toolbar;
    CardView book_learn_chart_card;
    Book book;
    BookLearnChart learnChart;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupEnterTransition();
        setContentView(R.layout.activity_word_statistics);

        // The book is read before setupToolbar, which takes the book's name as the title.
        book = (Book) getIntent().getSerializableExtra("currentBook");
        ButterKnife.bind(this);
        setupToolbar(toolbar, book.getBookName(), "统计");

        // Each count is turned into text by string concatenation, because setText given a bare int
        // treats it as a string resource id.
        tv_word_count.setText(book.getWordAmount() + "");
        tv_to_learn_count.setText(BookData.learnCount + "");
        tv_to_review_count.setText(BookData.reviewCount + "");
        int wordsDoneCount = BookwordHelper.getWordsDone(book).size();
        tv_has_done_count.setText(wordsDoneCount +"");
        // Key 1 holds the chart labels and key 2 the values, which BookLearnChart copies in the
        // same order.
        HashMap<Integer,ArrayList> bookwordsDone = BookwordGetDao.bookWordsDone4Chart(book, chartDays);
        learnChart = new BookLearnChart(book_learn_chart_card,this, bookwordsDone.get(1),bookwordsDone.get(2));
        learnChart.init();
    }
}
