/*
 * Reads and writes the stored example sentences of book words through the shared LiteOrm instance
 * taken from App. Lookups filter on either the wid or the word column, and saves store each
 * sentence object as given.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.BookwordSentence;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

/**
 * BookwordSentence 相关操作
 */
public class BookwordSentenceDao {

    //初始化
    public static LiteOrm liteOrm = App.liteOrm;

    public static void clearSentences(String word) {
        // Deletion works by first querying every row whose word column equals the argument and
        // then deleting that result list, so only sentences stored under that exact word text are
        // removed.
        liteOrm.delete(getBookwordSentences(word));
    }


    /**
     * 获取指定 wid 的 sentence
     * @param wid
     * @return
     */
    public static ArrayList getBookwordSentences(int wid) {
        // Returns every matching row, not just one; the list is empty when no sentence has this
        // wid.
        QueryBuilder queryBuilder = new QueryBuilder<>(BookwordSentence.class)
                .whereEquals("wid", wid);
        return liteOrm.query(queryBuilder);

    }

    public static ArrayList getBookwordSentences(String word) {
        QueryBuilder queryBuilder = new QueryBuilder<>(BookwordSentence.class)
                .whereEquals("word", word);
        return liteOrm.query(queryBuilder);

    }

    //保存多 sentence
    public static void saveBookwordSentences(ArrayList<BookwordSentence> sentences) {

        // Each sentence is saved in its own call rather than as a batch.
        for (BookwordSentence sentence : sentences) {
            liteOrm.save(sentence);
        }
    }

    //保存 sentence
    public static void saveBookwordSentence(BookwordSentence sentence) {

        liteOrm.save(sentence);
    }
}
