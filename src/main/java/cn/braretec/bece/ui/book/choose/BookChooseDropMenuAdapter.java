/*
 * Supplies a drop-down filter menu whose slot 0 is a two-level list: the left column holds one
 * entry per parent name, and the right column holds the child category names looked up in cateMap
 * by the matching parent id. The left column starts on the parent picked from the first digit of
 * the current book's id. The right column starts on the child whose name equals that slot's menu
 * title. Picking a left entry with no children, or any right entry, writes the choice into the
 * shared DropMenuState singleton and then calls the filter-done listener, which must read the
 * choice from that singleton rather than from its arguments.
 */
package cn.braretec.bece.ui.book.choose;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.BookCate;
import cn.braretec.bece.filter.BookCateItem;
import cn.braretec.bece.filter.DropMenuState;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import x.braretec.dropdown.adapter.MenuAdapter;
import x.braretec.dropdown.adapter.SimpleTextAdapter;
import x.braretec.dropdown.listener.OnFilterDoneListener;
import x.braretec.dropdown.typeview.DoubleListView;
import x.braretec.dropdown.util.CommonUtil;
import x.braretec.dropdown.util.UIUtil;
import x.braretec.dropdown.view.FilterCheckedTextView;

public class BookChooseDropMenuAdapter implements MenuAdapter {
    /**
     * parentNames and parentIds are parallel arrays: index i of one matches index i of the other,
     * and each id must be a key of cateMap.
     */
    String[] parentNames;
    int[] parentIds;
    HashMap<Integer, ArrayList<BookCate>> cateMap;
    /**
     * 当前书本
     */
    Book book;
    private final Context context;
    private String[] menuTitles;
    private OnFilterDoneListener resultCallback;

    public BookChooseDropMenuAdapter(String[] parentNames, int[] parentIds, Book book,
                              HashMap<Integer, ArrayList<BookCate>> cateMap, Context context,
                              String[] menuTitles,
                              OnFilterDoneListener resultCallback) {
        this.parentNames = parentNames;
        this.parentIds = parentIds;
        this.book = book;
        this.cateMap = cateMap;
        this.context = context;
        this.menuTitles = menuTitles;
        this.resultCallback = resultCallback;
    }

    @Override
    public int getMenuCount() {
        // There is one menu slot per title, so the titles array fixes how many slots the menu
        // shows.
        return menuTitles.length;
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Every slot except the double-list slot reuses whatever child view the container already
        // holds at that position.
        View view = parentContainer.getChildAt(position);
        if (position == MenuType.BOOK_CHOOSE_DOUBLE_MENU.position) {
            // A new DoubleListView is built on each call for this slot.
            return createDoubleMenuView(position);
        }
        return view;
    }

    /**
     * 创建双列表
     */
    private View createDoubleMenuView(int position) {
        DoubleListView<BookCateItem, String> doubleListView = new DoubleListView<BookCateItem, String>(context)
                .leftAdapter(new SimpleTextAdapter<BookCateItem>(null, context) {
                    @Override
                    public String provideText(BookCateItem bookCateItem) {
                        return bookCateItem.name;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView view) {
                        view.setPadding(UIUtil.dp(context, 44), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                    }
                })
                .rightAdapter(new SimpleTextAdapter<String>(null, context) {

                    @Override
                    public String provideText(String s) {
                        return s;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView view) {
                        view.setPadding(UIUtil.dp(context, 30), UIUtil.dp(context, 15), 0, UIUtil.dp(context, 15));
                        view.setBackgroundResource(android.R.color.white);
                    }
                })
                .onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<BookCateItem, String>() {
                    @Override
                    public List<String> provideRightList(BookCateItem item, int p) {
                        // The returned children fill the right column; when there are none, the
                        // choice ends here, with the parent itself as the selection and an empty
                        // child name.
                        List<String> list = item.children;
                        if (CommonUtil.isEmpty(list)) {
                            DropMenuState.getInstance().parentName = item.name;
                            DropMenuState.getInstance().childName = "";
                            DropMenuState.getInstance().position = MenuType.BOOK_CHOOSE_DOUBLE_MENU.position;
                            DropMenuState.getInstance().selectedName = item.name;
                            notifyMenuReset();
                        }
                        return list;
                    }
                }).onRightItemClickListener(new DoubleListView.OnRightItemClickListener<BookCateItem, String>() {
                    @Override
                    public void onRightItemClick(BookCateItem left, String right) {
                        // Both the parent name and the picked child are stored, and the child
                        // becomes the displayed selection.
                        DropMenuState.getInstance().parentName = left.name;
                        DropMenuState.getInstance().childName = right;
                        DropMenuState.getInstance().position = MenuType.BOOK_CHOOSE_DOUBLE_MENU.position;
                        DropMenuState.getInstance().selectedName = right;
                        notifyMenuReset();

                    }

                });

        List<BookCateItem> leftList = new ArrayList<>();
        BookCateItem leftItem = new BookCateItem();
        List<String> list = new ArrayList<>();
        BookCateItem item;
        // Builds one left item per parent; cateMap.get must return a list for every parent id,
        // because the list's size is read without a null check.
        for (int i = 0; i < parentNames.length; i++) {
            item = new BookCateItem();
            item.name = parentNames[i];
            int parentId = parentIds[i];
            cateMap.entrySet().iterator();

            ArrayList<BookCate> data = cateMap.get(parentIds[i]);
            List<String> childs = new ArrayList<>();
            for (int j = 0; j < data.size(); j++) {
                childs.add(data.get(j).getCname());
            }
            item.children = childs;
            leftList.add(item);
        }
        // The book id's first decimal digit picks the starting parent. For example, book id 3105
        // gives "3", so level_i is 2 and the third parent is selected. A first digit of 0, or one
        // greater than parentNames.length, makes leftList.get fail.
        String level = String.valueOf(String.valueOf(book.getBookid()).charAt(0));
        int level_i = Integer.parseInt(level) - 1;
        // 设置左边数据
        doubleListView.setLeftList(leftList, level_i);

        // 设置右边数据
        BookCateItem levelItem = leftList.get(level_i);
        List<String> rightDatas = levelItem.children;

        // Finds the child whose name equals this slot's title; if none matches, index ends equal
        // to the list size.
        int index = 0;
        for (String cName : rightDatas) {
            if (cName.equals(menuTitles[position])) {

                break;
            }
            index++;
        }
        doubleListView.setRightList(rightDatas, index);
        // 设置左边列表的背景
        doubleListView.getLeftListView().setBackgroundColor(context.getResources().getColor(R.color.near_white));
        return doubleListView;
    }


    /**
     * 通知筛选结果回调
     */
    private void notifyMenuReset() {
        if (resultCallback != null) {
            // Passes fixed placeholder values; the actual choice travels through DropMenuState.
            resultCallback.onFilterDone(0, "", "");
        }
    }

    @Override
    public String getMenuTitle(int siftMenuPosition) {
        return menuTitles[siftMenuPosition];
    }

    @Override
    public int getBottomMargin(int position) {
        // Slot 3 gets no bottom margin; every other slot keeps a 140dp gap below the popup.
        if (position == 3) {
            return 0;
        }
        return UIUtil.dp(context, 140);
    }

    /**
     * Maps menu roles to slot positions; the only role sits at slot 0.
     */
    enum MenuType {
        BOOK_CHOOSE_DOUBLE_MENU(0);

        public int position;

        MenuType(int position) {
            this.position = position;
        }
    }
}
