/*
 * Checks that the translation screen loads the chosen web dictionary's page for the current word.
 * It tries the default dictionary with a plain word, then 必应 after the preference changes. Opening
 * the screen also sets the word's learn degree to the translation level.
 */
package cn.braretec.bece.ui.trans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransTest {

    @Before
    public void setUp() {
        TestState.reset();
    }

    @Test
    public void theChosenDictionarysPageForTheWordIsLoaded() {
        BookData.currentWord = TestState.defaultWord(RuntimeEnvironment.getApplication(), "father");
        TransActivity activity = Robolectric.buildActivity(TransActivity.class).setup().get();
        assertEquals("https://dict.youdao.com/w/father", shadowOf(activity.webview).getLastLoadedUrl());
        assertEquals(Constants.degreeTranslation, BookwordRecordDao.getRecord(BookData.currentWord).getLearnDegree());

        // commit writes the preference at once, so it already holds when the next activity is
        // built.
        App.preferences.edit().putString("SETTINGS_KEY_LEARN_DICT_WORD", "必应").commit();
        Bookword phrase = new Bookword();
        phrase.setWord("look after");
        BookData.currentWord = phrase;
        TransActivity bing = Robolectric.buildActivity(TransActivity.class).setup().get();
        // The space in the phrase is encoded as '+', so look after becomes look+after in the
        // query.
        assertEquals("https://cn.bing.com/dict/search?q=look+after", shadowOf(bing.webview).getLastLoadedUrl());
    }
}
