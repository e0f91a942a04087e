/*
 * Lists a word's dictionary extras in a pull-to-refresh recycler view, with memos, collocations
 * and sentences each grouped into one adapter item. onCreate takes the word from
 * BookData.currentWord, builds the list and triggers onRefresh, which calls loadWordInfo; every
 * later swipe reloads the same way. Each load clears the adapter and re-adds only the non-empty
 * groups, reusing the three group fields. When the server reports the word as unknown or the
 * request fails, the user is offered TransActivity, or sent there directly.
 */
package cn.braretec.bece.ui.dict;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.BookwordCollocationDao;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.helper.DictwordHelper;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordCollocation;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.db.model.BookwordSentence;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.dict.data.CollocationData;
import cn.braretec.bece.ui.dict.data.MemoData;
import cn.braretec.bece.ui.sentence.BookwordSentenceHolder;
import cn.braretec.bece.ui.trans.TransActivity;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import x.how.kit.utils.NetworkUtil;
import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

/**
 * Shows memos, collocations and example sentences for BookData.currentWord. It loads them from
 * the server when online and from local tables when offline.
 */
public class WordDictActivity extends BeceActivity implements SwipeRefreshLayout.OnRefreshListener {

    Toolbar toolbar;

    XRecyclerView recyclerView;
    WordDictAdapter adapter;
    SwipeRefreshLayout swipeRefresh;

    MemoData memoGroup;
    CollocationData collocationGroup;
    BookwordSentenceHolder sentenceGroup;

    Bookword bookword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupEnterTransition();

        setContentView(R.layout.activity_word_dict);

        ButterKnife.bind(this);

        // The word is read from shared state, not from the intent, so BookData.currentWord must be
        // set before this screen starts; a null word fails at getWord() below.
        bookword = BookData.currentWord;

        setupToolbar(toolbar, bookword.getWord(), "探索更多");

        // Must come before onRefresh, because loadWordInfo uses adapter and swipeRefresh, and both
        // are created in setupRecyclerView.
        setupRecyclerView();

        onRefresh();

