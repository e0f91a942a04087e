/*
 * Binds one Bookword to a plain list row showing the word and its definition after a section icon.
 * setData keeps the word so the row's click can open the word popup for it, the same way
 * LikedWordViewHolder does but without a like checkbox.
 */
package cn.braretec.bece.ui.main.my.myword.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.text.span.SpanBuilder;

public class WordViewHolder extends BaseViewHolder<Bookword> implements View.OnClickListener {

    TextView wordText,wordDefText;
    RelativeLayout containerLayout;
    /**
     * Set in setData and read by onClick; it holds the last word bound to this row.
     */
    Bookword bookword;
    public WordViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_my_myword_word);
        wordText = findView(R.id.word);
        wordDefText = findView(R.id.word_def);
        containerLayout = findView(R.id.container);
    }

    @Override
    public void setData(Bookword word) {
        bookword = word;
        containerLayout.setOnClickListener(this);

        wordText.setText(word.getWord());

        SpanBuilder defText = new SpanBuilder();
        defText.appendImage("_", getContext(), R.drawable.ic_section);
        // Here the definition is separated from the icon by a tab and a space.
        defText.append("\t " + word.getWordDef(), 1);
        wordDefText.setText(defText.build());
    }

    @Override
    public void onClick(View v) {
        PopupHelper.showWordPopup(getContext(),v,bookword,true,true);
    }
}
