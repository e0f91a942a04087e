/*
 * Checks that a setting changed on the settings screen is the value later read by the code that
 * uses it. The web dictionary choice changes the URL the translation screen loads, and the
 * review-filter row flips its stored boolean. Rows are found by their title text rather than by
 * id.
 */
package cn.braretec.bece.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.TestState;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.trans.TransActivity;

import com.bgcard60758.be06x10.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Returns the direct child of the container that holds a TextView whose text equals the title
     * exactly. findViewsWithText also matches substrings, ignoring case, so the equals check drops
     * partial matches. The helper fails the test with the title as the message when no row
     * matches.
     */
    private static View row(ViewGroup settings, String title) {
        for (int i = 0; i < settings.getChildCount(); i++) {
            View row = settings.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            for (View text : found) {
                if (title.equals(((TextView) text).getText().toString())) {
                    return row;
                }
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void aChangedSettingIsWhatItsReaderReads() {
        TestState.reset();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup container = settings.findViewById(R.id.settingsContainer);

        row(container, "网页词典").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second entry (index 1) in the chooser dialog; the row's summary is then
        // expected to read 必应.
        dialog.getListView().performItemClick(null, 1, 1);
        assertEquals("必应", ((TextView) row(container, "网页词典").findViewById(R.id.textView_basicSettingsObject_summary)).getText().toString());
        // A bare word with only its text set is enough for the translation screen to build the
        // dictionary URL.
        Bookword word = new Bookword();
        word.setWord("father");
        BookData.currentWord = word;
        TransActivity trans = Robolectric.buildActivity(TransActivity.class).setup().get();
        assertEquals("https://cn.bing.com/dict/search?q=father", shadowOf((android.webkit.WebView) trans.findViewById(R.id.webview)).getLastLoadedUrl());

        // Each click on the filter row flips the value stored under its key; it starts at false
        // after reset, so one click is expected to store true.
        row(container, "复习前筛选").performClick();
        assertEquals(true, App.preferences.getBoolean("SETTINGS_KEY_REVIEW_FLITER_WORD", false));
    }
}
