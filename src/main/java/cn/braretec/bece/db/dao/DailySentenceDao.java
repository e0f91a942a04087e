/*
 * Stores and looks up daily sentences through App's LiteOrm, using the title column as a key. A
 * save first looks up a row with the same title, so a title keeps one row at a time.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.DailySentence;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

/**
 * DailySentence 相关操作
 */
public class DailySentenceDao {

    //初始化
    public static LiteOrm liteOrm = App.liteOrm;

    //保存 sentence
    public static void saveDailySentence(DailySentence sentence) {
        //查询是否存在
        DailySentence dailySentence = getDailySentence(sentence.getTitle());
        // When a row with this title exists, it is deleted before the new object is saved, so the
        // new sentence replaces it and does not sit next to it.
        if (dailySentence != null) {
            //存在，替换
            liteOrm.delete(dailySentence);
            liteOrm.save(sentence);
        } else {
            //不存在，保存
            liteOrm.save(sentence);
        }

    }

    public static DailySentence getDailySentence(String title) {
        QueryBuilder queryBuilder = new QueryBuilder<>(DailySentence.class)
                .whereEquals("title", title);
        ArrayList sentenceList = liteOrm.query(queryBuilder);
        // Only the first row for the title is returned; null means nothing is stored under it.
        if (sentenceList.size() > 0) {
            return (DailySentence) sentenceList.get(0);
        }
        return null;
    }
}
