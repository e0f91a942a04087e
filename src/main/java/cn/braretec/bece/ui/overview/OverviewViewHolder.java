/*
 * Shows one word and its definition, with a right or wrong mark taken from the word's last
 * exercise result. When the mark's animation finishes, onAnimFinish shows a coloured label with a
 * bounce. setData must run before that callback, because it fills bookword and recordBookword.
 * onItemSelected and onItemCleared restyle the row while it is being dragged and when it is
 * released.
 */
package cn.braretec.bece.ui.overview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.helper.swipe.ItemStateListener;
import cn.braretec.bece.view.RightOrWrongView;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;

import logging.core.util.Logger;

import x.how.ui.Colour;
import x.how.ui.LabelTag;
import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;
import x.how.ui.arecycler.adapter.BaseViewHolder;

public class OverviewViewHolder extends BaseViewHolder<Bookword> implements ItemStateListener, View.OnClickListener, RightOrWrongView.CircleListener {

    TextView wordText,wordDefText;
    Bookword bookword;
    /**
     * Looked up in setData on each bind and reused by onAnimFinish to check the last result.
     */
    RecordBookword recordBookword;
    RelativeLayout containerLayout;
    /**
     * Public so OverviewAdapter can attach the drag-start touch listener to it.
     */
    public RelativeLayout reorderLayout;
    ImageView reorderIcon;
    RightOrWrongView rightWrongView;
    LabelTag rightWrongLabel;

    public OverviewViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_book_unit);
        wordText = findView(R.id.book_word);
        wordDefText = findView(R.id.book_word_def);
        containerLayout = findView(R.id.container);
        reorderLayout = findView(R.id.relativeReorder);
        reorderIcon = findView(R.id.ivReorder);
        rightWrongView = findView(R.id.check_right_wrong);
        rightWrongLabel = findView(R.id.check_right_wrong_label);

    }

    @Override
    public void onAnimFinish() {
        Logger.debug("ViewHolder", " AnimFinish position:" + getDataPosition()+","+bookword.getWord());
        // Checks the last result again; a wrong answer gives the warning colour and practice text,
        // otherwise the primary colour and praise text.
        if (BookwordExerciseHistoryDao.isExerciseLastWrong(recordBookword.getWord())) {
            rightWrongLabel.setBgColor(Colour.warningColor());
            rightWrongLabel.setText("多练习");
        } else {
            rightWrongLabel.setBgColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
            rightWrongLabel.setText("赞");
        }
        // The label is made visible before its 1000 ms bounce, so it also appears on rows where it
        // was hidden.
        rightWrongLabel.setVisibility(View.VISIBLE);
        AnimBuilder bounceAnim = ViewAnim.animate(rightWrongLabel);
        bounceAnim.bounce();
        bounceAnim.duration(1000);
        bounceAnim.start();

    }

    @Override
    public void onItemSelected(Context context) {
        // Dark primary background with a white reorder icon marks the row under drag;
        // onItemCleared restores white with the light text colour.
        containerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        reorderIcon.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setData(Bookword word) {
        bookword = word;
        wordText.setText(word.getWord());
        wordDefText.setText(word.getWordDef());
        containerLayout.setOnClickListener(this);

        recordBookword = BookwordRecordDao.getRecord(word);
        boolean isLastTimeWrongFlag = BookwordExerciseHistoryDao.isExerciseLastWrong(recordBookword.getWord());
        // The argument is true when the last exercise was not wrong.
        rightWrongView.setRightOrWrong(!isLastTimeWrongFlag);
        rightWrongView.setCircleListener(this);
    }

    @Override
    public void onItemCleared(Context context) {
        containerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        reorderIcon.setColorFilter(ContextCompat.getColor(context, R.color.textlight), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onClick(View v) {
        PopupHelper.showWordPopup(getContext(),v,bookword,true,true);
    }
}
