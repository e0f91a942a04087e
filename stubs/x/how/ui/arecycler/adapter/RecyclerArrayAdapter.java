package x.how.ui.arecycler.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the list library's array adapter (EasyRecyclerView, not served): a list of items
 * with a footer for paging. With a "more" view set, showing the footer asks the listener for the
 * next page; add(null), or a page that adds nothing, ends paging with the "no more" view;
 * pauseMore shows the error view until resumeMore; the "no more" view tells its listener when
 * it shows or is tapped.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnNoMoreListener {
        void onNoMoreShow();

        void onNoMoreClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    private static final int FOOTER = -1000;
    private static final int MORE = 1, NO_MORE = 2, ERROR = 3, LOADING = 4;

    private final Context context;
    protected final List<T> mObjects = new ArrayList<>();
    private int moreLayout, noMoreLayout, errorLayout;
    private OnLoadMoreListener moreListener;
    private OnErrorListener errorListener;
    private OnNoMoreListener noMoreListener;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private int footer = NO_MORE;
    public Runnable onChanged;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public void add(T item) {
        if (item == null) {
            footer = NO_MORE;
        } else {
            mObjects.add(item);
            footer = moreListener != null ? MORE : NO_MORE;
        }
        changed();
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        footer = moreListener != null && collection != null && !collection.isEmpty() ? MORE : NO_MORE;
        changed();
    }

    public void insert(T item, int index) {
        mObjects.add(index, item);
        notifyItemInserted(index);
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mObjects.clear();
        changed();
    }

    public void setMore(int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        moreListener = listener;
    }

    public void setNoMore(int layout) {
        noMoreLayout = layout;
    }

    public void setNoMore(int layout, OnNoMoreListener listener) {
        noMoreLayout = layout;
        noMoreListener = listener;
    }

    public void setError(int layout, OnErrorListener listener) {
        errorLayout = layout;
        errorListener = listener;
    }

    public void pauseMore() {
        footer = ERROR;
        changed();
        if (errorListener != null) {
            errorListener.onErrorShow();
        }
    }

    public void resumeMore() {
        footer = moreListener != null ? MORE : NO_MORE;
        changed();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    private int footerLayout() {
        switch (footer) {
            case MORE: case LOADING: return moreLayout;
            case ERROR: return errorLayout;
            default: return noMoreLayout;
        }
    }

    private void changed() {
        notifyDataSetChanged();
        if (onChanged != null) {
            onChanged.run();
        }
    }

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mObjects.get(position));
    }

    @Override
    public int getItemCount() {
        // Counts only the items and the footer: this stub has no header views, so positions match
        // list indexes, while the library's adapter can add headers that shift them.
        return mObjects.size() + (footerLayout() != 0 && !mObjects.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mObjects.size() ? FOOTER - footerLayout() : getViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= FOOTER) {
            View view = LayoutInflater.from(context).inflate(FOOTER - viewType, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == mObjects.size()) {
            if (footer == MORE) {
                footer = LOADING;
                holder.itemView.post(moreListener::onLoadMore);
            } else if (footer == ERROR && errorListener != null) {
                holder.itemView.setOnClickListener(v -> errorListener.onErrorClick());
            } else if (footer == NO_MORE && noMoreListener != null) {
                holder.itemView.setOnClickListener(v -> noMoreListener.onNoMoreClick());
                holder.itemView.post(noMoreListener::onNoMoreShow);
            }
            return;
        }
        OnBindViewHolder((BaseViewHolder<T>) holder, position);
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition()));
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> longClickListener.onItemLongClick(holder.getAdapterPosition()));
        }
    }
}
