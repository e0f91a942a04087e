/*
 * A row of four practice buttons, each of which opens a practice activity. setData tags each
 * button with its item's code and sets this holder as the listener. onClick reads the tag back,
 * maps it to an index from 0 to 3 and starts the matching activity with a scene-transition bundle.
 * Tags and listeners are set together, so a clickable button always carries a tag.
 */
package cn.braretec.bece.ui.main.lainci;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.braretec.bece.ui.practice.dictation.DictationWordActivity;
import cn.braretec.bece.ui.practice.fours.FourWordsActivity;
import cn.braretec.bece.ui.practice.nines.NineWordsActivity;
import cn.braretec.bece.ui.practice.spell.SpellWordActivity;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;

import x.how.ui.arecycler.adapter.BaseViewHolder;

/**
 * 全部词语练习区
 */
public class PracticeViewHolder extends BaseViewHolder<String>
        implements View.OnClickListener {

    /**
     * onClick only matches the strings choice-four, choice-nine, spell and dictation, so each
     * item's code must equal one of these for its button to open anything.
     */
    LainciItem fourType = new LainciItem("choice-four", 1, "四选一", "选择中文翻译");
    LainciItem nineType = new LainciItem("choice-nine", 2, "九选一", "根据发音选择单词中文翻译");
    LainciItem spellType = new LainciItem("spell", 3, "辨对错", "判断拼写出来的单词是否正确");
    LainciItem dictationType = new LainciItem("dictation", 4, "听写", "根据提示的单词读音,进行听写");

    ImageButton fourButton;
    ImageButton nineButton;
    ImageButton spellButton;
    ImageButton dictationButton;

    public PracticeViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_beici_practice);
        fourButton = findView(R.id.btn_pratice_four);
        nineButton = findView(R.id.btn_pratice_nine);
        dictationButton = findView(R.id.btn_pratice_dictation);
        spellButton = findView(R.id.btn_pratice_spell);
    }

    @Override
    public void setData(String string ){
        // 设置各按钮的code值
        fourButton.setTag(fourType.getCode());
        nineButton.setTag(nineType.getCode());
        spellButton.setTag(spellType.getCode());
        dictationButton.setTag(dictationType.getCode());

        // 设置监听方法
        fourButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        spellButton.setOnClickListener(this);
        dictationButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v){
        // The tag is never null here, because setData sets each button's tag before its listener.
        String vid = v.getTag().toString();
        // An unmatched tag leaves i at -1, and the second switch has no case for it, so the click
        // does nothing.
        int i = -1;
        switch (vid) {
            case "choice-four":
                i = 0;
                break;
            case "choice-nine":
                i = 1;
                break;
            case "spell":
                i = 2;
                break;
            case "dictation":
                i = 3;
                break;
        }
        android.content.Intent intent;
        ActivityOptionsCompat options;
        switch (i) {
            case 0:
                // The context is cast to Activity, so the row must sit in an activity; the
                // transition options are built from an empty list of views.
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), ListUtils.toArray(new ArrayList<>()));
                intent = new android.content.Intent(getContext(), FourWordsActivity.class);
                // ContextCompat passes the options bundle on to startActivity, which uses it for
                // the transition.
                ContextCompat.startActivity(getContext(), intent, options.toBundle());
                break;
            case 1:
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), ListUtils.toArray(new ArrayList<>()));
                // Only this practice passes an extra: NineType set to 0.
                intent = new android.content.Intent(getContext(), NineWordsActivity.class).putExtra("NineType",0);
                ContextCompat.startActivity(getContext(), intent, options.toBundle());
                break;
            case 2:
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), ListUtils.toArray(new ArrayList<>()));
                intent = new android.content.Intent(getContext(), SpellWordActivity.class);
                ContextCompat.startActivity(getContext(), intent, options.toBundle());
                break;
            case 3:
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), ListUtils.toArray(new ArrayList<>()));
                intent = new android.content.Intent(getContext(), DictationWordActivity.class);
                ContextCompat.startActivity(getContext(), intent, options.toBundle());
                break;
        }
    }
}
