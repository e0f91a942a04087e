/*
 * Checks the review screen for a two-word book with the review-filter setting on. It covers the
 * page indicator, the colour tip, each card's colour by its sorting, and the translation and
 * nine-word screens the review screen opens.
 */
package cn.braretec.bece.ui.word.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.ui.practice.nines.NineWordsActivity;
import cn.braretec.bece.ui.trans.TransActivity;
import cn.braretec.bece.view.review.choicequestion.DragLayout;

import com.bgcard60758.be06x10.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordReviewTest {

    @Test
    public void eachWordHasACardColouredByItsSortingAndOpensItsPages() {
        TestState.reset();
        BookData.currentBook = TestState.book(7, 2);
        BookData.wordsToReview.addAll(BookwordGetDao.bookwords(BookData.currentBook));
        // The first word gets filter status 0 and the second 1; below, status 0 is expected as
        // deep gray and 1 as the primary colour.
        for (int i = 0; i < 2; i++) {
            RecordBookword record = BookwordRecordDao.getRecord(BookData.wordsToReview.get(i));
            record.setFilterStatus(i);
            BookwordRecordDao.saveRecord(record);
        }
        // With this setting on, the colour tip is expected to be visible and the cards coloured by
        // sorting.
        App.preferences.edit().putBoolean("SETTINGS_KEY_REVIEW_FLITER_WORD", true).commit();
        WordReviewActivity activity = Robolectric.buildActivity(WordReviewActivity.class).setup().get();

        WordReviewFragment fragment = (WordReviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.word_review_fragment);
        // The indicator reads current position over count, 1 / 2 for the first of two cards.
        assertEquals("1 / 2", fragment.indicatorTv.getText().toString());
        assertEquals(View.VISIBLE, fragment.tip_wordcard_color.getVisibility());
        View first = fragment.viewPager.getChildAt(0);
        assertEquals("word1", ((TextView) first.findViewById(R.id.word)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.deep_gray),
                ((CardView) first.findViewById(R.id.aspect_card)).getCardBackgroundColor().getDefaultColor());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary),
                ((CardView) fragment.viewPager.getChildAt(1).findViewById(R.id.aspect_card)).getCardBackgroundColor().getDefaultColor());

        // The first child fragment is taken to be the first card's.
        WordReviewCardFragment card = (WordReviewCardFragment) fragment.getChildFragmentManager().getFragments().get(0);
        card.openTranslation();
        assertEquals(TransActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the translation also makes that card's word the current word.
        assertEquals("word1", BookData.currentWord.getWord());

        activity.fab.performClick();
        Intent nine = shadowOf(activity).getNextStartedActivity();
        assertEquals(NineWordsActivity.class.getName(), nine.getComponent().getClassName());
        // The nine-word exercise is expected to get NineType 2; 0 is only the default used when
        // the extra is missing.
        assertEquals(2, nine.getIntExtra("NineType", 0));
    }
}
