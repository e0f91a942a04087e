/*
 * Drives the sorting screen, where a book's words are a stack of cards swiped left or right, for
 * either a learning or a review plan. Each test seeds a three-word book, fills the matching
 * BookData list, opens the activity with the plan in its intent, and lays the list out by hand so
 * view holders exist. Swipes go straight to the touch helper's callback. The test then checks the
 * saved records, the filter history, the dialogs shown and the screen started next.
 */
package cn.braretec.bece.ui.word.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.bean.WordCard;
import cn.braretec.bece.db.dao.BookwordFilterRecordDao;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.ui.clozetest.WordClozeTestActivity;
import cn.braretec.bece.ui.word.review.WordReviewActivity;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordFilterTest {
    /**
     * Set only by open, so each test calls open before using it.
     */
    private WordFliterActivity activity;
    private ArrayList<Bookword> words;

    @Before
    public void setUp() {
        TestState.reset();
        // Three words make three cards; the counts of 2 and 3 checked below rest on this.
        BookData.currentBook = TestState.book(7, 3);
        words = BookwordGetDao.bookwords(BookData.currentBook);
    }

    /**
     * The plan string picks the list: 学习 fills wordsToLearn, and any other string fills
     * wordsToReview.
     */
    private void open(String plan) {
        (plan.equals("学习") ? BookData.wordsToLearn : BookData.wordsToReview).addAll(words);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordFliterActivity.class).putExtra("planFilter", plan);
        activity = Robolectric.buildActivity(WordFliterActivity.class, intent).setup().get();
        layout();
    }

    private void layout() {
        // The list is measured and laid out at a fixed 1080 by 1500 size so the adapter binds view
        // holders that findViewHolderForAdapterPosition can return.
        activity.fliter_rv.measure(0, 0);
        activity.fliter_rv.layout(0, 0, 1080, 1500);
    }

    /** Swipes the top card as the touch helper does. */
    private void swipe(int direction) throws Exception {
        // Takes the touch helper as the list's first item decoration. Its callback sits in a
        // private field, so it is read by reflection, and onSwiped is called with the top holder
        // instead of a real gesture.
        ItemTouchHelper helper = (ItemTouchHelper) activity.fliter_rv.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // The top card is the last adapter position, the same index top() reads.
        RecyclerView.ViewHolder top = activity.fliter_rv.findViewHolderForAdapterPosition(activity.wordCards.size() - 1);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(top, direction);
        // Laying out again after each swipe binds holders for the cards that remain.
        layout();
    }

    private WordCard top() {
        return activity.wordCards.get(activity.wordCards.size() - 1);
    }

    private RecordBookword record(Bookword word) {
        return BookwordRecordDao.getRecord(word);
    }

    private String alert() {
        // Idles the looper so the dialog is shown before its message is read.
        ShadowLooper.shadowMainLooper().idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void swipingEveryWordSavesItsRecordAndHistoryAndGoesOnToTheCloze() throws Exception {
        open("学习");
        Bookword left = top().getBookword();
        // The left-swiped word is expected to end with filter status 0 and the right-swiped one
        // with 1.
        swipe(ItemTouchHelper.LEFT);
        Bookword right = top().getBookword();
        swipe(ItemTouchHelper.RIGHT);
        // With one card still unsorted, pressing next is refused with a prompt that words still
        // need sorting.
        activity.fab_next_act.performClick();
        assertEquals("还有单词需要进行归类", alert());
        Bookword last = top().getBookword();
        swipe(ItemTouchHelper.RIGHT);

        assertEquals(0, record(left).getFilterStatus());
        assertEquals(1, record(right).getFilterStatus());
        assertTrue(record(left).getLearnDateFirst().length() > 0);
        assertEquals(1, BookwordFilterRecordDao.allWordFliterHistoryByWord(BookData.currentBook, left).size());

        // Advances the looper two seconds so delayed work after the last swipe finishes before
        // next is pressed.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        activity.fab_next_act.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordClozeTestActivity.class.getName(), next.getComponent().getClassName());
        // The cloze screen gets the words reordered: the two right-swiped words come first and the
        // left-swiped word is last, at index 2.
        assertTrue(BookData.wordsToLearn.subList(0, 2).containsAll(java.util.Arrays.asList(right, last)));
        assertEquals(left, BookData.wordsToLearn.get(2));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCardViewBoundAgainShowsItsOwnCardsSorting() {
        open("学习");
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = (RecyclerView.Adapter<RecyclerView.ViewHolder>) activity.fliter_rv.getAdapter();
        RecyclerView.ViewHolder holder = activity.fliter_rv.findViewHolderForAdapterPosition(0);
        activity.wordCards.get(0).setFilterStatus(0);
        // Rebinding the same holder after each status change shows that the background follows the
        // card's own status: set for 0, cleared for -1.
        cards.onBindViewHolder(holder, 0);
        assertNotNull(holder.itemView.findViewById(R.id.word_fliter_if_know).getBackground());
        activity.wordCards.get(0).setFilterStatus(-1);
        cards.onBindViewHolder(holder, 0);
        assertNull(holder.itemView.findViewById(R.id.word_fliter_if_know).getBackground());
    }

    @Test
    public void aTooEasyWordIsDoneAndCanBeBroughtBack() throws Exception {
        open("学习");
        Bookword word = top().getBookword();
        RecyclerView.ViewHolder holder = activity.fliter_rv.findViewHolderForAdapterPosition(activity.wordCards.size() - 1);
        // Marking the top card too easy removes it after two seconds, leaving 2 cards, and stores
        // 2 as both its word status and its filter status.
        holder.itemView.findViewById(R.id.too_easy).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals(2, activity.wordCards.size());
        assertEquals(2, record(word).getWordStatus());
        assertEquals(2, record(word).getFilterStatus());
        assertTrue(activity.tooEasyWords.contains(word));

        activity.fab_too_easy.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Picks the only too-easy word in the dialog and confirms; the card comes back on top with
        // filter status -1, and the word status returns to 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(3, activity.wordCards.size());
        assertEquals(-1, top().getFilterStatus());
        assertEquals(-1, record(word).getFilterStatus());
        assertEquals(0, record(word).getWordStatus());
    }

    @Test
    public void reviewGoesOnToTheCardsOrSaysAllAreTooEasy() throws Exception {
        open("复习");
        // In review, all three cards are swiped, so next opens the review screen with all three
        // words still in wordsToReview.
        swipe(ItemTouchHelper.LEFT);
        swipe(ItemTouchHelper.RIGHT);
        swipe(ItemTouchHelper.RIGHT);
        activity.fab_next_act.performClick();
        assertEquals(WordReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, BookData.wordsToReview.size());

        // Once every word is marked too easy, next shows the all-too-easy message instead of
        // starting a screen.
        activity.tooEasyWords.addAll(words);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        activity.fab_next_act.performClick();
        assertEquals("所有词已被标识为太简单,无需进行下一步学习", alert());
    }

    @Test
    public void aWordPickedInTheSpinnerComesToTheTop() {
        open("学习");
        String bottom = activity.wordCards.get(0).getBookword().getWord();
        activity.searchSpinner.setSelection(activity.spinnerItems.indexOf(bottom));
        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        // Runs looper tasks one at a time, up to 200, so a selection that keeps posting work fails
        // the assertion rather than hanging the test.
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue("the pick settles", looper.isIdle());
        // The word picked from the bottom card moves to the top of the stack and to the first
        // spinner entry.
        assertEquals(bottom, top().getBookword().getWord());
        assertEquals(bottom, activity.spinnerItems.get(0));
    }
}
