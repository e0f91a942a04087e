/*
 * Shows one tab of words as a paged list that grows as the user scrolls. The word list comes in
 * through the constructor, and onCreateView splits it into pages with WordPager.split. onRefresh
 * shows the first page, and each onLoadMore call appends the next one, with pageIndex tracking
 * which page comes next. Both post their work to a Handler with a 100 ms delay. The liked tab
 * reloads its words from the database on each refresh and uses its own row holder and a divider.
 */
package cn.braretec.bece.ui.main.my.myword;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import cn.braretec.bece.util.WordPager;
import cn.braretec.bece.ui.BaseDebugFragment;
import cn.braretec.bece.ui.main.my.myword.holder.LikedWordViewHolder;
import cn.braretec.bece.ui.main.my.myword.holder.WordViewHolder;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import x.how.liteui.rollviewpager.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;
import x.how.ui.arecycler.decoration.DividerDecoration;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

/**
 * Words and type arrive through a constructor with arguments rather than a Bundle; the annotation
 * silences the lint check for that.
 */
@SuppressLint("ValidFragment")
public class MyWordFragment extends BaseDebugFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

  RecyclerArrayAdapter<Bookword> bookwordAdapter;

  ArrayList<Bookword> words;

  /**
   * Index of the next page to append; onRefresh sets it to 0 and then to 1, and onLoadMore
   * advances it by one per call.
   */
  private int pageIndex = 0;
  ArrayList<List<Bookword>> pages;

  private Handler handler = new Handler();
  /**
   * The tab title; it selects the row holder and the divider, and decides whether a refresh
   * reloads words.
   */
  private String type;

  FloatingActionButton top;
  XRecyclerView recyclerView;

  public MyWordFragment(String type, ArrayList<Bookword> words) {
    this.type = type;
    this.words = words;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      final Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_my_word, container, false);
    ButterKnife.bind(this, view);
    // Split here so the done tab, which never re-splits, has pages for onRefresh to use.
    pages = WordPager.split(words, 0);

    setupRecyclerView();
    return view;
  }

  public void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    if (type.equals("收藏的词")) {
      DividerDecoration divider =
          new DividerDecoration(Color.GRAY, ScreenUtil.dip2px(getActivity(), 0.5f),
              ScreenUtil.dip2px(getActivity(), 72f),
              0);
      // Only the liked tab gets a divider, and none is drawn after the last row.
      divider.setDrawLastItem(false);
      recyclerView.addItemDecoration(divider);
    }
    bookwordAdapter = new RecyclerArrayAdapter<Bookword>(getActivity()) {
      @Override
      public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (type.equals("收藏的词")) {
          return new LikedWordViewHolder(parent);
        }
        return new WordViewHolder(parent);
      }
    };
    recyclerView.setAdapterWithProgress(bookwordAdapter);
    // Registers this fragment as the load-more listener, so onLoadMore runs when the more footer
    // is reached.
    bookwordAdapter.setMore(R.layout.view_more, this);
    bookwordAdapter.setNoMore(R.layout.view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {

      @Override
      public void onNoMoreShow() {
        bookwordAdapter.resumeMore();
      }

      @Override
      public void onNoMoreClick() {
        bookwordAdapter.resumeMore();
      }
    });
    bookwordAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
      }
    });

    //设置长按的事件
    bookwordAdapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(int position) {
        // Returning true consumes long presses without doing anything.
        return true;
      }
    });
    bookwordAdapter.setError(R.layout.view_error, new RecyclerArrayAdapter.OnErrorListener() {
      @Override
      public void onErrorShow() {
        bookwordAdapter.resumeMore();
      }

      @Override
      public void onErrorClick() {
        bookwordAdapter.resumeMore();
      }
    });

    top.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        recyclerView.scrollToPosition(0);
      }
    });
    recyclerView.setRefreshListener(this);
    // Triggers the first load here, so the list fills without waiting for a pull.
    onRefresh();
  }

  @Override
  public void onRefresh() {
    pageIndex = 0;
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Cleared first so a refresh replaces the rows instead of appending a duplicate first
        // page.
        bookwordAdapter.clear();
        if (type.equals("收藏的词")) {
          // Only the liked tab queries again, so an unliked word drops out on refresh; the done
          // tab keeps the list from its constructor.
          words = BookwordGetDao.bookwordsLiked(BookData.currentBook);
          pages = WordPager.split(words, 0);
        }
        bookwordAdapter.addAll(pages.get(pageIndex));
        // The next onLoadMore appends page 1. With 3 pages: refresh shows page 0, then loads add
        // page 1 and page 2, leaving pageIndex at 3.
        pageIndex = 1;
      }
    }, 100);
  }

  @Override
  public void onLoadMore() {
    Log.i("EasyRecyclerView", "onLoadMore");
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        List<Bookword> items = null;
        // Once pageIndex reaches pages.size(), items stays null and null is passed to addAll,
        // while pageIndex keeps counting up.
        if (pageIndex < pages.size()) {
          items = pages.get(pageIndex);
        }
        bookwordAdapter.addAll(items);
        pageIndex++;
      }
    }, 100);
  }
}
