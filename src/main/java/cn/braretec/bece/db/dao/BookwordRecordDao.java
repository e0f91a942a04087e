/*
 * Keeps each word's study record (RecordBookword), which is linked from its Bookword. The record
 * tracks first and last learn dates, a learnDegree score and a wordStatus of 0 (not learned), 1
 * (review) or 2 (done). getRecord creates the record when the word has none. The save methods
 * stamp the dates, saveRecordPlus adds degree, and saveRecordFinal moves the status forward only,
 * never back.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import lib.text.util.StringUtil;

import java.util.ArrayList;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;

public class BookwordRecordDao {
    public static LiteOrm liteOrm = App.liteOrm;

    /**
     * 删除指定的学习记录,同时将 bookword 里面的 关联的 record 置空
     *
     * @param bookword 对应的单词
     * @param record 记录
     */
    public static void deleteRecord(Bookword bookword, RecordBookword record) {
        liteOrm.delete(record);
        if (bookword.getRecord() != null) {
            bookword.setRecord(null);
            liteOrm.save(bookword);
        }
    }

    /**
     * 获得 bookword 里面的 record,如果没有,则会创建一个
     *
     * @param bookword 单词
     * @return record
     */
    public static RecordBookword getRecord(Bookword bookword) {
        // If no record is linked yet, a new one is made and attached. Otherwise the record is
        // reloaded by id, so stale in-memory fields on the linked object are replaced by the
        // database copy.
        if (bookword.getRecord() == null) {
            return newRecordBookword(bookword);
        }
        RecordBookword record = liteOrm.queryById(bookword.getRecord().getId(), RecordBookword.class);
        bookword.setRecord(record);
        return record;
    }





    public static ArrayList<RecordBookword> getRecord(Book book) {
        return liteOrm.query(new QueryBuilder<>(RecordBookword.class)
                .whereEquals("bookid", book.getBookid())
        );
    }

    public static ArrayList<RecordBookword> getRecord(ArrayList<Bookword> bookwordList) {
        ArrayList<RecordBookword> list = new ArrayList<>();
        // Every word gets a record this way, so words without one get a new record created here.
        for (Bookword bw : bookwordList) {
            list.add(getRecord(bw));
        }
        return list;
    }

    public static ArrayList<RecordBookword> getRecordsDone(Book book) {
        return liteOrm.query(new QueryBuilder<>(RecordBookword.class)
                .whereEquals("bookid", book.getBookid())
                .whereAppendAnd()
                .whereEquals("wordStatus", 2)
        );
    }

    public static ArrayList<RecordBookword> getRecordsReview(Book book) {
        return liteOrm.query(new QueryBuilder<>(RecordBookword.class)
                .whereEquals("bookid", book.getBookid())
                .whereAppendAnd()
                .whereEquals("wordStatus", 1)
        );
    }


    private static RecordBookword newRecordBookword(Bookword bookword) {
        RecordBookword record = new RecordBookword();
        record.setBookid(bookword.getBookid());
        record.setWord(bookword.getWord());
        record.setWid(bookword.getWid());
        // -1: 尚未筛选
        record.setFilterStatus(-1);

        bookword.setRecord(record);
        // The bookword, not the record, is what gets saved here; the new record is linked to it
        // before that save.
        liteOrm.save(bookword);

        return record;
    }



    public static RecordBookword saveRecord(Bookword bookword) {
        RecordBookword record = getRecord(bookword);
        // learnDateFirst is set only once, on the first save. learnDateLast is overwritten with
        // the current time on every save.
        if (StringUtil.isEmpty(record.getLearnDateFirst()))
            record.setLearnDateFirst(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        record.setLearnDateLast(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        liteOrm.save(record);
        return record;
    }

    public static RecordBookword saveRecord(RecordBookword record) {
        if (StringUtil.isEmpty(record.getLearnDateFirst()))
            record.setLearnDateFirst(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        record.setLearnDateLast(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        liteOrm.save(record);
        return record;
    }





    /**
     * 单词掌握了 100 学习程度 保存为已记忆
     * 超过 20 学习程度 保存为复习单词
     *
     * @param bookword 对应的单词
     */
    public static RecordBookword saveRecordFinal(Bookword bookword) {
        RecordBookword record = getRecord(bookword);

        //如果记忆程度超过 20,收录到复习单词集中挑战
        if (record.getLearnDegree() > 20 && record.getWordStatus() != 1) {
            saveWordStatus2Review(record);
        } //如果记忆程度超过 100,收录到已背单词集中
        else if (record.getLearnDegree() > 100 && record.getWordStatus() != 2) {
            saveWordStatus2Done(record);
        }
        return record;
    }


    /**
     * 为 RecordBookword 增加 learnDegree
     *
     * @param bookword     单词
     * @param learnDegree2Add 掌握程度
     */

    public static RecordBookword saveRecordPlus(Bookword bookword, int learnDegree2Add) {
        // saveRecord stamps the learn dates and saves, then the degree is added and saved again.
        // For example, 15 plus 10 gives 25, which saveRecordFinal then moves from status 0 to
        // review.
        RecordBookword record = saveRecord(bookword);
        record.setLearnDegree(record.getLearnDegree() + learnDegree2Add);
        liteOrm.save(record);
        saveRecordFinal(bookword);
        return record;
    }



    /**
     * 只有单词状态为未学习(0)或复习中(1)时才能转为已完成(2)
     */
    public static void saveWordStatus2Done(RecordBookword record) {
        // Status 2 is never downgraded; any other value is left as it is.
        if (record.getWordStatus() == 0 || record.getWordStatus() == 1) {
            record.setWordStatus(2);
            liteOrm.save(record);
        }
    }

    /**
     * 只有单词状态为未学习(0)时才能转为复习中(1)
     */
    public static void saveWordStatus2Review(RecordBookword record) {
        // Only status 0 moves to review, so review and done words keep their status.
        if (record.getWordStatus() == 0) {
            record.setWordStatus(1);
            liteOrm.save(record);
        }
    }

}
