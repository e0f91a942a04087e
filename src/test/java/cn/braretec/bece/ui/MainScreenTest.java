/*
 * Drives the main screen after a launch against the local API server, with the privacy notice
 * already accepted so that no dialog covers it. The tests switch tabs and open drawer items, press
 * back, post the EventBus events the screen listens to, recreate the activity, and save the daily
 * poster to external storage. Much of the work is posted to the main looper or waits for server
 * answers, so tests idle the Robolectric looper or poll through TestState.await before they
 * assert.
 */
package cn.braretec.bece.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Launcher;
import cn.braretec.bece.TestState;
import cn.braretec.bece.event.ImageSavedEvent;
import cn.braretec.bece.event.WordsChangedEvent;
import cn.braretec.bece.ui.main.beici.BookPlanHolder;
import cn.braretec.bece.ui.main.lainci.LianciFragment;
import cn.braretec.bece.ui.main.my.MyFragment;
import cn.braretec.bece.ui.setting.AboutActivity;
import cn.braretec.bece.ui.setting.SettingsActivity;

import com.bgcard60758.be06x10.android.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestState.reset();
        TestState.startServer();
        // Accepting the notice ahead of time keeps its dialog from being the latest one.
        App.preferenceStore.put("tip_privacy", false);
        main = Launcher.mainScreen();
    }

    /**
     * The fragment now in the frame that hosts the tabs.
     */
    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void theBottomBarSwitchesTabsAndTheDrawerOpensSettingsAndAbout() {
        assertEquals("背词", main.toolbar.getTitle().toString());
        // Selecting a bottom item swaps the fragment through posted work, so the looper is idled
        // before checking.
        main.navView.setSelectedItemId(R.id.navigation_lianci);
        ShadowLooper.shadowMainLooper().idle();
        assertEquals("练词", main.toolbar.getTitle().toString());
        assertTrue(shown() instanceof LianciFragment);
        main.navView.setSelectedItemId(R.id.navigation_my);
        ShadowLooper.shadowMainLooper().idle();
        assertEquals("我的", main.toolbar.getTitle().toString());
        assertTrue(shown() instanceof MyFragment);

        // Drawer items are passed to the handler directly. Each one starts an activity, and the
        // activities are read in order from the started-activity queue.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.menu_setting));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.menu_about_me));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        // The first back press only shows a toast and keeps the screen open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press, with no time passing in between, finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void todaysWordsAreToastedWhenSwitchedOnInSettings() {
        // Clears the toasts from the launch so the count below starts at zero.
        ShadowToast.reset();
        EventBus.getDefault().post(new WordsChangedEvent(BookData.todayWords));
        // Three seconds of looper time give any delayed toast a chance to show; with the setting
        // off, none does.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        assertEquals(0, ShadowToast.shownToastCount());

        // The setting is read from App.preferences under SETTINGS_KEY_TOAST_WORD.
        App.preferences.edit().putBoolean("SETTINGS_KEY_TOAST_WORD", true).commit();
        EventBus.getDefault().post(new WordsChangedEvent(BookData.todayWords));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        TextView shown = (TextView) ((android.view.ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0);
        // The toast's first child starts with today's first word followed by a newline.
        assertTrue(shown.getText().toString().startsWith(BookData.todayWords.get(0).getWord() + "\n"));

        // An empty list is posted as well. No assertion follows, so only an exception would fail
        // the test here.
        EventBus.getDefault().post(new WordsChangedEvent(new ArrayList<>()));
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aRotatedMainScreenPagesTheSameWords() {
        String word = ((TextView) main.findViewById(R.id.tv_word)).getText().toString();
        // recreate() runs the full destroy-and-create cycle, as on rotation. The controller map
        // then gives the new instance.
        Launcher.controllers.get(main).recreate();
        ShadowLooper.shadowMainLooper().idle();
        MainActivity rotated = (MainActivity) Launcher.controllers.get(main).get();
        assertEquals(word, ((TextView) rotated.findViewById(R.id.tv_word)).getText().toString());
    }

    @Test
    public void withNoBookThePlanAsksToChooseOne() {
        // With no current book, the plan holder's learn button shows a toast asking for a book to
        // be chosen.
        BookData.currentBook = null;
        BookPlanHolder plan = new BookPlanHolder(main.findViewById(R.id.frameLayout));
        plan.setData(null);
        plan.itemView.findViewById(R.id.book_to_learn).performClick();
        assertEquals("当前没有词本，请选择词本学习", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePosterIsSavedOnlyOnceLoadedAndWritten() throws Exception {
        // The My tab loads the daily sentence from the server; await runs the looper until it
        // arrives.
        main.navView.setSelectedItemId(R.id.navigation_my);
        TestState.await(() -> BookData.dailySentence != null);
        ShadowLooper.shadowMainLooper().idle();
        ShadowToast.reset();
        // A one-second pause before the click, the same interval the click debounce uses.
        Thread.sleep(1000);
        main.findViewById(R.id.ib_download_daily).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ImageView poster = popup.getContentView().findViewById(R.id.iv_poster);
        // The drawable shown before loading. A change of drawable marks the poster as loaded.
        Drawable cover = poster.getDrawable();
        poster.performClick();
        // A click before the image has loaded leaves the popup open.
        assertTrue("not loaded yet", popup.isShowing());
        TestState.await(() -> poster.getDrawable() != cover);
        Thread.sleep(1000);
        // DCIM does not exist yet, so the save has nowhere to write.
        File dcim = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM");
        assertFalse(dcim.exists());
        poster.performClick();
        // With nothing written, no toast appears.
        assertEquals("nothing could be written", 0, ShadowToast.shownToastCount());

        // Once DCIM exists, a fresh popup's poster click saves one non-empty file and shows the
        // saved toast.
        assertTrue(dcim.mkdirs());
        main.findViewById(R.id.ib_download_daily).performClick();
        ImageView again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_poster);
        ShadowLooper.shadowMainLooper().idle();
        Thread.sleep(1000);
        again.performClick();
        assertEquals("已保存至本地", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dcim.list().length);
        assertTrue(dcim.listFiles()[0].length() > 0);
    }

    @Test
    public void aSavedPosterCanBeOpened() {
        File poster = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/poster.JPEG");
        // Posting the saved-image event shows a framework AlertDialog, and clicking its message
        // starts a view intent for the file.
        EventBus.getDefault().post(new ImageSavedEvent(poster));
        android.app.AlertDialog alert = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已保存至本地", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.findViewById(android.R.id.message).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The intent's URI uses the app's FileProvider authority.
        assertEquals("cn.braretec.bece.fileprovider", view.getData().getAuthority());
    }
}
