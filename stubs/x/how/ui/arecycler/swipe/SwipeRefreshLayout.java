package x.how.ui.arecycler.swipe;

import android.content.Context;

/**
 * Stand-in for the list library's pull-to-refresh frame (EasyRecyclerView, not served): androidx's
 * SwipeRefreshLayout, with the listener type under the library's name.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {
    public interface OnRefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    }

    /**
     * Lacks the layout-inflation constructor, unlike the library.
     */
    public SwipeRefreshLayout(Context context) {
        super(context);
    }
}
