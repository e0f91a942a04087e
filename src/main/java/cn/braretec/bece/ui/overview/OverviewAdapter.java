/*
 * Drives a reorderable, swipe-to-delete list of words and keeps two lists in step: the words list
 * passed in by the caller and the base adapter's own items, mObjects. A swipe removes from both,
 * updates the count text and offers undo in a snackbar, while a drag moves the item in both lists
 * through adjacent swaps. A touch on a row's reorder handle asks the DragStartListener to begin
 * the drag.
 */
package cn.braretec.bece.ui.overview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.helper.swipe.ItemActionListener;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.snackbar.Snackbar;

import logging.core.util.Logger;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;
import x.how.ui.arecycler.adapter.BaseViewHolder;

public class OverviewAdapter extends RecyclerArrayAdapter<Object> implements ItemActionListener {

    DragStartListener dragListener;
    /**
     * The constructor replaces this empty list with the caller's list, so removals, moves and
     * inserts here also change the caller's list.
     */
    List<Bookword> words = new ArrayList<>();
    Context context;
    TextView countText;

    public interface DragStartListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }

    public OverviewAdapter(Context context, DragStartListener dragListener, TextView countText,List<Bookword> words) {
        super(context);
        this.context = context;
        this.dragListener = dragListener;
        this.countText = countText;
        this.words = words;
    }

    /**
     * 作用：得到自定义的ViewHolder类对象;
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // 1 is the type getViewType gives a Bookword; any other type throws
        // InvalidParameterException, so only Bookword items can be shown.
        if (viewType == 1) {
            return new OverviewViewHolder(parent);
        }
        throw new InvalidParameterException();
    }

    @Override
    public void onItemSwiped(final int position) {
        // Undo reinserts the removed word itself.
        final Bookword indexPosition = words.get(position);
        Logger.debug("onItemDismiss:" + "position:" + position + ",indexPosition:" + indexPosition.getWord()+"\t getItemCount():"+getItemCount() );

        words.remove(position);
        notifyItemRemoved(position);
        // Asks every row to rebind, so the positions captured in OnBindViewHolder match the
        // shifted list.
        notifyItemRangeChanged(0, getItemCount());
        remove(position);

        // The count follows words, so five words with one swiped away shows 4.
        countText.setText(String.valueOf(words.size()));

        final Snackbar snackbar = Snackbar.make(countText, context.getResources()
                        .getString(R.string.item_deleted), Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(context, R.color.white))
                .setAction(context.getResources().getString(R.string.item_undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Undo puts the word back at the swiped index in both lists, so swiping
                        // index 2 restores it at 2.
                        words.add(position, indexPosition);
                        insert(indexPosition,position);
                        notifyItemInserted(position);
                        countText.setText(String.valueOf(words.size()));
                    }
                });

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.tooltip_frame_dark));
            TextView undoText = snackbarView.findViewById(R.id.snackbar_text);
            TextView undoTextAction = snackbar.getView().findViewById(R.id.snackbar_action);

            undoText.setTextColor(Color.WHITE);
            snackbar.show();

            // After 2500 ms the count is refreshed and the snackbar is dismissed whatever its own
            // duration, so undo stays open for about 2.5 seconds.
            Runnable runnable;
            runnable = new Runnable() {
                @Override
                public void run() {
                    countText.setText(String.valueOf(words.size()));
                    snackbar.dismiss();
                }
            };

            Handler handler = new Handler();
            handler.postDelayed(runnable, 2500);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        Logger.debug("fromPosition:"+fromPosition+"\t,toPosition"+toPosition);
        // A move is done as adjacent swaps: from 1 to 4 swaps (1,2), (2,3), (3,4), which shifts
        // items 2 to 4 up one and leaves the moved item at 4.
        if (fromPosition < toPosition) {
            for (int i=fromPosition;i < toPosition;i++){
                Collections.swap(words,i,i+1);
                Collections.swap(mObjects,i,i+1);
            }
        }else {
            for (int i=fromPosition;i > toPosition;i--){
                Collections.swap(words,i,i-1);
                Collections.swap(mObjects,i,i-1);
            }
        }
        // words and the adapter's own items take the same move, so they stay aligned.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Inserts at the same index in words and in the adapter items; position must lie between 0 and
     * the current size.
     */
    public void insertItem(int position, Bookword data){
        words.add(position,data);
        insert(data,position);
        notifyItemInserted(position);
    }

    /**
     * 作用：给item里的控件填充数据;*/
    @Override
    public void OnBindViewHolder(BaseViewHolder viewHolder, final int position) {
        if (OverviewViewHolder.class.isInstance(viewHolder)) {
            final OverviewViewHolder itemViewHolder = (OverviewViewHolder) viewHolder;
            // A new listener is set on each bind; ACTION_DOWN starts the drag at once, and
            // returning false lets the touch continue to the other handlers.
            itemViewHolder.reorderLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        dragListener.startDrag(itemViewHolder);
                    }
                    return false;
                }
            });
        }
        // The base class then hands the item to the holder's setData.
        super.OnBindViewHolder(viewHolder, position);
    }

    /**
     * 作用：根据不同viewType返回不同的int值，它属于createItemViewHolder的第二个int参数类型;
     * */
    @Override
    public int getViewType(int position) {
        // Bookword items get type 1 and anything else gets 0, which OnCreateViewHolder rejects.
        if (getItem(position) instanceof Bookword){
            return 1;
        }
        return 0;
    }
}
