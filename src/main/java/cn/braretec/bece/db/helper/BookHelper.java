/*
 * Turns server and bundled JSON into Book, BookCate and Bookword models, keeping the LiteOrm
 * tables in step with the in-memory lists in BookData. getCateBooks rebuilds every category and
 * book from a JSON array and can call initDefaultBookWords, which loads the default book's words
 * from an encrypted asset. resetBook later clears the learning flag on the books held in
 * BookData.books. Each method writes how long it took to the debug log.
 */
package cn.braretec.bece.db.helper;

import android.content.Context;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.bean.BookBean;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.BookCate;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BeceActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import crypto.secure.assets.AssetDecoder;
import crypto.secure.assets.text.TextDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 完成数据处理， bean model 的转化
 */
public class BookHelper {

    /**
     * 解析分类及书籍列表
     * @param context
     * @param array
     * @param isNewInit
     * @param lastBook
     */
    public static void getCateBooks(Context context, JsonArray array, boolean isNewInit, Book lastBook) {

        //开始计时 花费时间
        BeceActivity.logDebug("getCateBooks:");
        // Start time for the debug duration log written at the end.
        long start = System.currentTimeMillis();
        // Both tables and both in-memory lists are emptied first, so the result holds only what
        // this array contains and repeated calls do not add duplicates.
        App.liteOrm.deleteAll(BookCate.class);
        App.liteOrm.deleteAll(Book.class);
        BookData.bookCates.clear();
        BookData.books.clear();

        //遍历分类列表
        for (JsonElement json : array) {
            JsonObject cateJson = json.getAsJsonObject();
            Gson gson = new Gson();
            BookCate cate = gson.fromJson(cateJson, BookCate.class);
            BookData.bookCates.add(cate);
            // The category is saved before its books, and the same cate object is attached to each
            // book below.
            App.liteOrm.save(cate);
            //遍历这个分类下的书籍
            JsonArray books = json.getAsJsonObject().getAsJsonArray("books");
            for (JsonElement book : books) {
                BookBean bookBean = gson.fromJson(book, BookBean.class);
                // The author's username becomes the book's author string, and the level object is
                // reduced to its level value on the next lines.
                Book bookTemp = new Book(bookBean.getBookid(),
                        bookBean.getBookName(),
                        bookBean.getAuthor().getUsername(),
                        bookBean.getWordAmount(),
                        bookBean.getIntro(),
                        bookBean.getBookCover(),
                        bookBean.isBookIsOnline());
                bookTemp.setBookCate(cate);
                bookTemp.setLevel(bookBean.getLevel().getLevel());
                //默认书籍始终可学习，初次调取时初始化数据库
                //如果是上次学习的书籍，则默认此书籍为可学习
                if (bookTemp.getBookid() == 41000001) {
                    // The book with this id always counts as downloaded; its words are parsed from
                    // the bundled asset only on a new initialisation, otherwise the stored rows
                    // are kept.
                    if (isNewInit) {
                        initDefaultBookWords(context, bookTemp);
                    }
                    bookTemp.setDownloaded(true);
                    // Even the default book counts as learning only when it is the same book as
                    // lastBook.
                    bookTemp.setLearning(lastBook != null && bookTemp.getBookid() == lastBook.getBookid());
                } else if (lastBook != null && bookTemp.getBookid() == lastBook.getBookid()) {
                    //本地有缓存
                    bookTemp.setDownloaded(true);
                    // A book that matches lastBook is marked downloaded and learning, because its
                    // data is cached locally.
                    bookTemp.setLearning(true);
                }
                // The list order follows the JSON order: categories first, then the books within
                // each one.
                BookData.books.add(bookTemp);
                App.liteOrm.save(bookTemp);
            }

        }
        long end = System.currentTimeMillis();
        BeceActivity.logDebug("getCateBooks 花费时间（毫秒）:" + (end - start));

    }

    public static void initDefaultBookWords(Context context, Book book) {
        BeceActivity.logDebug("init Default Book Words:");
        //开始计时 花费时间
        long start = System.currentTimeMillis();
        //清空数据库缓存
        App.liteOrm.deleteAll(Bookword.class);

        //解析本地 41000001.json 中的 word
        String data = AssetDecoder.readAsset(context, "41000001.json", Constants.tag);
        // Logs the book whose words are being loaded.
        BeceActivity.logDebug(book);
        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(data).getAsJsonArray();
        Gson gson = new Gson();
        //临时列表，用于排序
        ArrayList<Bookword> bookwords = new ArrayList<>();
        //遍历json 加入数据
        for (JsonElement json : jsonArray) {
            Bookword word = gson.fromJson(json, Bookword.class);
            // Both audio URLs are stored in the asset in encoded form and are decoded with
            // Constants.tag before saving.
            word.setWordPhoneticUrl(TextDecoder.decode(word.getWordPhoneticUrl(), Constants.tag));
            word.setWordSentenceUrl(TextDecoder.decode(word.getWordSentenceUrl(), Constants.tag));
            // Every word is tied to the book it is being loaded for, whatever the JSON holds.
            word.setBookid(book.getBookid());
            bookwords.add(word);
        }
        // Sorts in ascending wid order, so for example wids 7, 3, 5 are saved as 3, 5, 7.
        Collections.sort(bookwords, (bookword, t1) -> bookword.getWid() - t1.getWid());

        // The whole list is saved in one call, after every Bookword row was deleted above, so only
        // this book's words remain.
        App.liteOrm.save(bookwords);
        // The book row is saved here as downloaded; getCateBooks sets the same flag and saves the
        // book again afterwards.
        book.setDownloaded(true);
        App.liteOrm.save(book);

        long end = System.currentTimeMillis();
        BeceActivity.logDebug("initDefaultBookWords ,花费时间（毫秒）:" + (end - start));

    }


    //重置书籍 状态， 不学不恢复
    public static void resetBook() {
        //开始计时 花费时间
        BeceActivity.logDebug("resetBook :");
        long start = System.currentTimeMillis();
        // Runs only when books are in memory; otherwise nothing is changed.
        if (BookData.books.size() > 0) {
            /****   批量更新数据 ***/
            HashMap<String, Object> maps = new HashMap<String, Object>();
            maps.put("learning", false);
            ColumnsValue cv = new ColumnsValue(maps);
            // Only the learning column of the books in BookData.books is written, set to false in
            // one update call.
            App.liteOrm.update(BookData.books, cv, ConflictAlgorithm.Fail);
        }
        long end = System.currentTimeMillis();
        BeceActivity.logDebug("resetBook ,花费时间（毫秒）:" + (end - start));

    }

}
