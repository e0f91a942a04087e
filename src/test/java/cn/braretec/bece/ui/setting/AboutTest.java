/*
 * Checks the about screen's three entries. Two of them open the in-app web page with a URL made of
 * ApiUrls.HOST plus a path, and the third opens the introduction screen. The introduction's
 * WebView is then checked for HTML rendered from its asset.
 */
package cn.braretec.bece.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.braretec.bece.TestState;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.ui.WebActivity;

import com.bgcard60758.be06x10.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutOffersTheAgreementThePrivacyPolicyAndTheIntroduction() {
        TestState.reset();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // getNextStartedActivity consumes each intent it returns, so each click is read back right
        // after it, in click order.
        about.findViewById(R.id.about_agreement).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiUrls.HOST + "/agreement", agreement.getStringExtra("url"));
        about.findViewById(R.id.about_privacy).performClick();
        assertEquals(ApiUrls.HOST + "/privacy", shadowOf(about).getNextStartedActivity().getStringExtra("url"));
        about.findViewById(R.id.about_introduce).performClick();
        assertEquals(AboutIntroduceActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theIntroductionRendersItsAsset() {
        // No reset runs before this test; the introduction screen is built and read without any
        // seeded state.
        AboutIntroduceActivity intro = Robolectric.buildActivity(AboutIntroduceActivity.class).setup().get();
        // The page is read from the last loadDataWithBaseURL call, so the content reaches the
        // WebView as HTML data rather than a URL; the checks look for a heading and a list item in
        // that HTML.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((android.webkit.WebView) intro.findViewById(R.id.markdown_view)).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("<h1>Bece 背词</h1>"));
        assertTrue(page.data.contains("<li>四选一、九选一、辨对错和听写四种练习。</li>"));
    }
}
