/*
 * Checks WebActivity, which loads the url from its intent extra into a web view. The view stays
 * invisible until the page finishes, and a progress bar hides once the page is done or after a
 * timeout.
 */
package cn.braretec.bece.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.braretec.bece.TestState;
import cn.braretec.bece.config.ApiUrls;

import com.bgcard60758.be06x10.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Test
    public void theGivenPageIsLoadedAndShownWhenItIsDone() throws Exception {
        TestState.startServer();
        // The local server's base address is read from the bece.api.host system property.
        String url = System.getProperty("bece.api.host") + "/privacy";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(web.webview).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, web.webview.getVisibility());
        // Robolectric does not load pages, so the client's onPageFinished is called by hand.
        shadowOf(web.webview).getWebViewClient().onPageFinished(web.webview, url);
        assertEquals(View.VISIBLE, web.webview.getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theProgressBarGoesAfterFiveSeconds() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", ApiUrls.privacyUrl);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressBar).getVisibility());
        // Six seconds of looper time pass the five-second limit while the page never finishes.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, web.findViewById(R.id.progressBar).getVisibility());
    }
}
