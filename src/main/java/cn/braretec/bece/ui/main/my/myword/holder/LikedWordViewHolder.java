/*
 * Binds one Bookword to a list row with the word, its definition after a section icon, and a like
 * checkbox. setData stores the word in a field so that onClick, registered on the row container,
 * can open the word popup for the same word. Each toggle of the checkbox writes the new like state
 * into the model and saves it straight away.
 */
package cn.braretec.bece.ui.main.my.myword.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.text.span.SpanBuilder;

public class LikedWordViewHolder extends BaseViewHolder<Bookword> implements View.OnClickListener {

    private CheckBox likeCheckBox;
    private TextView wordText,wordDefText;
    /**
     * Replaced on every setData call; onClick reads it, so it always holds the word most recently
     * bound to this row.
     */
    Bookword bookword;
    RelativeLayout containerLayout;

    public LikedWordViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_my_myword_liked);
        likeCheckBox = findView(R.id.action_word_like);
        wordText = findView(R.id.word);
        wordDefText = findView(R.id.word_def);
        containerLayout = findView(R.id.container);

    }

    @Override
    public void setData(final Bookword word){
        Log.i("ViewHolder","position"+getDataPosition());
        bookword = word;
        containerLayout.setOnClickListener(this);
        wordText.setText(word.getWord());

        SpanBuilder defText = new SpanBuilder();
        // The "_" placeholder carries the section icon image, and the definition is appended after
        // it, separated by a tab.
        defText.appendImage("_", getContext(), R.drawable.ic_section);
        defText.append("\t" + word.getWordDef(), 1);
        wordDefText.setText(defText.build());
        // Detach a recycled holder's old listener before setting the checked state, so it does
        // not fire and save the previous word with this row's state.
        likeCheckBox.setOnCheckedChangeListener(null);
        likeCheckBox.setChecked(word.isLike());
        // The listener captures this call's final word parameter rather than the field, so each
        // new listener saves only the word bound here.
        likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling updates the model and saves it at once through App.liteOrm; there is no
                // batching or undo.
                word.setLike(isChecked);
                App.liteOrm.save(word);
            }
        });

    }

    @Override
    public void onClick(View v) {
        PopupHelper.showWordPopup(getContext(),v,bookword,true,true);
    }
}
