package x.braretec.dropdown.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import x.braretec.dropdown.view.FilterCheckedTextView;

/** Stand-in for the drop-down menu library's text list adapter (not served): one checkable text a row. */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> items = new ArrayList<>();

    public SimpleTextAdapter(List<T> items, Context context) {
        this.context = context;
        setList(items);
    }

    public abstract String provideText(T item);

    protected void initCheckedTextView(FilterCheckedTextView view) {
    }

    public void setList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView view = (FilterCheckedTextView) convertView;
        if (view == null) {
            view = new FilterCheckedTextView(context);
            initCheckedTextView(view);
        }
        view.setText(provideText(items.get(position)));
        return view;
    }
}
