/*
 * RecordBookword is a LiteOrm entity stored in table "record_bookword", holding one word's
 * learning state: book and word identifiers, filter status, word status, first and last learn
 * dates, learn degree and done date. Bookword holds one of these through its one-to-one mapping.
 * Three review fields are marked @Ignore, so they are kept out of the table, and this class gives
 * them no accessors. Dates are plain Strings whose format is set by whoever writes them.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("record_bookword")
public class RecordBookword implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int bookid;
    private int wid;
    private String word;
    /**
     * The column default is -1, but the Java field starts at 0, so a record built in code holds 0
     * until setFilterStatus(-1) is called.
     */
    @Default("-1")
    private int filterStatus;
    /**
     * Column and Java defaults agree at 0.
     */
    @Default("0")
    private int wordStatus;
    private String learnDateFirst;
    private String learnDateLast;
    /**
     * Starts at 0 in both the column and a new instance.
     */
    @Default("0")
    private int learnDegree;
    @Ignore
    @Default("0")
    private int reviewCount;
    /**
     * Not persisted either, and not readable through any method of this class.
     */
    @Ignore
    private String reviewDateFirst;
    @Ignore
    private String reviewDateLast;
    private String doneDate;

    public int getBookid() {
        return bookid;
    }

    public String getDoneDate() {
        return doneDate;
    }

    public int getFilterStatus() {
        return filterStatus;
    }

    public int getId() {
        return id;
    }

    public String getLearnDateFirst() {
        return learnDateFirst;
    }

    public String getLearnDateLast() {
        return learnDateLast;
    }

    public int getLearnDegree() {
        return learnDegree;
    }

    public int getWid() {
        return wid;
    }

    public String getWord() {
        return word;
    }

    public int getWordStatus() {
        return wordStatus;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setDoneDate(String doneDate) {
        this.doneDate = doneDate;
    }

    public void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLearnDateFirst(String learnDateFirst) {
        this.learnDateFirst = learnDateFirst;
    }

    public void setLearnDateLast(String learnDateLast) {
        this.learnDateLast = learnDateLast;
    }

    public void setLearnDegree(int learnDegree) {
        this.learnDegree = learnDegree;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordStatus(int wordStatus) {
        this.wordStatus = wordStatus;
    }

    @Override
    public String toString() {
        // Leaves out the three ignored review fields.
        return "RecordBookword{" +
                "id=" + id +
                ", bookid=" + bookid +
                ", wid=" + wid +
                ", word='" + word + '\'' +
                ", filterStatus=" + filterStatus +
                ", wordStatus=" + wordStatus +
                ", learnDateFirst='" + learnDateFirst + '\'' +
                ", learnDateLast='" + learnDateLast + '\'' +
                ", learnDegree=" + learnDegree +
                ", doneDate='" + doneDate + '\'' +
                '}';
    }
}
