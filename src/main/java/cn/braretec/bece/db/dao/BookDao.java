/*
 * Reads books and book categories through LiteOrm and saves books as insert-or-update keyed on
 * their bookid. Both category lookups reload every category from the database and then scan the
 * list in memory. saveBook first calls getBook to decide between update and save.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.BookCate;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

/**
 * All DAO methods are static and share the LiteOrm instance taken from App.liteOrm when the class loads,
 * so App.liteOrm must be set before first use.
 */
public class BookDao {
    public static LiteOrm liteOrm = App.liteOrm;

    /**
     * Holds the list from the most recent allBookCates call; each call replaces it rather than
     * merging into it.
     */
    static ArrayList<BookCate> allBookCates = new ArrayList<>();

    public static ArrayList<BookCate> allBookCates() {
        // Categories come back sorted by cid, so the lookups below return the lowest-cid match
        // first.
        allBookCates = liteOrm.query(new QueryBuilder<>(BookCate.class)
                        .orderBy("cid")
        );
        return allBookCates;
    }

    /*
     * 查询星标书籍(id 进行排序)
     */
    public static ArrayList<Book> allStarBook() {
        return liteOrm.query(new QueryBuilder<>(Book.class)
                        .whereEquals("star", true)
                        .orderBy("bookId")
        );
    }


    /**
     * 通过 bookId 查询书籍
     *
     * @param bookId 书籍id
     * @return 查到的 Book 对象,没有时返回 null
     */
    public static Book getBook(int bookId) {
        ArrayList<Book> books = liteOrm.query(new QueryBuilder<>(Book.class)
                .whereEquals("bookid", bookId)
        );
        // A bookid can match several rows; only the first row the query returns is used.
        if (books.size() > 0) {
            return books.get(0);
        } else {
            return null;
        }
    }

    public static BookCate getBookCate(int cid) {
        // Each call runs a full category query, so calling this in a loop costs one query per
        // call.
        ArrayList<BookCate> bookCates = allBookCates();
        for (BookCate bookCate : bookCates) {
            if (bookCate.getCid() == cid) {
                return bookCate;
            }
        }
        return null;
    }

    public static BookCate getBookCate(String cname) {
        ArrayList<BookCate> bookCates = allBookCates();
        for (BookCate bookCate : bookCates) {
            if (bookCate.getCname().equals(cname)) {
                return bookCate;
            }
        }
        return null;
    }



    /**
     * 保存书籍至本地,已存在则更新
     */
    public static void saveBook(Book book) {
        // The lookup uses bookid, while update needs the local row id; copying bookdb's id onto
        // book makes update overwrite that existing row instead of adding a second one.
        Book bookdb = getBook(book.getBookid());
        if (bookdb != null) {
            book.setId(bookdb.getId());
            liteOrm.update(book);
        } else {
            liteOrm.save(book);
        }
    }
}
