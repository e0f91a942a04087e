/*
 * Bookword is a LiteOrm entity stored in table "bookword", one row per word of a book: the word
 * with its definition, phonetic text and audio link, and an example sentence with its translation
 * and link. Two flags, like and ext, default to false in the column and in Java alike. A
 * one-to-one mapping attaches the RecordBookword that holds the learning state for the word.
 * Identity for equals and hashCode is the triple bookid, wid and word, so the row id does not
 * count. No constructor is declared, so instances are built empty and filled through setters.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.enums.Relation;

import java.io.Serializable;
import java.util.Objects;

@Table("bookword")
public class Bookword implements Serializable {
    /**
     * Assigned on insert by the ORM and excluded from equality.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int bookid;
    private int wid;
    private String word;
    private String wordDef;
    private String wordPhoneticUrl;
    private String wordPhonetic;
    private String wordSentence;
    private String wordSentenceDef;
    private String wordSentenceUrl;
    /**
     * The column default false matches Java's default for a primitive boolean, so saved and
     * freshly built objects agree.
     */
    @Default("false")
    private boolean like;
    @Default("false")
    private boolean ext;
    /**
     * Package-private, unlike the other fields; getRecord returns null until setRecord is called
     * or the relation is loaded.
     */
    @Mapping(Relation.OneToOne)
    RecordBookword record;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bookword)) return false;
        Bookword bookword = (Bookword) o;
        // All three parts must match: the same wid and word under a different bookid give a
        // different Bookword.
        return getBookid() == bookword.getBookid() &&
                getWid() == bookword.getWid() &&
                Objects.equals(getWord(), bookword.getWord());
    }

    public int getBookid() {
        return bookid;
    }

    public int getId() {
        return id;
    }

    public RecordBookword getRecord() {
        return record;
    }

    public int getWid() {
        return wid;
    }

    public String getWord() {
        return word;
    }

    public String getWordDef() {
        return wordDef;
    }

    public String getWordPhonetic() {
        return wordPhonetic;
    }

    public String getWordPhoneticUrl() {
        return wordPhoneticUrl;
    }

    public String getWordSentence() {
        return wordSentence;
    }

    public String getWordSentenceDef() {
        return wordSentenceDef;
    }

    public String getWordSentenceUrl() {
        return wordSentenceUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same triple as equals; mutating any of them while the object is a hash key
        // misplaces it.
        return Objects.hash(getBookid(), getWid(), getWord());
    }

    public boolean isExt() {
        return ext;
    }

    public boolean isLike() {
        return like;
    }

    public void setBookid(int bookid) {
        this.bookid = bookid;
    }

    public void setExt(boolean ext) {
        this.ext = ext;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setRecord(RecordBookword record) {
        this.record = record;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordDef(String wordDef) {
        this.wordDef = wordDef;
    }

    public void setWordPhonetic(String wordPhonetic) {
        this.wordPhonetic = wordPhonetic;
    }

    public void setWordPhoneticUrl(String wordPhoneticUrl) {
        this.wordPhoneticUrl = wordPhoneticUrl;
    }

    public void setWordSentence(String wordSentence) {
        this.wordSentence = wordSentence;
    }

    public void setWordSentenceDef(String wordSentenceDef) {
        this.wordSentenceDef = wordSentenceDef;
    }

    public void setWordSentenceUrl(String wordSentenceUrl) {
        this.wordSentenceUrl = wordSentenceUrl;
    }

    @Override
    public String toString() {
        // Lists the stored text fields and like; ext and record are not printed.
        return "Bookword{" +
                ", id=" + id +
                ", bookid=" + bookid +
                ", wid=" + wid +
                ", word='" + word + '\'' +
                ", wordDef='" + wordDef + '\'' +
                ", wordPhoneticUrl='" + wordPhoneticUrl + '\'' +
                ", wordPhonetic='" + wordPhonetic + '\'' +
                ", wordSentence='" + wordSentence + '\'' +
                ", wordSentenceDef='" + wordSentenceDef + '\'' +
                ", wordSentenceUrl='" + wordSentenceUrl + '\'' +
                ", like='" + like + '\'' +
                '}';
    }
}
