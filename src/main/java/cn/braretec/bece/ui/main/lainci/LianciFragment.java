/*
 * A single shared practice-tab fragment that lists the today-word cloud and the practice buttons.
 * onCreateView binds the recycler view and fills the adapter with the current book and "practice".
 * onResume and pull-to-refresh rebuild BookData.todayWords from the review and learn lists, then
 * refresh the rows that show it.
 */
package cn.braretec.bece.ui.main.lainci;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.ui.BaseDebugFragment;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

/**
 * 每日所有单词展示与学习模块页签
 */
public class LianciFragment extends BaseDebugFragment
        implements SwipeRefreshLayout.OnRefreshListener{

    XRecyclerView recyclerView;

    LianciAdapter adapter;

    /**
     * Static, so every getInstance call returns the same fragment until onDestroy clears it.
     */
    public static LianciFragment instance = null;

    /**
     * todayWords is rebuilt as the words to review followed by the words to learn; a word in both
     * lists appears twice.
     */
    private void updateTodayWords()
    {
        BookData.todayWords.clear();
        BookData.todayWords.addAll(BookData.wordsToReview);
        BookData.todayWords.addAll(BookData.wordsToLearn);
        log("=== 更新todaybookwords数据 ===");
    }

    public static LianciFragment getInstance() {
        if (instance==null) {
            instance = new LianciFragment();
        }
        return instance;
    }

    /**
     * 获取待练单词集合
     */
    private void refreshWords()
    {
            updateTodayWords();

    }

    private void setupAdapter() {
        adapter = new LianciAdapter(getActivity());
        // The order sets the rows: the Book gives view type 1 on top, and "practice" gives type 3
        // below it.
        adapter.add(BookData.currentBook);
        adapter.add("practice");
    }

    @Override
    public void onRefresh() {
        refreshWords();
        adapter.notifyDataSetChanged();
    }

    public void initRecyclerView() {
        setupAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        // Binding comes first because initRecyclerView uses the bound recyclerView field.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // todayWords is rebuilt before bindBook so the tag cloud is made from the fresh list;
        // adapter is already set, because onCreateView runs before onResume.
        refreshWords();
        adapter.bindBook(BookData.currentBook);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next getInstance makes a new fragment rather than keep this one and its old views.
        instance = null;
    }
}
