/*
 * A RecyclerView that lays its items out in a grid, with a column count that follows its own
 * measured width when a column width is set in the layout XML. Every constructor goes through
 * setup, which reads that attribute and installs a one-column GridLayoutManager; onMeasure then
 * changes that manager's span count.
 */
package cn.braretec.bece.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    private GridLayoutManager layoutManager;
    /**
     * Column width in pixels; -1 means the attribute was absent, so the span count stays at 1.
     */
    private int columnWidth = -1;

    public GridRecyclerView(Context context) {
        super(context);
        setup(context,null);
    }

    public GridRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setup(context,attributeSet);
    }

    public GridRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setup(context,attributeSet);
    }

    private void setup(Context context, AttributeSet attributeSet) {

        if (attributeSet != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attributeSet, attrsArray);
            // Index 0 is the only entry in attrsArray, and dp or sp values come back converted to
            // pixels.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        layoutManager = new GridLayoutManager(getContext(),1);
        setLayoutManager(layoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // as many columns as fit into the measured width, at least one
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            // Runs after super.onMeasure so the measured width is current; for example, 1080 px /
            // 300 px gives 3 spans.
            layoutManager.setSpanCount(spanCount);
        }
    }
}
