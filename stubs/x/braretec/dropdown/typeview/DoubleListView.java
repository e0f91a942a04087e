package x.braretec.dropdown.typeview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import x.braretec.dropdown.adapter.SimpleTextAdapter;

/**
 * Stand-in for the drop-down menu library's two-level list (not served): a tap on the left list
 * asks for its right list; a tap on the right list is the pick.
 */
public class DoubleListView<L, R> extends LinearLayout {
    public interface OnLeftItemClickListener<L, R> {
        List<R> provideRightList(L leftItem, int position);
    }

    public interface OnRightItemClickListener<L, R> {
        void onRightItemClick(L leftItem, R rightItem);
    }

    private final ListView leftList;
    private final ListView rightList;
    private SimpleTextAdapter<L> leftAdapter;
    private SimpleTextAdapter<R> rightAdapter;
    private OnLeftItemClickListener<L, R> leftListener;
    private OnRightItemClickListener<L, R> rightListener;
    private L left;

    public DoubleListView(Context context) {
        super(context);
        leftList = new ListView(context);
        rightList = new ListView(context);
        leftList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(leftList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(rightList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        leftList.setOnItemClickListener((parent, view, position, id) -> {
            left = leftAdapter.getItem(position);
            if (leftListener != null) {
                List<R> rights = leftListener.provideRightList(left, position);
                rightAdapter.setList(rights);
                rightList.clearChoices();
            }
        });
        rightList.setOnItemClickListener((parent, view, position, id) -> {
            if (rightListener != null) {
                rightListener.onRightItemClick(left, rightAdapter.getItem(position));
            }
        });
    }

    public DoubleListView<L, R> leftAdapter(SimpleTextAdapter<L> adapter) {
        leftAdapter = adapter;
        leftList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> rightAdapter(SimpleTextAdapter<R> adapter) {
        rightAdapter = adapter;
        rightList.setAdapter(adapter);
        return this;
    }

    public DoubleListView<L, R> onLeftItemClickListener(OnLeftItemClickListener<L, R> listener) {
        leftListener = listener;
        return this;
    }

    public DoubleListView<L, R> onRightItemClickListener(OnRightItemClickListener<L, R> listener) {
        rightListener = listener;
        return this;
    }

    public void setLeftList(List<L> list, int checked) {
        leftAdapter.setList(list);
        if (checked >= 0 && checked < list.size()) {
            left = list.get(checked);
            leftList.setItemChecked(checked, true);
        }
    }

    public void setRightList(List<R> list, int checked) {
        rightAdapter.setList(list);
        if (checked >= 0 && checked < list.size()) {
            rightList.setItemChecked(checked, true);
        }
    }

    public ListView getLeftListView() {
        return leftList;
    }
}
