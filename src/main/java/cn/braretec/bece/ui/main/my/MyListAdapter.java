/*
 * Turns a list of menu-label strings into rows of different holder types. getViewType maps each
 * label to a number, and OnCreateViewHolder builds the matching holder from that number. The one
 * daily-sentence holder is kept, so MyFragment's pull-to-refresh can reach it through
 * refreshDailySentence.
 */
package cn.braretec.bece.ui.main.my;

import android.content.Context;
import android.view.ViewGroup;

import cn.braretec.bece.ui.main.my.daily.DailySentenceHolder;
import cn.braretec.bece.ui.main.my.mymemo.MyMemoPreviewHolder;
import cn.braretec.bece.ui.main.my.myword.MyWordEntryHolder;

import java.security.InvalidParameterException;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;

public class MyListAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * Only one instance is ever built and reused, so refreshDailySentence can reach the holder
     * that is on screen.
     */
    DailySentenceHolder dailySentenceHolder;

    public MyListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // A label maps to its view type; for example, "我的助记" gives 3 and is then built as a
        // MyMemoPreviewHolder.
        if (getItem(position) instanceof String) {
            switch ((String) getItem(position)) {
                case "我的词汇":
                    return 1;
                case "我的词本":
                    return 2;
                case "我的助记":
                    return 3;
            }
        }
        // Non-string items and unknown labels fall through to 0, which OnCreateViewHolder rejects.
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new MyWordEntryHolder(parent);
            case 2:
                // Later requests for type 2 return the same holder rather than building a fresh
                // one.
                if (dailySentenceHolder == null) {
                    dailySentenceHolder = new DailySentenceHolder(parent);
                }
                return dailySentenceHolder;
            case 3:
                return new MyMemoPreviewHolder(parent);
            default:
                // Type 0 ends up here, so every item must be one of the three known labels.
                throw new InvalidParameterException();
        }
    }

    public void refreshDailySentence() {
        if (dailySentenceHolder != null) {
            dailySentenceHolder.reload();
        }
    }
}
