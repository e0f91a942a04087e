package cn.braretec.bece.bean;

import cn.braretec.bece.db.model.Bookword;

/**
 * A word on the sorting screen's card stack: its place in the stack and its filter status,
 * -1 until it is sorted.
 */
public class WordCard {
    private Bookword bookword;
    private int position;
    /**
     * -1 is kept for unsorted, so no sorted status may use it. Readers of the status must handle
     * -1.
     */
    private int filterStatus = -1;

    public Bookword getBookword() {
        return bookword;
    }

    public void setBookword(Bookword bookword) {
        this.bookword = bookword;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFilterStatus() {
        return filterStatus;
    }

    public void setFilterStatus(int filterStatus) {
        this.filterStatus = filterStatus;
    }
}
