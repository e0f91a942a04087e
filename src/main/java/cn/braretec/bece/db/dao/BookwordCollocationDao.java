/*
 * Reads, saves and deletes word collocation rows, selecting them either by wid or by the word
 * text. Deleting by word first queries the matching rows and then removes exactly that list.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.BookwordCollocation;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

public class BookwordCollocationDao {
    public static LiteOrm liteOrm = App.liteOrm;

    public static void clearCollocations(String word) {
        liteOrm.delete(getBookwordCollocations(word));
    }

    public static ArrayList<BookwordCollocation> getBookwordCollocations(int wid) {
        return liteOrm.query(new QueryBuilder<>(BookwordCollocation.class)
                .whereEquals("wid", wid));
    }

    public static ArrayList<BookwordCollocation> getBookwordCollocations(String word) {
        return liteOrm.query(new QueryBuilder<>(BookwordCollocation.class)
                .whereEquals("word", word));
    }

    public static void saveCollocation(BookwordCollocation collocation) {
        liteOrm.save(collocation);
    }

    public static void saveCollocations(ArrayList<BookwordCollocation> bookwordCollocations) {
        // Each collocation is saved with its own save call, one after another, not as one batch.
        for (BookwordCollocation collocation : bookwordCollocations) {
            liteOrm.save(collocation);
        }
    }
}
