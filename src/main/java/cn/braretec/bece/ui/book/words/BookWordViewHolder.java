/*
 * Shows one book word with its definition, plus a status icon and label read from the word's
 * learning record. Tapping the row opens a word popup. Tapping the status area opens a choice
 * dialog whose handler, WordStatusChoiceListener, edits and saves that same record object and then
 * calls back into showFilterStatus to redraw.
 */
package cn.braretec.bece.ui.book.words;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.text.span.SpanBuilder;

public class BookWordViewHolder extends BaseViewHolder<Bookword> implements View.OnClickListener {
    private TextView wordText;
    private TextView wordDefText;
    private ImageView filterStatusIcon;
    private TextView filterStatusText;

    RelativeLayout itemContainer;
    RelativeLayout statusLayout;
    /**
     * Holds the word last bound; onClick reads it, so it must be set before the row can be tapped.
     */
    Bookword word;

    public BookWordViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_book_word_page);
        wordText = findView(R.id.word);
        wordDefText = findView(R.id.word_def);
        filterStatusIcon = findView(R.id.iv_word_filter_status);
        filterStatusText = findView(R.id.tv_word_filter_status);
        itemContainer = findView(R.id.container);
        statusLayout = findView(R.id.rl_status);

    }

    /**
     * 显示单词的过滤状态
     */
    void showFilterStatus(RecordBookword recordBookword) {
        Context ctx = getContext();
        // Codes 0, 1 and 2 each get their own icon and label; any other code clears the icon and
        // shows the generic status text.
        switch (recordBookword.getFilterStatus()) {
            case 0: // 新词
                filterStatusIcon.setImageResource(R.drawable.ic_word_fliter_status_0);
                filterStatusText.setText(ctx.getText(R.string.word_fliter_status_0));
                break;
            case 2: // 已掌握
                filterStatusIcon.setImageResource(R.drawable.ic_word_fliter_status_2);
                filterStatusText.setText(ctx.getText(R.string.word_fliter_status_2));
                break;
            case 1: // 学习中
                filterStatusIcon.setImageResource(R.drawable.ic_word_fliter_status_1);
                filterStatusText.setText(ctx.getText(R.string.word_fliter_status_1));
                break;
            default:
                filterStatusIcon.setImageDrawable(null);
                filterStatusText.setText(ctx.getText(R.string.word_fliter_status));
        }
    }

    @Override
    public void setData(final Bookword data) {
        this.word = data;
        // The holder itself handles row taps, using the word stored above.
        itemContainer.setOnClickListener(this);

        wordText.setText(data.getWord());
        SpanBuilder tool = new SpanBuilder();
        // A section image replaces the placeholder character ahead of the definition text.
        tool.appendImage("_", getContext(), R.drawable.ic_section);
        tool.append("\t " + data.getWordDef(), 1);
        wordDefText.setText(tool.build());
        // 当前数据状态
        RecordBookword recordBookword = BookwordRecordDao.getRecord(data);
        showFilterStatus(recordBookword);
        // The dialog lists these names in order, and the listener maps positions 0, 1 and 2 to
        // status codes, so the array order must follow those codes.
        final String[] statusNames = getContext().getResources().getStringArray(R.array.word_fliter_status);
        statusLayout.setOnClickListener(view -> {
            /**
             * 切换状态
             */
            LovelyChoiceDialog dialog = new LovelyChoiceDialog(getContext())
                    .setTopColorRes(R.color.colorPrimary)
                    .setTitle(R.string.title_word_fliter_status_change)
                    .setIcon(R.mipmap.ic_launcher_rounded)
                    .setMessage(R.string.message_word_fliter_status_change);
            dialog.setItems(statusNames, new WordStatusChoiceListener(BookWordViewHolder.this, recordBookword));
            dialog.show();
        });
    }

    @Override
    public void onClick(View v) {
        // Passes the bound word with both flags set to true.
        PopupHelper.showWordPopup(getContext(), v, word, true, true);
    }
}
