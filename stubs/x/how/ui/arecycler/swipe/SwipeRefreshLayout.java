package x.how.ui.arecycler.swipe;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the list library's pull-to-refresh frame (EasyRecyclerView, not served): it holds
 * the refreshing state and the listener; onRefresh runs when a refresh is asked for.
 */
public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private boolean refreshing;
    OnRefreshListener listener;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** What a pull does: the spinner on, then the listener. */
    public void refresh() {
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
