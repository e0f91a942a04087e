/*
 * Opens the dictionary screen for a word against the local test server. Online, the memos,
 * collocations and sentences come back as three groups in the adapter and the first two are also
 * stored, so a later offline open shows them from storage. The row holders are rebound to check
 * likes and when the collocation quiz button shows, and a word the server lacks leads to the
 * translation page, after a dialog or directly when auto-redirect is set. open sets
 * BookData.currentWord before building the activity, which reads it on start.
 */
package cn.braretec.bece.ui.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordCollocationDao;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.ui.dict.data.CollocationData;
import cn.braretec.bece.ui.dict.data.MemoData;
import cn.braretec.bece.ui.dict.holder.CollocationViewHolder;
import cn.braretec.bece.ui.dict.holder.MemoViewHolder;
import cn.braretec.bece.ui.sentence.BookwordSentenceHolder;
import cn.braretec.bece.ui.trans.TransActivity;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordDictTest {
    /**
     * The Robolectric application, used for building words and reaching system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        TestState.startServer();
    }

    private WordDictActivity open(String word) {
        BookData.currentWord = TestState.defaultWord(context, word);
        return Robolectric.buildActivity(WordDictActivity.class).setup().get();
    }

    @Test
    public void onlineTheWordsMemosCollocationsAndSentencesAreShownAndKept() throws Exception {
        WordDictActivity activity = open("father");
        // The groups arrive asynchronously; a size of three means all three have loaded.
        TestState.await(() -> activity.adapter.getAllData().size() == 3);

        List<Object> groups = activity.adapter.getAllData();
        assertEquals(2, ((MemoData) groups.get(0)).getMemos().size());
        assertEquals(5, ((CollocationData) groups.get(1)).getCollocations().size());
        assertEquals(12, ((BookwordSentenceHolder) groups.get(2)).getSentences().size());
        // The word's id is used to check the memos and collocations were saved locally, and one
        // open adds exactly degreeDictionary to the learn degree.
        int wid = BookData.currentWord.getWid();
        assertEquals(2, BookwordMemoDao.getMemos(wid).size());
        assertEquals(5, BookwordCollocationDao.getBookwordCollocations(wid).size());
        assertEquals(Constants.degreeDictionary, BookwordRecordDao.getRecord(BookData.currentWord).getLearnDegree());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledRowShowsItsOwnLikeAndQuiz() throws Exception {
        WordDictActivity activity = open("father");
        TestState.await(() -> activity.adapter.getAllData().size() == 3);
        ViewGroup parent = activity.recyclerView.getRecyclerView();
        MemoData memos = (MemoData) activity.adapter.getAllData().get(0);
        memos.getMemos().get(0).setLike(true);
        // The like is saved before the row is built so the stored value is what binding must keep.
        App.liteOrm.save(memos.getMemos().get(0));
        MemoViewHolder memoRow = new MemoViewHolder(parent);
        memoRow.setData(memos);
        RecyclerView list = (RecyclerView) ((ViewGroup) memoRow.itemView.findViewById(R.id.container)).getChildAt(0);
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // One inner holder is bound to row 0 and then to row 1, as a reused view would be; the
        // first memo's stored like must still be true afterwards.
        RecyclerView.ViewHolder recycled = inner.onCreateViewHolder(list, inner.getItemViewType(0));
        inner.onBindViewHolder(recycled, 0);
        inner.onBindViewHolder(recycled, 1);
        assertTrue(((cn.braretec.bece.db.model.BookwordMemo) BookwordMemoDao.getMemos(BookData.currentWord.getWid()).get(0)).isLike());

        CollocationData all = (CollocationData) activity.adapter.getAllData().get(1);
        CollocationData few = new CollocationData();
        // With three collocations the quiz button is hidden and with all five it is shown, on the
        // same holder.
        few.setCollocations(all.getCollocations().subList(0, 3));
        CollocationViewHolder collocationRow = new CollocationViewHolder(parent);
        collocationRow.setData(few);
        assertEquals(View.GONE, collocationRow.itemView.findViewById(R.id.practice_coll).getVisibility());
        collocationRow.setData(all);
        assertEquals(View.VISIBLE, collocationRow.itemView.findViewById(R.id.practice_coll).getVisibility());
    }

    @Test
    public void offlineTheKeptMemosAndCollocationsAreShown() throws Exception {
        WordDictActivity online = open("father");
        TestState.await(() -> online.adapter.getAllData().size() == 3);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // With no active network the screen treats itself as offline; the next activity opens the
        // same word from storage.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        WordDictActivity offline = Robolectric.buildActivity(WordDictActivity.class).setup().get();

        List<Object> groups = offline.adapter.getAllData();
        // Only the stored groups, memos and collocations, are shown, with no sentences, and no
        // refresh is left spinning.
        assertEquals(2, groups.size());
        assertEquals("father figure", ((CollocationData) groups.get(1)).getCollocations().get(0).getWordCollocation());
        assertTrue(!offline.swipeRefresh.isRefreshing());
    }

    @Test
    public void aWordTheServerLacksLeadsToTheTranslationPage() throws Exception {
        // The server has no entry for "son", so a dialog asks first and nothing is started until
        // it is accepted.
        WordDictActivity asked = open("son");
        TestState.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(asked).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(TransActivity.class.getName(), shadowOf(asked).getNextStartedActivity().getComponent().getClassName());

        // With auto-redirect on, the same word goes straight to the translation page; peek leaves
        // the intent queued so the following get still returns it.
        App.preferences.edit().putBoolean("SETTINGS_KEY_LEARN_DICT_AUTO_REDIRECT", true).commit();
        WordDictActivity redirected = Robolectric.buildActivity(WordDictActivity.class).setup().get();
        TestState.await(() -> shadowOf(redirected).peekNextStartedActivity() != null);
        assertEquals(TransActivity.class.getName(), shadowOf(redirected).getNextStartedActivity().getComponent().getClassName());
    }
}
