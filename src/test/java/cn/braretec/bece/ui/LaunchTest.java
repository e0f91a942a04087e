/*
 * Drives the app launch through Launcher against the local API server. It checks what first and
 * later starts leave in BookData and in the preference store, and how the privacy-notice and
 * permission dialogs react to each button. setUp resets shared statics and starts the server
 * before each test. Dialog titles are read through the appcompat alert title view.
 */
package cn.braretec.bece.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Launcher;
import cn.braretec.bece.TestState;
import cn.braretec.bece.ui.setting.AboutActivity;

import com.bgcard60758.be06x10.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        TestState.startServer();
    }

    /**
     * This only works for dialogs built on the appcompat alert layout, which has this title view.
     */
    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void theFirstStartLoadsTheCatalogueAndTodaysWordsAndAsksAboutPrivacy() {
        // On a first start book_init is unset, so the catalogue is loaded from the server. That
        // gives three books, with the default one current, its 101 words, and a page of 10 words
        // to learn that are also in todayWords.
        MainActivity main = Launcher.mainScreen();
        assertEquals(41000001, BookData.currentBook.getBookid());
        assertEquals(3, BookData.books.size());
        // book_init is cleared once the catalogue is in, and start_count goes from 0 to 1.
        assertEquals(false, App.preferenceStore.get("book_init", true));
        assertEquals(1, App.preferenceStore.get("start_count", 0));
        assertEquals(101, BookData.words.size());
        assertEquals(10, BookData.wordsToLearn.size());
        assertTrue(BookData.todayWords.containsAll(BookData.wordsToLearn));

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("隐私政策提醒", title(notice));
        // The positive button accepts the notice: tip_privacy becomes false and the main screen
        // stays open. The idle runs the work the click posts.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(false, App.preferenceStore.get("tip_privacy", true));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aLaterStartCountsTheLaunchAndDoesNotAskAgain() {
        // The notice is already accepted and there were four earlier starts, so this launch is the
        // fifth.
        App.preferenceStore.put("tip_privacy", false);
        App.preferenceStore.put("start_count", 4);
        Launcher.mainScreen();
        assertEquals(5, App.preferenceStore.get("start_count", 0));
        Dialog latest = ShadowDialog.getLatestDialog();
        // Another dialog may be showing, so only its title is checked.
        assertTrue(latest == null || !"隐私政策提醒".equals(title(latest)));
    }

    @Test
    public void aBookOfFewerThanFiveWordsIsPagedInTheHeader() throws Exception {
        App.preferenceStore.put("tip_privacy", false);
        // This skips the first-start download. The catalogue is saved locally from the same data
        // instead.
        App.preferenceStore.put("book_init", false);
        TestState.catalogue(RuntimeEnvironment.getApplication());
        // Saves a 3-word book and makes it current through the stored book id.
        TestState.book(7, 3);
        App.preferenceStore.put("current_learn_book_id", 7);
        MainActivity main = Launcher.mainScreen();
        assertEquals(7, BookData.currentBook.getBookid());
        // The header still shows word1, even though the book has only three words, fewer than
        // five.
        assertEquals("word1", ((TextView) main.findViewById(R.id.tv_word)).getText().toString());
    }

    @Test
    public void refusingThePrivacyNoticeLeavesTheApp() {
        MainActivity main = Launcher.mainScreen();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // Refusing finishes the screen and leaves tip_privacy at true.
        assertTrue(main.isFinishing());
        assertEquals(true, App.preferenceStore.get("tip_privacy", false));
    }

    @Test
    public void viewingThePrivacyNoticeOpensAbout() {
        MainActivity main = Launcher.mainScreen();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // The neutral button opens About and also clears tip_privacy, just as accepting does.
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, App.preferenceStore.get("tip_privacy", true));
    }

    @Test
    public void withoutNetworkTheAppStillOpensOnTheDefaultBook() {
        // With no active network the catalogue cannot be fetched. Only the default book from the
        // asset is present, and book_init stays true.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Launcher.mainScreen();
        assertEquals(41000001, BookData.currentBook.getBookid());
        assertEquals(1, BookData.books.size());
        assertEquals(true, App.preferenceStore.get("book_init", true));
    }

    @Test
    public void aDeniedPermissionAsksToGrantIt() {
        Activity splash = Launcher.launch();
        // Here the chain ends on a screen other than MainActivity, and the latest dialog asks for
        // the permissions to be granted.
        Activity last = Launcher.follow(splash, MainActivity.class, false, screen -> { });
        assertNotEquals(MainActivity.class, last.getClass());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要相关权限才能运行", title(dialog));
        // The negative button closes the splash screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertTrue(splash.isFinishing());
    }
}
