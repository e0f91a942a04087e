package b.g.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for a RecyclerView adapter library's one-layout adapter, under the alias name the code
 * calls: each item of c is the layout, filled by a(holder, item).
 */
public abstract class a_2<T> extends RecyclerView.Adapter<c_2> {
    private final Context context;
    protected final List<T> c;
    private final int layout;

    public a_2(Context context, List<T> items, int layout) {
        this.context = context;
        this.c = items;
        this.layout = layout;
    }

    public abstract void a(c_2 holder, T item);

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        a(holder, c.get(position));
    }

    @Override
    public int getItemCount() {
        return c.size();
    }
}
