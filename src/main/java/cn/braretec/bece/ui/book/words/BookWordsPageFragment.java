/*
 * Lists the current book's words in pages. The word list is loaded when the fragment is
 * constructed, split into pages of BookData.pageSize when its view is created, and shown one page
 * at a time. Refresh restarts at the first page and load-more appends the page at pageIndex; both
 * run 100 ms later on the handler created with the fragment. A sticky header labels each block of
 * pageSize rows, so the header size and the paging size must stay equal.
 */
package cn.braretec.bece.ui.book.words;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BaseDebugFragment;
import cn.braretec.bece.util.WordPager;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;
import x.how.ui.arecycler.decoration.StickyHeaderDecoration;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

@SuppressLint("ValidFragment")
public class BookWordsPageFragment extends BaseDebugFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    ArrayList<Bookword> words;
    ArrayList<List<Bookword>> pages;

    XRecyclerView recyclerView;
    FloatingActionButton top;

    RecyclerArrayAdapter<Bookword> wordAdapter;
    private Handler handler;
    /**
     * Index of the next page to append; refresh sets it to 1 after showing page 0.
     */
    private int pageIndex = 0;


    public BookWordsPageFragment() {
        this.handler = new Handler();
        // Words are read from BookData.currentBook here, so the current book must be set before
        // the fragment is created.
        this.words = BookwordGetDao.bookwords(BookData.currentBook);
    }


    @Override
    public void onRefresh() {
        // The reset must come before the delayed task, because the task reads pageIndex to pick
        // page 0.
        pageIndex = 0;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wordAdapter.clear();
                // Requires at least one page to exist.
                wordAdapter.addAll(pages.get(pageIndex));
                pageIndex = 1;
            }
        }, 100L);
    }

    @Override
    public void onLoadMore() {
        Log.i("EasyRecyclerView", "onLoadMore");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Bookword> datas = null;
                // Once every page has been appended, datas stays null on later calls.
                if (pageIndex < pages.size()) {
                    datas = pages.get(pageIndex);
                }
                wordAdapter.addAll(datas);
                pageIndex += 1;
            }
        }, 100);
    }

    public void setupRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(manager);
        wordAdapter = new RecyclerArrayAdapter<Bookword>(getActivity()) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BookWordViewHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(wordAdapter);
        wordAdapter.setMore(R.layout.view_more, this);
        // Both showing and clicking the no-more footer call resumeMore, which re-enables
        // load-more.
        wordAdapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
                wordAdapter.resumeMore();
            }

            @Override
            public void onNoMoreClick() {
                wordAdapter.resumeMore();
            }
        });

        // The header adapter gets the total word count so that the last page's range ends at the
        // real count rather than a full page.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(new WordPageHeaderAdapter(getActivity(), words.size(), BookData.pageSize));
        decoration.setIncludeHeader(false);
        recyclerView.addItemDecoration(decoration);

        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        recyclerView.setRefreshListener(this);

        // Shows the first page at once instead of waiting for a pull to refresh.
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_word_page, container, false);
        ButterKnife.bind(this, v);
        // Pages must exist before setupRecyclerView runs, because its onRefresh reads them.
        this.pages = WordPager.split(words, BookData.pageSize);
        setupRecyclerView();
        return v;
    }

}
