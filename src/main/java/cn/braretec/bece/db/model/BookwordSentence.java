/*
 * BookwordSentence is a LiteOrm entity stored in table "sentence", holding one example sentence
 * for a word: the text, its translation and a link, tied to the word by wid and the word text. It
 * carries its own long sentenceId alongside the auto-increment row id. The row id has no accessor
 * and is only printed by toString. The one constructor fills every field except id, and no equals
 * is declared, so comparison is by object identity.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("sentence")
public class BookwordSentence implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int wid;
    private String word;
    /**
     * A long identifier kept apart from the int row id.
     */
    private long sentenceId;
    private String sentence;
    private String sentenceDef;
    private String sentenceUrl;

    /**
     * The only constructor, so id stays 0 on a new instance until the row is saved.
     */
    public BookwordSentence(int wid, String word, long sentenceId, String sentence, String sentenceDef, String sentenceUrl) {
        this.wid = wid;
        this.word = word;
        this.sentenceId = sentenceId;
        this.sentence = sentence;
        this.sentenceDef = sentenceDef;
        this.sentenceUrl = sentenceUrl;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentenceDef() {
        return sentenceDef;
    }

    public long getSentenceId() {
        return sentenceId;
    }

    public String getSentenceUrl() {
        return sentenceUrl;
    }

    public int getWid() {
        return wid;
    }

    public String getWord() {
        return word;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSentenceDef(String sentenceDef) {
        this.sentenceDef = sentenceDef;
    }

    public void setSentenceId(long sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setSentenceUrl(String sentenceUrl) {
        this.sentenceUrl = sentenceUrl;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // Includes the row id, which no getter exposes.
        return "BookwordSentence{" +
                "id=" + id +
                ", wid=" + wid +
                ", word='" + word + '\'' +
                ", sentenceId=" + sentenceId +
                ", sentence='" + sentence + '\'' +
                ", sentenceDef='" + sentenceDef + '\'' +
                ", sentenceUrl='" + sentenceUrl + '\'' +
                '}';
    }
}
