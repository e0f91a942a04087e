package x.how.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the flow layout library's tag layout: the adapter's views in a flow layout. */
public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
