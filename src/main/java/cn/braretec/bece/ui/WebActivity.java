/*
 * Shows the page named by the url extra inside a WebView. The view stays hidden behind a progress
 * bar until the first page finishes, and the bar is hidden after five seconds in any case.
 */
package cn.braretec.bece.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bgcard60758.be06x10.android.R;

public class WebActivity extends BeceActivity {

    Toolbar toolbar;
    WebView webview;

    /**
     * Replaced in onCreate by the url extra from the starting intent.
     */
    String pageUrl = "http://www.wordbook.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        pageUrl = intent.getStringExtra("url");

        setupToolbar(toolbar, "", "");

        loadWebPage();
        // Fallback that hides the progress bar after five seconds even if onPageFinished has not
        // fired. The WebView itself stays invisible until that callback.
        new CountDownTimer(1000 * 5, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ProgressBar progressBar = findViewById(R.id.progressBar);
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }.start();
    }

    /**
     * Enables JavaScript, database storage, geolocation and the app cache before loading. The
     * WebView starts invisible, and onPageFinished swaps it in for the progress bar.
     */
    void loadWebPage(){
        WebSettings websettings = webview.getSettings();
        webview.setVisibility(View.INVISIBLE);

        websettings.setDatabaseEnabled(true);
        websettings.setGeolocationEnabled(true);
        websettings.setAppCacheEnabled(true);
        websettings.setJavaScriptEnabled(true);

        // With multiple windows off, links that ask for a new window load in this same view.
        websettings.setSupportMultipleWindows(false);
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webview.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebView webview = findViewById(R.id.webview);
                ProgressBar progressBar = findViewById(R.id.progressBar);
                progressBar.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }

            // Loading the url here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webview.loadUrl(pageUrl);
    }
}
