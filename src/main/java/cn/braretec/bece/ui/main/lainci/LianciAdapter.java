/*
 * Recycler adapter for the practice tab that turns each item into a row: a Book becomes the
 * today-word cloud and the string "practice" becomes the practice buttons.
 */
package cn.braretec.bece.ui.main.lainci;

import android.content.Context;
import android.view.ViewGroup;

import cn.braretec.bece.db.model.Book;

import java.security.InvalidParameterException;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;

/**
 * 练词页签中显示数据的适配器
 */
public class LianciAdapter extends RecyclerArrayAdapter<Object> {

    TodayWordViewHolder todayWordHolder;

    public LianciAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                // Only the latest today-word holder is kept, so bindBook rebinds that row; before
                // it is made, bindBook does nothing.
                todayWordHolder = new TodayWordViewHolder(parent);
                return todayWordHolder;
            case 3:
                holder = new PracticeViewHolder(parent);
                break;
            default:
                throw new InvalidParameterException();
        }
        return holder;
    }

    public void bindBook(Book book) {
        if (todayWordHolder != null) {
            todayWordHolder.setData(book);
        }
    }

    @Override
    public int getViewType(int position) {
        if (getItem(position) instanceof Book) {
            return 1;
        } else if(getItem(position) instanceof String) {
            if (getItem(position).toString().equals("practice")) {
                return 3;
            } else {
                // Any other string, or an item of another type, gets view type 0, which
                // OnCreateViewHolder rejects with InvalidParameterException.
                return 0;
            }
        }
        return 0;
    }

}
