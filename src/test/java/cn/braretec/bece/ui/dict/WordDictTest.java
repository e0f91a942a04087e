package cn.braretec.bece.ui.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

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
import cn.braretec.bece.ui.sentence.BookwordSentenceHolder;
import cn.braretec.bece.ui.trans.TransActivity;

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
        TestState.await(() -> activity.adapter.getAllData().size() == 3);

        List<Object> groups = activity.adapter.getAllData();
        assertEquals(2, ((MemoData) groups.get(0)).getMemos().size());
        assertEquals(5, ((CollocationData) groups.get(1)).getCollocations().size());
        assertEquals(12, ((BookwordSentenceHolder) groups.get(2)).getSentences().size());
        int wid = BookData.currentWord.getWid();
        assertEquals(2, BookwordMemoDao.getMemos(wid).size());
        assertEquals(5, BookwordCollocationDao.getBookwordCollocations(wid).size());
        assertEquals(Constants.modeSingle, BookwordRecordDao.getRecord(BookData.currentWord).getLearnDegree());
    }

    @Test
    public void offlineTheKeptMemosAndCollocationsAreShown() throws Exception {
        WordDictActivity online = open("father");
        TestState.await(() -> online.adapter.getAllData().size() == 3);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        WordDictActivity offline = Robolectric.buildActivity(WordDictActivity.class).setup().get();

        List<Object> groups = offline.adapter.getAllData();
        assertEquals(2, groups.size());
        assertEquals("father figure", ((CollocationData) groups.get(1)).getCollocations().get(0).getWordCollocation());
        assertTrue(!offline.swipeRefresh.isRefreshing());
    }

    @Test
    public void aWordTheServerLacksLeadsToTheTranslationPage() throws Exception {
        WordDictActivity asked = open("son");
        TestState.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNull(shadowOf(asked).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(TransActivity.class.getName(), shadowOf(asked).getNextStartedActivity().getComponent().getClassName());

        App.preferences.edit().putBoolean("SETTINGS_KEY_LEARN_DICT_AUTO_REDIRECT", true).commit();
        WordDictActivity redirected = Robolectric.buildActivity(WordDictActivity.class).setup().get();
        TestState.await(() -> shadowOf(redirected).peekNextStartedActivity() != null);
        assertEquals(TransActivity.class.getName(), shadowOf(redirected).getNextStartedActivity().getComponent().getClassName());
    }
}
