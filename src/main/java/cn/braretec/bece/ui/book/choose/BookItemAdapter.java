/*
 * Feeds a recycler list of objects in which only Book items get a row. getViewType tags a Book as
 * type 1, and OnCreateViewHolder builds a BookItemViewHolder for type 1 and throws for any other
 * type, so the list must hold only books.
 */
package cn.braretec.bece.ui.book.choose;

import android.content.Context;
import android.view.ViewGroup;

import cn.braretec.bece.db.model.Book;

import java.security.InvalidParameterException;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;

public class BookItemAdapter extends RecyclerArrayAdapter<Object> {
    public BookItemAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new BookItemViewHolder(parent);
            default:
                throw new InvalidParameterException();
        }
    }

    @Override
    public int getViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Book) {
            return 1;
        }
        return 0;
    }
}
