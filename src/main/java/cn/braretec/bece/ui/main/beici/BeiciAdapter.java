/*
 * Maps the mixed items of the home list to view holders: a Book becomes the book-plan row, the
 * string "头部" the header and "随机背词" the random-word row. getViewType picks the type number and
 * OnCreateViewHolder builds the matching holder. The last holder of each kind is remembered, so
 * setBook can push a book into the plan row without a rebind.
 */
package cn.braretec.bece.ui.main.beici;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.ui.main.beici.header.HeaderViewHolder;
import cn.braretec.bece.ui.main.beici.random.RandomWordViewHolder;

import java.security.InvalidParameterException;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;

public class BeiciAdapter extends RecyclerArrayAdapter<Object> {
    RandomWordViewHolder randomWordHolder;
    HeaderViewHolder headerHolder;
    BookPlanHolder bookPlanHolder;
    FragmentManager fragmentManager;

    public BeiciAdapter(Context context,
            FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 1:
                headerHolder = new HeaderViewHolder(parent,fragmentManager);
                return headerHolder;
            case 2:
                bookPlanHolder = new BookPlanHolder(parent);
                return bookPlanHolder;
            case 3:
                randomWordHolder = new RandomWordViewHolder(parent,fragmentManager);
                return randomWordHolder;
        }
        // Only types 1 to 3 have holders; any other item, which getViewType reports as 0, ends
        // here with an exception.
        throw new InvalidParameterException();
    }

    /**
     * Does nothing until the plan row has been created.
     */
    public void setBook(Book book){
        if(bookPlanHolder!=null){
            bookPlanHolder.setData(book);
        }
    }


    @Override
    public int getViewType(int position) {
        if(getItem(position) instanceof Book) {
            return 2;
        }else if(getItem(position) instanceof String) {
            if(getItem(position).equals("随机背词")) {
                return 3;
            }else if(getItem(position).equals("头部")) {
                return 1;
            }
        }
        return 0;
    }
}
