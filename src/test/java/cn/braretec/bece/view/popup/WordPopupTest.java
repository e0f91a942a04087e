/*
 * Checks the word popup card shown over a plain host activity. It covers the word and definition,
 * an example sentence with the word in bold, the like box, the buttons that start other screens,
 * and the audio button. It also checks the simpler phrase popup. setUp resets state, starts the
 * test server and fetches the word father; each test shows it through PopupHelper and reads back
 * the latest popup window's content view.
 */
package cn.braretec.bece.view.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.clozetest.WordClozeTestSingleActivity;
import cn.braretec.bece.ui.dict.WordDictActivity;
import cn.braretec.bece.ui.sentence.SentenceClozeTestActivity;
import cn.braretec.bece.ui.sentence.WordSentenceActivity;
import cn.braretec.bece.ui.trans.TransActivity;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WordPopupTest {
    private BeceActivity host;
    private View anchor;
    private Bookword word;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        TestState.startServer();
        host = Robolectric.buildActivity(BeceActivity.class).setup().get();
        anchor = new FrameLayout(host);
        // A bare FrameLayout set as the content serves as the popup's anchor.
        host.setContentView(anchor);
        word = TestState.defaultWord(host, "father");
    }

    private View show(Bookword bookword) {
        // Every call here passes true then false for the two flags; with these, the more-info
        // layout is gone for a plain word.
        PopupHelper.showWordPopup(host, anchor, bookword, true, false);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Clicks one button on the card and returns the class name of the screen it started;
     * getNextStartedActivity consumes that intent.
     */
    private String started(View card, int button) {
        card.findViewById(button).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void theWordCardShowsTheWordAndOpensItsScreens() {
        View card = show(word);
        assertEquals("father", ((TextView) card.findViewById(R.id.word)).getText().toString());
        assertEquals("n. 父亲", ((TextView) card.findViewById(R.id.word_def)).getText().toString());
        Spanned sentence = (Spanned) ((TextView) card.findViewById(R.id.word_sen)).getText();
        // Takes the first bold span; its range must cover exactly the word inside the sentence.
        StyleSpan bold = sentence.getSpans(0, sentence.length(), StyleSpan.class)[0];
        assertEquals("father", sentence.subSequence(sentence.getSpanStart(bold), sentence.getSpanEnd(bold)).toString());
        // Showing the popup sets the word's learn degree to the popup level.
        assertEquals(Constants.degreeWordPopup, BookwordRecordDao.getRecord(word).getLearnDegree());
        assertEquals(View.GONE, card.findViewById(R.id.more_layout).getVisibility());

        ((CheckBox) card.findViewById(R.id.action_word_like)).setChecked(true);
        Book book = new Book();
        book.setBookid(41000001);
        assertEquals("father", BookwordGetDao.bookwordsLiked(book).get(0).getWord());

        card.findViewById(R.id.cloze_test_it).performClick();
        Intent cloze = shadowOf(host).getNextStartedActivity();
        assertEquals(WordClozeTestSingleActivity.class.getName(), cloze.getComponent().getClassName());
        assertEquals(word, cloze.getSerializableExtra("bookword"));
        // The card is shown afresh before each further button is pressed.
        card = show(word);
        card.findViewById(R.id.bt_sentence_clozetest).performClick();
        Intent sentenceCloze = shadowOf(host).getNextStartedActivity();
        assertEquals(SentenceClozeTestActivity.class.getName(), sentenceCloze.getComponent().getClassName());
        assertEquals(word.getWordSentence(), sentenceCloze.getStringExtra("sentence"));
        card = show(word);
        assertEquals(TransActivity.class.getName(), started(card, R.id.bt_trans_it));
        assertEquals(WordSentenceActivity.class.getName(), started(card, R.id.btn_more_sentences));
        // The translation and more-sentences buttons leave this same word object as the current
        // word.
        assertSame(word, BookData.currentWord);

        // With the extended flag set, the more-info button opens the dictionary screen; clearing
        // currentWord first proves that this click sets it again.
        word.setExt(true);
        card = show(word);
        BookData.currentWord = null;
        assertEquals(WordDictActivity.class.getName(), started(card, R.id.more_info));
        assertSame(word, BookData.currentWord);
    }

    @Test
    public void thePlayButtonsPlayTheWordsAudioFromTheServer() {
        MaterialPlayPauseButton play = show(word).findViewById(R.id.word_phonetic_player);
        // Clicking starts the audio: the button shows Pause while playing and returns to Play once
        // two seconds of looper time let playback end.
        play.performClick();
        assertEquals(MaterialPlayPauseButton.State.Pause, play.getState());
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(2));
        assertEquals(MaterialPlayPauseButton.State.Play, play.getState());

        // Two clicks in a row, start then stop, leave the button at Play.
        play.performClick();
        play.performClick();
        assertEquals(MaterialPlayPauseButton.State.Play, play.getState());
    }

    @Test
    public void theSimplePopupShowsAPhraseAndItsMeaning() {
        // The simple popup takes only the phrase and its meaning as strings; the meaning is
        // checked by substring.
        PopupHelper.showSimpleWordPopup(host, anchor, "father figure", "父亲般的人物");
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("father figure", ((TextView) card.findViewById(R.id.word_en)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.word_zh_def)).getText().toString().contains("父亲"));
    }
}
