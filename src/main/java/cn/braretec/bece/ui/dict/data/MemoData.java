/*
 * Holds the memo list for the memo view holder; it starts empty, and the setter stores the given
 * list as is.
 */
package cn.braretec.bece.ui.dict.data;

import cn.braretec.bece.db.model.BookwordMemo;

import java.util.ArrayList;
import java.util.List;

public class MemoData
{
    List<BookwordMemo> memos = new ArrayList<>();

    public List<BookwordMemo> getMemos()
    {
        return memos;
    }

    public void setMemos(List<BookwordMemo> memos)
    {
        this.memos = memos;
    }
}