        // Opening the dictionary adds modeSingle to the word's learn degree.
        BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeDictionary);

    }

    @Override
    public void onRefresh() {
        //获取三类信息
        loadWordInfo();
    }

    /**
     * Builds the dialog shown on a request error and on a 404 without auto-redirect; OK opens
     * TransActivity, and the negative button only dismisses the dialog.
     */
    private void showThirdPartyDialog(String title,String msg){
        /** 显示第三方词典对话框 **/
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                .setTopColorRes(R.color.colorPrimary)
                .setButtonsColorRes(R.color.tooltip_frame_dark)
                .setIcon(R.drawable.ic_3th_party_dict_accent_48dp)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The empty list of view-name pairs means the scene transition shares no
                        // views; converting the generic list to an array needs the unchecked
                        // suppression.
                        @SuppressWarnings("unchecked")
                        ActivityOptionsCompat options = ActivityOptionsCompat
                                .makeSceneTransitionAnimation(WordDictActivity.this, ListUtils.toArray(new ArrayList<Pair<View, String>>()));
                        ContextCompat.startActivity(WordDictActivity.this, new Intent(WordDictActivity.this, TransActivity.class), options.toBundle());
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    public void loadWordInfo() {
        // Decides where this load reads from; the result is kept in the active field.
        active = NetworkUtil.isNetworkAvailable(this);
        if (!active) {
            showNoNetworkToast();

            // Cleared first so that a refresh replaces the groups instead of appending to them.
            adapter.clear();

            //获取该word的本地信息
            ArrayList<BookwordMemo> memoList = BookwordMemoDao.getMemos(bookword.getWid());
            // A null list and an empty list both leave the group out, so no empty section is
            // shown.
            if (memoList!=null) {
                if (memoList.size()>0) {
                    memoGroup = new MemoData();
                    memoGroup.setMemos(memoList);
                    adapter.add(memoGroup);
                }
            }
            ArrayList<BookwordCollocation> collList = BookwordCollocationDao.getBookwordCollocations(bookword.getWid());
            if (collList!=null) {
                if (collList.size()>0) {
                    collocationGroup = new CollocationData();
                    collocationGroup.setCollocations(collList);
                    adapter.add(collocationGroup);
                }
            }
            // Offline loads never add sentences; only memos and collocations come from local
            // tables.
            adapter.notifyDataSetChanged();

        } else {
            // If WORD_URL contains {wid}, the word id takes its place; for example, wid 42 puts 42
            // where {wid} was.
            String url = ApiUrls.WORD_URL.replace("{wid}",String.valueOf(bookword.getWid()));
            logDebug(url);
            GetRequest wordRequest = EasyHttp.get(url);
            wordRequest.a(true);

            // The callbacks run after loadWordInfo has returned, and the adapter is changed only
            // inside them.
            wordRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    logDebug("Response: "+ e);
                    Toasty.error(WordDictActivity.this, "出错,请稍后再试").show();
                    // Stops the refresh spinner before offering the third-party dictionary.
                    swipeRefresh.setRefreshing(false);

                    showThirdPartyDialog("跳转到第三方词典","出错了,是否跳转第三方词典?");
                }

                @Override
                public void onSuccess(String response) {
                    logDebug(response);

                    // Cleared before the code is checked, so any code other than 200 ends with an
                    // empty list after notifyDataSetChanged.
                    adapter.clear();

                    JsonObject responseObject = new JsonParser().parse(response).getAsJsonObject();
                    // Expects a JSON object with an integer code: 404 means there are no extras
                    // for this word, 200 carries them under detail, and other codes add nothing.
                    int code = responseObject.get("code").getAsInt();
                    if (code==404) {
                        //404, 按设置直接跳转第三方词典或询问
                        boolean auto_redirect = App.preferences.getBoolean("SETTINGS_KEY_LEARN_DICT_AUTO_REDIRECT", false);
                        if (auto_redirect){
                            @SuppressWarnings("unchecked")
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(WordDictActivity.this, ListUtils.toArray(new ArrayList<Pair<View, String>>()));
                            ContextCompat.startActivity(WordDictActivity.this, new Intent(WordDictActivity.this, TransActivity.class), options.toBundle());
                        } else {
                            showThirdPartyDialog("跳转到第三方词典","好好小词典没有相关拓展");

                        }

                    }
                    else if (code==200) {
                        // detail holds dict, which has the memos and collocations arrays, and
                        // sens, the sentence array; each array is passed to DictwordHelper
                        // together with the word.
                        JsonObject detail = responseObject.getAsJsonObject("detail");

                        JsonObject dict = detail.getAsJsonObject("dict");
                        List<BookwordMemo> memoList = DictwordHelper.getBookDictMemos(WordDictActivity.this, bookword, dict.getAsJsonArray("memos"));
                        // size() is called on the DictwordHelper results without a null check,
                        // unlike in the offline branch.
                        if (memoList.size()>0) {
                            logDebug(memoList);
                            memoGroup = new MemoData();
                            memoGroup.setMemos(memoList);
                            adapter.add(memoGroup);

                        }

                        List<BookwordCollocation> collocationList = DictwordHelper.getBookDictCollocations(WordDictActivity.this, bookword, dict.getAsJsonArray("collocations"));
                        if (collocationList.size()>0) {
                            logDebug(collocationList);
                            collocationGroup = new CollocationData();
                            collocationGroup.setCollocations(collocationList);
                            adapter.add(collocationGroup);
                        }

                        //显示例句
                        JsonArray sens = detail.getAsJsonArray("sens");

                        // Sentences come only from this server path and are added last, so the
                        // order is memos, then collocations, then sentences.
                        List<BookwordSentence> sentenceList = DictwordHelper.getBookDictSentences(WordDictActivity.this, bookword, sens);
                        if (sentenceList.size()>0) {
                            logDebug(sentenceList);
                            sentenceGroup = new BookwordSentenceHolder();
                            sentenceGroup.setSentences(sentenceList);
                            adapter.add(sentenceGroup);
                        }
                    }
                    // One notify after all the adds redraws the whole list for every code,
                    // including 404.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Called once from onCreate, before the first load.
     */
    public void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new WordDictAdapter(this);
        recyclerView.setProgressView(R.layout.view_progress);
        recyclerView.setAdapterWithProgress(adapter);
        // Connects the recycler's swipe gesture to this activity, so each pull calls onRefresh.
        recyclerView.setRefreshListener(this);

        swipeRefresh  = recyclerView.getSwipeToRefresh();
        // The spinner starts on for the first load, which onCreate triggers.
        swipeRefresh.setRefreshing(true);
    }

}
