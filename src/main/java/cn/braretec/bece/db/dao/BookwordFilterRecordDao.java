/*
 * Reads a book's word-filter history rows, one row per time a word passed through the filter. The
 * results come either as whole rows, as the latest row for one word, or as the list of distinct
 * days that have any history. All queries are scoped by the book's bookid.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookwordFilter;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import lib.text.util.StringUtil;

import java.util.ArrayList;
import java.util.HashSet;

import x.how.kit.date.DateUtil;

public class BookwordFilterRecordDao {
    public static LiteOrm liteOrm = App.liteOrm;

    public static ArrayList<RecordBookwordFilter> allWordFliterHistoryByWord(Book book, Bookword bookword) {
        return liteOrm.query(new QueryBuilder<>(RecordBookwordFilter.class)
                .whereEquals("bookid", book.getBookid())
                .whereAppendAnd()
                .whereEquals("wid", bookword.getWid())
        );
    }

    public static ArrayList<String> allWordFliterHistoryDays(Book book) {
        // Rows come ordered by historyDate descending, so the days below are collected newest
        // first as the date strings sort.
        ArrayList<RecordBookwordFilter> allHistorys =
                liteOrm.query(new QueryBuilder<>(RecordBookwordFilter.class)
                        .whereEquals("bookid", book.getBookid())
                        .appendOrderDescBy("historyDate")
                        .distinct(true)
                );
        HashSet<String> allHistoryDaySet = new HashSet<>();
        ArrayList<String> allHistoryDays = new ArrayList<>();

        for (RecordBookwordFilter filter : allHistorys) {
            String historyDate = filter.getHistoryDate();
            if (!StringUtil.isEmpty(historyDate)) {
                // The day is the text before the first space in historyDate. With the date-time
                // format used elsewhere, that is the date part.
                String[] split = historyDate.split(" ");
                String day = split[0];
                // HashSet.add returns false for a day it has already seen, so each day appears
                // once and keeps the position of its first, newest occurrence.
                if (allHistoryDaySet.add(day)) {
                    allHistoryDays.add(day);
                }
            }
        }
        return allHistoryDays;
    }

    public static ArrayList<RecordBookwordFilter> allWordLearnHistorys(Book book) {
        return liteOrm.query(new QueryBuilder<>(RecordBookwordFilter.class)
                .whereEquals("bookid", book.getBookid())
                .appendOrderDescBy("wid")
                .distinct(true)
        );
    }

    public static void clearAll4debug() {
        liteOrm.deleteAll(RecordBookwordFilter.class);
    }

    public static RecordBookwordFilter getWordLastFliterHistory(Book book, Bookword bookword) {
        ArrayList<RecordBookwordFilter> records = liteOrm.query(new QueryBuilder<>(RecordBookwordFilter.class)
                .whereEquals("bookid", book.getBookid())
                .whereAppendAnd()
                .whereEquals("wid", bookword.getWid())
        );
        // Returns null when this word has no filter history in this book.
        if (records.size() > 0) {
            RecordBookwordFilter lastRecord = records.get(0);
            for (RecordBookwordFilter history : records) {
                // Only a strictly later date replaces the pick, so if dates tie, the row that came
                // first in the query result is kept.
                if (DateUtil.isAfter(history.getHistoryDate(), lastRecord.getHistoryDate())) {
                    lastRecord = history;
                }
            }
            return lastRecord;
        } else {
            return null;
        }
    }

}
