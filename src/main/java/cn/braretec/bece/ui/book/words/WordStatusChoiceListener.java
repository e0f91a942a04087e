/*
 * Applies the status picked in the choice dialog to a word's learning record. Position 0 resets
 * the record as new, 1 marks it in progress, and 2 marks it mastered with the current time as the
 * done date. The record is then saved through BookwordRecordDao, and the holder redraws its status
 * from the same object.
 */
package cn.braretec.bece.ui.book.words;

import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.RecordBookword;

import com.yarolegovich.lovelydialog.LovelyChoiceDialog;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;

class WordStatusChoiceListener implements LovelyChoiceDialog.OnItemSelectedListener<String> {
    final BookWordViewHolder holder;
    final RecordBookword bookword;

    WordStatusChoiceListener(BookWordViewHolder holder, RecordBookword bookword) {
        this.holder = holder;
        this.bookword = bookword;
    }

    @Override
    public void onItemSelected(int position, String item) {
        switch (position) {
            case 0: // 新词
                bookword.setDoneDate("");
                bookword.setWordStatus(0);
                bookword.setFilterStatus(0);
                bookword.setLearnDegree(0);
                break;
            case 1: // 学习中
                bookword.setDoneDate("");
                bookword.setWordStatus(1);
                bookword.setFilterStatus(1);
                // Moving to in progress raises a learn degree of 20 or less to 21; higher degrees
                // are kept.
                if (bookword.getLearnDegree() <= 20) {
                    holder.log(bookword.getWord() + " -> 熟练度小于复习值");
                    bookword.setLearnDegree(21);
                }
                break;
            case 2: // 掌握
                bookword.setDoneDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
                bookword.setWordStatus(2);
                // Mastered keeps the existing learn degree.
                bookword.setFilterStatus(2);
                break;
            default:
        }
        // Any other position changes nothing, but the record is still saved and redrawn.
        BookwordRecordDao.saveRecord(bookword);
        holder.showFilterStatus(bookword);
    }
}
