package x.how.ui.arecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

/**
 * Stand-in for the list library's recycler frame (EasyRecyclerView, not served): a RecyclerView
 * inside a refresh frame, with a progress view shown until the adapter's data first changes;
 * every change turns the refresh spinner off.
 */
public class XRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout swipeToRefresh;
    private final RecyclerView recyclerView;
    private View progressView;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeToRefresh = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        swipeToRefresh.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setProgressView(int layout) {
        progressView = LayoutInflater.from(getContext()).inflate(layout, this, false);
        addView(progressView);
        progressView.setVisibility(GONE);
    }

    /** A list library array adapter shows the progress view until its data comes; others show at once. */
    public void setAdapterWithProgress(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        if (!(adapter instanceof RecyclerArrayAdapter)) {
            return;
        }
        if (progressView != null) {
            progressView.setVisibility(VISIBLE);
        }
        ((RecyclerArrayAdapter<?>) adapter).onChanged = () -> {
            // Any change hides the progress view and leaves the list showing, even when it is
            // empty; the library's frame can show an empty view instead.
            if (progressView != null) {
                progressView.setVisibility(GONE);
            }
            swipeToRefresh.setRefreshing(false);
        };
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        swipeToRefresh.setOnRefreshListener(listener);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return swipeToRefresh;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
