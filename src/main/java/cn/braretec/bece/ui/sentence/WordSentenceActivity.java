/*
 * Lists example sentences for the current book word in a paged recycler and opens the cloze
 * exercise for a chosen sentence. Opening the screen saves a record for the word and triggers a
 * refresh. Refresh and load-more requests are posted to a handler and reach requestSentences,
 * which either fetches a page over HTTP or, when offline, shows every locally stored sentence at
 * once. The shared pageIndex is set to 1 on refresh and advances after each successful page. The
 * online flag from the last request decides whether load-more may ask again.
 */
package cn.braretec.bece.ui.sentence;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.dao.BookwordSentenceDao;
import cn.braretec.bece.db.helper.DictwordHelper;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordSentence;
import cn.braretec.bece.helper.DialogHelper;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import x.how.kit.utils.NetworkUtil;
import x.how.liteui.rollviewpager.ScreenUtil;
import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;
import x.how.ui.arecycler.decoration.DividerDecoration;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

public class WordSentenceActivity extends BeceActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    XRecyclerView rv_sentence;
    Toolbar toolbar;

    Bookword bookword;

    /**
     * The next page to request. It is reset by onRefresh and advanced only in onSuccess.
     */
    int pageIndex = 1;
    int pageSize = 10;
    RecyclerArrayAdapter<BookwordSentence> sentenceAdapter;
    /**
     * Result of the most recent network check; false blocks load-more until a refresh checks
     * again.
     */
    boolean online = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_dict_sentence);
        // The word comes from shared BookData state rather than the intent, so it has to be set
        // before this screen opens.
        bookword = BookData.currentWord;
        ButterKnife.bind(this);

        setupToolbar(toolbar, bookword.getWord(), "更多双语例句");
        setupRecycler();

        // Stores a record for the word with Constants.degreeSentences each time the screen is
        // created.
        BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeSentences);
    }

    public void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_sentence.setLayoutManager(manager);
        DividerDecoration itemDecoration =
                new DividerDecoration(Color.GRAY, ScreenUtil.dip2px(this, 1), 5, 5);
        itemDecoration.setDrawLastItem(false);
        rv_sentence.addItemDecoration(itemDecoration);

        sentenceAdapter = new RecyclerArrayAdapter<BookwordSentence>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SentenceViewHolder(parent);
            }
        };
        rv_sentence.setAdapterWithProgress(sentenceAdapter);
        sentenceAdapter.setMore(R.layout.view_more, this);
        sentenceAdapter.setNoMore(R.layout.view_nomore);
        // Both callbacks call resumeMore, the counterpart of the pauseMore used after a failed
        // request.
        sentenceAdapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
                sentenceAdapter.resumeMore();
            }

            @Override
            public void onErrorClick() {
                sentenceAdapter.resumeMore();
            }
        });
        sentenceAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BookwordSentence sentence = sentenceAdapter.getAllData().get(position);
                logDebug(sentence.toString());
                // The pair list is empty, so the scene transition has no shared elements.
                ArrayList<Pair<View, String>> pairs = new ArrayList<>();
                ActivityOptionsCompat ac = ActivityOptionsCompat.makeSceneTransitionAnimation(WordSentenceActivity.this, ListUtils.toArray(pairs));
                // The cloze screen trims the sentence and sentenceDef extras, so both must be
                // non-null.
                ContextCompat.startActivity(WordSentenceActivity.this, new Intent(WordSentenceActivity.this, SentenceClozeTestActivity.class)
                                .putExtra("bookword", BookData.currentWord)
                                .putExtra("sentence", sentence.getSentence())
                                .putExtra("sentenceDef", sentence.getSentenceDef())
                                .putExtra("sentenceUrl", sentence.getSentenceUrl())
                        , ac.toBundle());
            }
        });
        rv_sentence.setRefreshListener(this);
        // Loads the first page as soon as the list is set up.
        onRefresh();
    }

    Handler handler = new Handler();

    /**
     * Defers the load by 10 ms on the main thread. The runnable passes the field pageIndex and
     * bookword's word, not the page and word arguments, so the page that is current when it runs
     * is the one requested.
     */
    public void loadSentencesDelayed(final String word, int page, int pageSize, boolean refresh) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // When a previous request found the device offline, load-more is paused and no
                // request is made; a refresh asks again.
                if (!online && !refresh) {
                    sentenceAdapter.pauseMore();
                    return;
                }

                requestSentences(bookword.getWord(), pageIndex, pageSize, refresh);

            }
        }, 10);

    }

    @Override
    public void onRefresh() {
        // Starts over from page 1; onSuccess then clears the list because refresh is true.
        pageIndex = 1;
        loadSentencesDelayed(bookword.getWord(), pageIndex, pageSize, true);
    }

    public void requestSentences(final String word, int page, int pageSize, boolean refresh) {
        // The result is kept so that a later load-more can skip the request when the device was
        // offline.
        online = NetworkUtil.isNetworkAvailable(this);
        if (!online) {
            sentenceAdapter.clear();
            // Offline, the list is replaced by every sentence stored for the word id, with no
            // paging; later load-more calls find online false and pause.
            ArrayList<BookwordSentence> bookwordSentences = BookwordSentenceDao.getBookwordSentences(bookword.getWid());
            sentenceAdapter.addAll(bookwordSentences);
            return;
        }
        // Fills the {word}, {page} and {size} placeholders, for example page 2 with size 10.
        String url = ApiUrls.SENTENCES_URL
                .replace("{word}", String.valueOf(word))
                .replace("{page}", String.valueOf(page))
                .replace("{size}", String.valueOf(pageSize));
        logDebug(url);
        GetRequest request = EasyHttp.get(url);
        request.a(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                logDebug("Response: " + e);
                Toasty.error(WordSentenceActivity.this, "出错,请稍后再试").show();
                // A failed request leaves pageIndex unchanged, so the same page is requested again
                // once load-more resumes.
                sentenceAdapter.pauseMore();
            }

            @Override
            public void onSuccess(String s) {
                logDebug(s);
                // A refresh clears old items only after the new page arrives, so the list stays
                // filled while loading.
                if (refresh) {
                    sentenceAdapter.clear();
                }
                JsonObject jsonObject = new JsonParser().parse(s).getAsJsonObject();
                // The response must be a JSON object with a sens array and a boolean last field.
                JsonArray senArray = jsonObject.getAsJsonArray("sens");

                List<BookwordSentence> sentenceList = DictwordHelper.getBookDictSentences(WordSentenceActivity.this, bookword, senArray);
                // An empty result with an empty list shows a dialog and stops; an empty later page
                // adds nothing but still advances the page.
                if (sentenceList.size() == 0 && sentenceAdapter.getAllData().size() == 0) {
                    sentenceAdapter.clear();
                    DialogHelper.showMessage(WordSentenceActivity.this, "数据缺失", "没有更多例句数据", 5, R.drawable.ic_warning_white_24dp);
                    return;
                }
                sentenceAdapter.addAll(sentenceList);

                boolean last = jsonObject.get("last").getAsBoolean();
                if (last) {
                    sentenceAdapter.add(null);

                }
                logDebug("是最后一页数据 ：" + last);
                // Advances after every successful page; for example, a refresh requests page 1 and
                // leaves pageIndex at 2 for the next load-more.
                pageIndex++;

            }
        });
    }

    @Override
    public void onLoadMore() {

        // Load-more is the non-refresh path, so it is skipped and paused when the last check found
        // no network.
        loadSentencesDelayed(bookword.getWord(), pageIndex, pageSize, false);

    }

    /**
     * Shows one sentence with its translation and a button that opens the cloze exercise with the
     * same extras as tapping the row.
     */
    class SentenceViewHolder extends BaseViewHolder<BookwordSentence> {
        TextView sentenceText;
        TextView sentenceDefText;
        Button clozeButton;

        public SentenceViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_word_dict_sentence_item);
            sentenceText = findView(R.id.tv_dict_sen);
            sentenceDefText = findView(R.id.tv_dict_sen_def);
            clozeButton = findView(R.id.bt_sentence_clozetest);
        }

        @Override
        public void setData(BookwordSentence sentence) {
            sentenceText.setText(sentence.getSentence());
            sentenceDefText.setText(sentence.getSentenceDef());
            // The listener is set again on each bind, so a recycled holder opens the sentence it
            // currently shows.
            clozeButton.setOnClickListener(v -> {
                logDebug(sentence.toString());
                ArrayList<Pair<View, String>> pairs = new ArrayList<>();
                ActivityOptionsCompat ac = ActivityOptionsCompat.makeSceneTransitionAnimation(WordSentenceActivity.this, ListUtils.toArray(pairs));
                ContextCompat.startActivity(WordSentenceActivity.this, new Intent(WordSentenceActivity.this, SentenceClozeTestActivity.class)
                                .putExtra("bookword", BookData.currentWord)
                                .putExtra("sentence", sentence.getSentence())
                                .putExtra("sentenceDef", sentence.getSentenceDef())
                                .putExtra("sentenceUrl", sentence.getSentenceUrl())
                        , ac.toBundle());
            });
        }
    }
}
