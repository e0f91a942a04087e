package cn.braretec.bece.event;

import cn.braretec.bece.db.model.Book;

/**
 * The book the user picked to learn.
 */
public class BookChangeEvent {
    /**
     * Public and not final, so a receiver can replace or clear the book.
     */
    public Book book;

    public BookChangeEvent(Book book) {
        this.book = book;
    }
}
