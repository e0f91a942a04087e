/*
 * Tracks up to two selected grid items, one per slot, and publishes their tags when the user
 * confirms. onClick puts an item in the first slot if its tag is in the list from setFirstRowTags
 * and in the second slot otherwise; tapping an item that is already selected clears its slot.
 * clickDone writes both tags to the shared DropMenuState, using an empty string for an empty slot,
 * and then notifies the listener.
 */
package cn.braretec.bece.view.betterDoubleGrid;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.braretec.bece.filter.DropMenuState;

import java.util.List;

import x.braretec.dropdown.listener.OnFilterDoneListener;

/**
 * 双列抽屉菜单布局
 */
public class BetterDoubleGridView extends LinearLayout implements View.OnClickListener {

    // 列表
    RecyclerView recyclerView;
    // 第一个
    private TextView firstSelected;
    // 第二个
    private TextView secondSelected;
    private List<String> firstRowTags;
    private OnFilterDoneListener listener;

    /**
     * 确定按钮 R.id.bt_confirm 的点击
     */
    public void clickDone(){
        // A slot is null when nothing is selected in it, so the state receives "" rather than
        // null.
        DropMenuState.getInstance().firstGridTag = firstSelected == null ? "" : (String) firstSelected.getTag();
        DropMenuState.getInstance().secondGridTag = secondSelected == null ? "" : (String) secondSelected.getTag();
        if(listener != null) {
            listener.onFilterDone(3,"","");
        }
    }

    @Override
    public void onClick(View view) {
        // Every view that calls this must be a TextView with a String tag, because both casts are
        // unchecked.
        TextView v = (TextView) view;
        String tag = (String) v.getTag();
        if(v == firstSelected) {
            v.setSelected(false);
            firstSelected = null;
        } else if(v == secondSelected) {
            v.setSelected(false);
            secondSelected = null;
        } else {
            // setFirstRowTags must be called before the first tap on an unselected item, because
            // this list is read here. For example, with tags ["a","b"], tapping "c" deselects the
            // old second item and selects "c".
            if(firstRowTags.contains(tag)) {
                if(firstSelected != null) {
                    firstSelected.setSelected(false);
                }
                firstSelected = v;
            } else {
                if(secondSelected != null) {
                    secondSelected.setSelected(false);
                }
                secondSelected = v;
            }
            v.setSelected(true);
        }
    }

    /**
     * The tags of the first row's items; a tapped item with another tag fills the second slot.
     */
    public BetterDoubleGridView setFirstRowTags(List<String> firstRowTags) {
        this.firstRowTags = firstRowTags;
        return this;
    }

    protected BetterDoubleGridView() {
        super(null);
    }
}
