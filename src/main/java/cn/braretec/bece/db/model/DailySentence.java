/*
 * DailySentence is a LiteOrm entity stored in table "daily_sentence", holding a dated-style entry
 * of content, translation, note, speech link and pictures. No constructor is declared, so an
 * instance starts empty and is filled through setters. The row id is set on insert, has no
 * accessor, and appears only in toString. No equals is declared, so comparison is by object
 * identity.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("daily_sentence")
public class DailySentence implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * The empty-string default applies to the column only; an instance built in code holds null
     * until setPoster is called, and toString then prints "null".
     */
    @Default("")
    private String poster;
    private String title;
    /**
     * Boxed, so it is null until set, and unboxing a null getSid() result to int throws
     * NullPointerException.
     */
    private Integer sid;
    private String tts;
    private String content;
    private String note;
    private String translation;
    private String picture;
    /**
     * Second picture field, handled exactly like picture.
     */
    private String picture2;

    public String getContent() {
        return content;
    }

    public String getNote() {
        return note;
    }

    public String getPicture() {
        return picture;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getPoster() {
        return poster;
    }

    public Integer getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTts() {
        return tts;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPicture2(String picture2) {
        this.picture2 = picture2;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setSid(Integer sid) {
        this.sid = sid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    @Override
    public String toString() {
        // Prints every stored field, including the id that has no getter.
        return "DailySentence{" +
                "id=" + id +
                ", poster='" + poster + '\'' +
                ", title='" + title + '\'' +
                ", sid=" + sid +
                ", tts='" + tts + '\'' +
                ", content='" + content + '\'' +
                ", note='" + note + '\'' +
                ", translation='" + translation + '\'' +
                ", picture='" + picture + '\'' +
                ", picture2='" + picture2 + '\'' +
                '}';
    }
}
