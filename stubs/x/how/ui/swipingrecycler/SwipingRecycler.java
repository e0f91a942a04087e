/*
 * Wraps a horizontal RecyclerView with a pager snap, and turns dp values into pixels by the
 * display density. Each setItemSpacing call adds another decoration, so the spacing adds up.
 */
package x.how.ui.swipingrecycler;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for a swiping card-stack library (not served) under the alias name the code calls:
 * the cards in a horizontal list that snaps one card at a time.
 */
public class SwipingRecycler {
    private final RecyclerView view;
    private final float density;

    public SwipingRecycler(Context context) {
        view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(view);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        view.setAdapter(adapter);
    }

    public void setItemSpacing(float dp) {
        int px = (int) (dp * density);
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View child, RecyclerView parent, RecyclerView.State state) {
                outRect.set(px, 0, px, 0);
            }
        });
    }

    public void setPadding(float left, float top, float right, float bottom) {
        view.setPadding((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
    }

    public void setCardElevation(float dp) {
        view.setElevation(dp * view.getResources().getDisplayMetrics().density);
    }

    public void setVisibleCount(int count) {
        view.setItemViewCacheSize(count);
    }

    public ViewGroup getView() {
        return view;
    }
}
