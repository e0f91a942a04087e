/*
 * Feeds a tag cloud with words, dropping those whose record status is 2 and colouring the rest by
 * status. The constructor looks up each word's record once and keeps words and records in two
 * lists at matching indexes. getView builds the tag for a position from both lists and opens the
 * word popup when the tag is clicked.
 */
package cn.braretec.bece.ui.main.lainci;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.view.popup.PopupHelper;
import cn.braretec.bece.view.tagcloud.TagAdapter;
import cn.braretec.bece.view.tagcloud.TagViewHolder;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;

public class WordTagAdapter extends TagAdapter {

    Drawable background;
    private ArrayList<Bookword> words = new ArrayList<>();
    private ArrayList<RecordBookword> records = new ArrayList<>();

    public WordTagAdapter(ArrayList<Bookword> data) {
        // 跳过状态为 2 的单词
        words.clear();
        records.clear();
        for(Bookword word: data){
            // Records are read only here, so later status changes show only after a new adapter is
            // built.
            RecordBookword record = BookwordRecordDao.getRecord(word);
            if (record.getWordStatus()==2) {
                continue;
            }
            words.add(word);
            records.add(record);
        }
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public int getItemStyle(int position) {
        //循环七种不同的样式
        return position % 7;
    }

    /**
     *解析自定义View的布局文件然后返回TagView
     */
    @Override
    public View getView(final Context context, final int position, ViewGroup parent) {
        background = context.getDrawable(R.drawable.bg_primary);
        // An alpha of 100 out of 255 makes the background about 39 percent opaque.
        background.setAlpha(100);
        final View view = View.inflate(context, R.layout.item_word_tag, null);
        view.setBackground(background);
        TextView tv_tag = view.findViewById(R.id.tv_tag);
        final Bookword bookword = words.get(position);
        tv_tag.setText(bookword.getWord());
        // Status 0 shows deep gray, status 1 shows the dark tooltip colour, and any other status
        // keeps the layout's own text colour.
        RecordBookword record = records.get(position);
        // 显示颜色，根据单词状态显示不通过颜色
        if (record.getWordStatus() == 0) {
            tv_tag.setTextColor(context.getResources().getColor(R.color.deep_gray));
        } else if (record.getWordStatus() == 1) {
            tv_tag.setTextColor(context.getResources().getColor(R.color.tooltip_frame_dark));
        }
        tv_tag.setGravity(Gravity.CENTER);
        tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Click", "Tag " + position + " clicked.");
                // The popup is anchored to the cloud's parent view, not to the tapped tag.
                PopupHelper.showWordPopup(context, parent, bookword, true, true);

            }
        });
        return view;
    }

    @Override
    public void bindView(View view, TagViewHolder viewHolder) {
    }
}
