package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * Persisted by LiteOrm into the "record_bookword_filter" table: one row per swipe in the word
 * filter, with the filter status it gave.
 */
@Table("record_bookword_filter")
public class RecordBookwordFilter {
    /**
     * Left 0 on a new row, and LiteOrm assigns it on insert, so every swipe gets its own row.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * The field names are the column names LiteOrm uses, so renaming one changes the table.
     */
    private int bookid;
    private int wid;
    private String word;
    private String historyDate;
    private int historyStatus;

    public int getWid() {
        return wid;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public void setHistoryStatus(int historyStatus) {
        this.historyStatus = historyStatus;
    }
}
