/*
 * Supplies sticky section headers for a word list split into pages. Each row's header id is its
 * position divided by the page size. Each header shows the page number and the 1-based word range
 * it covers, capped at the total word count.
 */
package cn.braretec.bece.ui.book.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.decoration.StickyHeaderDecoration;

// 按页分组的悬停头部
public class WordPageHeaderAdapter implements StickyHeaderDecoration.HeaderAdapter<WordPageHeaderAdapter.PageIndexViewHolder> {
    /**
     * This field is static, so each construction sets the size used by every instance.
     */
    static int pageSize = 10;
    int totalCount;
    private LayoutInflater inflater;

    public WordPageHeaderAdapter(Context ctx, int totalWordsCount, int ps) {
        this.inflater = LayoutInflater.from(ctx);
        this.pageSize = ps;
        this.totalCount = totalWordsCount;
    }

    /**
     * 根据位置返回组号，相同组的item需要返回相同的数，否则会被瓜分成多组
     */
    @Override
    public long getHeaderId(int itemPosition) {
        return itemPosition / pageSize;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public PageIndexViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_word_list_header_item, parent, false);
        return new PageIndexViewHolder(view);
    }

    /**
     * 绑定数据，根据position显示相应的页码范围
     */
    @Override
    public void onBindHeaderViewHolder(PageIndexViewHolder viewholder, int position) {
        // With pageSize 10 and 25 words, position 23 has header id 2, start 21 and end 30, which
        // is capped to 25, giving "词单: 3 (21-25)".
        long start = getHeaderId(position) * pageSize + 1;
        long end = (getHeaderId(position) + 1) * pageSize;
        end = end > totalCount ? totalCount : end;
        String pageIndex = "词单: " + (getHeaderId(position) + 1) + " (" + start + "-" + end + ")";
        viewholder.pageIndexView.setText(pageIndex);
    }

    /**
     * 创建ViewHolder
     */
    class PageIndexViewHolder extends RecyclerView.ViewHolder {
        /**
         * 页码
         */
        public TextView pageIndexView;

        public PageIndexViewHolder(View itemView) {
            super(itemView);
            pageIndexView = itemView.findViewById(R.id.tv_page_index);
        }
    }

}
