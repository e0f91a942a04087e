/*
 * Book is a LiteOrm entity stored in table "book": catalogue data about a book plus per-user flags
 * (liked, downloaded, learning, level), with the flags' column defaults declared through @Default.
 * Two Book objects count as the same book when their bookid and bookName match; the auto-increment
 * row id plays no part, so a freshly built instance equals its stored copy. The category link is a
 * many-to-one relation to BookCate. The class is Serializable, so a whole instance, category
 * included, can be serialized as one value.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.Objects;

@Table("book")
public class Book implements Serializable {
    /**
     * Assigned on insert by the ORM; it stays 0 on an instance that has not been saved. It is
     * ignored by equals and hashCode.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private String inTime;
    private String bookName;
    private String author;
    private String bookCover;
    private int bookid;
    private String intro;
    private int wordAmount;
    /**
     * Several books may point at the same BookCate; this stays null unless setBookCate is called
     * or the relation is loaded.
     */
    @Mapping(Relation.ManyToOne)
    private BookCate bookCate;
    @Default("true")
    private boolean bookIsOnline;
    /**
     * A boxed Boolean stored in column "star"; it is null after the no-arg constructor, and
     * unboxing a null getLiked() result throws NullPointerException.
     */
    @Default("false")
    @Column("star")
    private Boolean isLiked;
    @Default("1")
    private int level;
    @Default("false")
    @Column("download")
    private Boolean isDownloaded;
    @Default("false")
    @Column("learning")
    private Boolean isLearning;

    /**
     * Leaves the Boolean flags null, level 0 and the other fields at their Java defaults, not at
     * the column defaults.
     */
    public Book() {
    }


    /**
     * Sets isDownloaded, isLearning and isLiked to false and level to 1, matching their column
     * defaults, so none of the getters return null; id, inTime and bookCate stay unset.
     */
    public Book(int bookid, String bookName, String author, int wordAmount, String intro, String bookCover, boolean bookIsOnline) {
        this.bookid = bookid;
        this.bookName = bookName;
        this.author = author;
        this.wordAmount = wordAmount;
        this.intro = intro;
        this.bookCover = bookCover;
        this.bookIsOnline = bookIsOnline;
        this.isDownloaded = false;
        this.isLearning = false;
        this.isLiked = false;
        this.level = 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Book)) return false;
        Book book = (Book) o;
        // Objects.equals treats two null names as equal; for example two books with bookid 7 and
        // name "A" but ids 1 and 2 are equal.
        return getBookid() == book.getBookid() && Objects.equals(getBookName(), book.getBookName());
    }

    public String getAuthor() {
        return author;
    }

    public BookCate getBookCate() {
        return bookCate;
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookid() {
        return bookid;
    }

    public Boolean getDownloaded() {
        return isDownloaded;
    }

    public int getId() {
        return id;
    }

    public String getInTime() {
        return inTime;
    }

    public String getIntro() {
        return intro;
    }

    public Boolean getLearning() {
        return isLearning;
    }

    public int getLevel() {
        return level;
    }

    public Boolean getLiked() {
        return isLiked;
    }

    public int getWordAmount() {
        return wordAmount;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals to keep the hash contract; changing bookid or
        // bookName while the object sits in a HashSet or HashMap key leaves it in the wrong
        // bucket.
        return Objects.hash(getBookid(), getBookName());
    }

    public boolean isBookIsOnline() {
        return bookIsOnline;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookCate(BookCate bookCate) {
        this.bookCate = bookCate;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookIsOnline(boolean bookIsOnline) {
        this.bookIsOnline = bookIsOnline;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setDownloaded(Boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLearning(Boolean learning) {
        isLearning = learning;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiked(Boolean liked) {
        isLiked = liked;
    }

    public void setWordAmount(int wordAmount) {
        this.wordAmount = wordAmount;
    }

    @Override
    public String toString() {
        // Prints the flags and the catalogue fields; level and bookCate are not included.
        return "Book{" +
                ", isDownloaded=" + isDownloaded +
                ", isLearning=" + isLearning +
                ", isLiked=" + isLiked +
                ", inTime='" + inTime + '\'' +
                ", id=" + id +
                ", bookName='" + bookName + '\'' +
                ", author='" + author + '\'' +
                ", wordAmount=" + wordAmount +
                ", intro='" + intro + '\'' +
                ", bookCover='" + bookCover + '\'' +
                ", bookIsOnline=" + bookIsOnline +
                ", bookid=" + bookid +
                '}';
    }
}
