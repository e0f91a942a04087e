/*
 * A small popup card that shows a word and its definition text, inflated from a layout and
 * revealed through the inherited circular animation.
 */
package cn.braretec.bece.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bgcard60758.be06x10.android.R;

public class SimpleWordPopup extends RevealPopupWindow {

    TextView wordEn, wordZhDef;

    public SimpleWordPopup(Context context, String word, String wordDef) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_word_simple_card,null);
        setContentView(contentView);
        wordEn = contentView.findViewById(R.id.word_en);
        wordZhDef = contentView.findViewById(R.id.word_zh_def);
        wordEn.setText(word);
        wordZhDef.setText(wordDef);

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null transparent background lets outside
        // touches or the back key dismiss it. Animation style 0 leaves the reveal as the only
        // entry animation.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(0);
    }

}
