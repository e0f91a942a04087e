/*
 * Row that shows today's words as a tag cloud, whose colours are set once from Colour when the
 * holder is made.
 */
package cn.braretec.bece.ui.main.lainci;

import android.view.ViewGroup;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.view.tagcloud.TagCloudView;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.Colour;
import x.how.ui.arecycler.adapter.BaseViewHolder;

public class TodayWordViewHolder extends BaseViewHolder<Book> {

    WordTagAdapter tagAdapter;
    TagCloudView tagCloudView;

    public TodayWordViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_beici_today_word);
        tagCloudView = findView(R.id.tagcloud);

        int colorDark = Colour.getDarkColor();
        int colorLight = Colour.getLightColor();

        tagCloudView.setDarkColor(colorDark);
        tagCloudView.setLightColor(colorLight);

    }

    @Override
    public void setData(Book book) {
        // Each call builds a new WordTagAdapter from BookData.todayWords, so rebinding picks up a
        // rebuilt list and fresh word records.
        tagAdapter = new WordTagAdapter(BookData.todayWords);
        tagCloudView.setAdapter(tagAdapter);
    }

}
