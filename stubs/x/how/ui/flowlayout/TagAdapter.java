package x.how.ui.flowlayout;

import android.view.View;

/** Stand-in for the flow layout library's tag adapter: one view per item. */
public abstract class TagAdapter<T> {
    private final T[] items;

    public TagAdapter(T[] items) {
        this.items = items;
    }

    public int getCount() {
        return items.length;
    }

    public T getItem(int position) {
        return items[position];
    }

    public abstract View getView(FlowLayout parent, int position, T item);
}
