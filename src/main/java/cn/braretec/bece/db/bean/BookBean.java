/*
 * A read-only holder for one book from the server. Gson fills the private fields straight from the
 * JSON and callers read them through the getters, since the class has no setters. The author and
 * level arrive as nested objects, so their single values are one getter deeper.
 */
package cn.braretec.bece.db.bean;

/**
 * A book as the server lists it in a category's "books" (Gson).
 */
public class BookBean {
    /**
     * Gson matches JSON keys to these field names, so renaming a field makes that value stay at
     * its default.
     */
    private int bookid;
    private String bookName;
    private AuthorBean author;
    private int wordAmount;
    private String intro;
    private String bookCover;
    private boolean bookIsOnline;
    private LevelBean level;

    public int getBookid() {
        return bookid;
    }

    public String getBookName() {
        return bookName;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public int getWordAmount() {
        return wordAmount;
    }

    public String getIntro() {
        return intro;
    }

    public String getBookCover() {
        return bookCover;
    }

    public boolean isBookIsOnline() {
        return bookIsOnline;
    }

    public LevelBean getLevel() {
        return level;
    }

    public static class AuthorBean {
        private String username;

        public String getUsername() {
            return username;
        }
    }

    public static class LevelBean {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
