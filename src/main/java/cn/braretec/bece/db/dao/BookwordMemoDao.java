/*
 * Reads and writes word memos and memo types through LiteOrm. Memos are selected by wid, by word
 * text, or by their liked flag. The list methods return raw ArrayList and List, so callers must
 * cast the elements to BookwordMemo or BookwordMemoType.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.db.model.BookwordMemoType;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class BookwordMemoDao {
    public static LiteOrm liteOrm = App.liteOrm;

    public static void clearMemos(String word) {
        // Queries all memos with this word text and deletes exactly that list.
        liteOrm.delete(getMemos(word));
    }

    public static BookwordMemoType getMemoType(int tid) {
        ArrayList<BookwordMemoType> memoType = liteOrm.query(new QueryBuilder<>(BookwordMemoType.class)
                .whereEquals("tid", tid)
        );
        // Only the first row that matches the tid is returned; null is returned when none match.
        if (memoType.size() > 0) {
            BookwordMemoType bookwordMemoType = memoType.get(0);
            return bookwordMemoType;
        }
        return null;
    }

    public static List getMemoTypes() {
        return liteOrm.query(new QueryBuilder<>(BookwordMemoType.class));
    }

    public static ArrayList getMemos(int wid) {
        return liteOrm.query(new QueryBuilder<>(BookwordMemo.class)
                .whereEquals("wid", wid));
    }

    public static ArrayList getMemos(String word) {
        return liteOrm.query(new QueryBuilder<>(BookwordMemo.class)
                .whereEquals("word", word));
    }

    public static ArrayList getMemosLiked(int count){
        QueryBuilder<BookwordMemo> bookwordMemoQueryBuilder = new QueryBuilder<>(BookwordMemo.class)
                .whereEquals("isLike", true);
        // A count of zero or less applies no limit, so every liked memo is returned.
        if (count>0){
            bookwordMemoQueryBuilder
                    .limit(0,count);
        }
        ArrayList query = liteOrm.query(bookwordMemoQueryBuilder);
        return query;
    }

    public static void saveMemo(BookwordMemo memo) {
        liteOrm.save(memo);
    }

    public static void saveMemos(ArrayList<BookwordMemo> memos) {
        for (BookwordMemo bwmemo : memos) {
            liteOrm.save(bwmemo);
        }
    }
}
