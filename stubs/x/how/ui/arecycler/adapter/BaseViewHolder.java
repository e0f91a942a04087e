package x.how.ui.arecycler.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the list library's view holder (EasyRecyclerView, not served): one layout, filled by setData. */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    public void log(Object message) {
        Log.d("Bece", String.valueOf(message));
    }

    protected int getDataPosition() {
        // Adapter position unchanged; the library subtracts its adapter's header count, but this
        // stub has no headers.
        return getAdapterPosition();
    }

    public void setData(M data) {
    }
}
