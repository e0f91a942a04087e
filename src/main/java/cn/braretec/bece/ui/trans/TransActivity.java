/*
 * Looks up the current word on a dictionary web page. The URL template for the dictionary chosen
 * in preferences is filled with the formatted word, and a WebView loads it while a progress bar
 * shows. The WebView stays hidden until the page finishes, and a five-second timer hides the
 * progress bar if loading takes longer. Each time the screen opens, a translation record is saved
 * for the word.
 */
package cn.braretec.bece.ui.trans;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;

public class TransActivity extends BeceActivity {
    Toolbar toolbar;
    WebView webview;
    /**
     * Replaced by loadTranslation before anything is loaded.
     */
    String url = "http://www.vocab.example";
    String word;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans);
        ButterKnife.bind(this);

        word = BookData.currentWord.getWord();
        setupToolbar(toolbar, "查词", word);
        // loadTranslation has to run first, because setupWebView loads the url it builds.
        loadTranslation();
        setupWebView();

        // Hide the progress bar after five seconds even if the page has not finished
        new CountDownTimer(5000, 1000){
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                ProgressBar progressBar = findViewById(R.id.progressBar);
                // Hides the bar only if onPageFinished has not already done so.
                if(progressBar.getVisibility() == View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
            }
        }.start();
        //save record
        BookwordRecordDao.saveRecordPlus(BookData.currentWord, Constants.degreeTranslation);
    }

    private void loadTranslation(){
        String currentDict = App.preferences.getString("SETTINGS_KEY_LEARN_DICT_WORD","有道");
        url = BookData.dictUrls.get(currentDict);
        String degradedWord = WordFormatter.formatForDict(word);
        // For example, the phrase look up with Youdao selected becomes look%20up in the template's
        // {@word@} placeholder.
        url = url.replace("{@word@}", degradedWord);
        BeceActivity.logUrl(url);
    }

    void setupWebView(){
        WebSettings webSettings = webview.getSettings();
        // Kept invisible until onPageFinished shows it.
        webview.setVisibility(View.INVISIBLE);
        webSettings.setDatabaseEnabled(true);

        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                WebView loadedView = findViewById(R.id.webview);
                ((ProgressBar)findViewById(R.id.progressBar)).setVisibility(View.GONE);
                loadedView.setVisibility(View.VISIBLE);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(url);
    }
}
