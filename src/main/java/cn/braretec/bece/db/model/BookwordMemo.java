/*
 * BookwordMemo is a LiteOrm entity stored in table "memo", holding a note written about a word:
 * the note text, its author's id, name and avatar, and the note's type as both a name and a
 * number. Instances come from the single constructor, which sets everything except the row id and
 * the like flag. id has no getter or setter in this class and only shows up in toString. No equals
 * is declared, so comparison is by object identity.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("memo")
public class BookwordMemo implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int wid;
    /**
     * A long, separate from the int row id; the two are never compared or copied into each other
     * here.
     */
    private long noteId;
    private String word;
    private String wordNote;
    private int authorId;
    private String authorname;
    private String authorAvatar;
    private String memoType;
    private int memoTypeId;
    /**
     * The constructor leaves this at Java's false, which matches the column default.
     */
    @Default("false")
    private boolean isLike;

    /**
     * Sets every field except id and isLike, so a new memo starts unliked and with id 0.
     */
    public BookwordMemo(int wid, long noteId, String word, String wordNote, int authorId, String authorname, String authorAvatar, String memoType, int memoTypeId) {
        this.wid = wid;
        this.noteId = noteId;
        this.word = word;
        this.wordNote = wordNote;
        this.authorId = authorId;
        this.authorname = authorname;
        this.authorAvatar = authorAvatar;
        this.memoType = memoType;
        this.memoTypeId = memoTypeId;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorname() {
        return authorname;
    }

    public String getMemoType() {
        return memoType;
    }

    public int getMemoTypeId() {
        return memoTypeId;
    }

    public long getNoteId() {
        return noteId;
    }

    public int getWid() {
        return wid;
    }

    public String getWord() {
        return word;
    }

    public String getWordNote() {
        return wordNote;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    /**
     * The only setter for the flag; isLike() reads it back.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setMemoType(String memoType) {
        this.memoType = memoType;
    }

    public void setMemoTypeId(int memoTypeId) {
        this.memoTypeId = memoTypeId;
    }

    public void setNoteId(long noteId) {
        this.noteId = noteId;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordNote(String wordNote) {
        this.wordNote = wordNote;
    }

    @Override
    public String toString() {
        // Prints memoType without quotes, unlike the other string fields.
        return "BookwordMemo{" +
                "id=" + id +
                "wid=" + wid +
                ", noteId=" + noteId +
                ", word='" + word + '\'' +
                ", wordNote='" + wordNote + '\'' +
                ", authorId=" + authorId +
                ", authorname='" + authorname + '\'' +
                ", authorAvatar='" + authorAvatar + '\'' +
                ", memoType=" + memoType +
                ", memoTypeId=" + memoTypeId +
                ", isLike=" + isLike +
                '}';
    }
}
