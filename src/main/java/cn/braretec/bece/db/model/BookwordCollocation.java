/*
 * BookwordCollocation is a LiteOrm entity stored in table "collocation", holding one fixed phrase
 * for a word together with its translation. A row is tied to its word by wid and the word text,
 * and the auto-increment id is filled in on insert. The only constructor takes the four content
 * fields. No equals or hashCode is declared, so two instances with the same content are equal only
 * when they are the same object.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("collocation")
public class BookwordCollocation implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * Word identifier shared with the word's other rows; stored as a plain int, not as an ORM
     * relation.
     */
    private int wid;
    private String word;
    private String wordCollocation;
    private String wordCollocationDef;

    /**
     * The only constructor in the class, so every instance built in code starts with all four
     * content fields given and id 0 until saved.
     */
    public BookwordCollocation(int wid, String word, String wordCollocation, String wordCollocationDef) {
        this.wid = wid;
        this.word = word;
        this.wordCollocation = wordCollocation;
        this.wordCollocationDef = wordCollocationDef;
    }

    public int getId() {
        return id;
    }

    public int getWid() {
        return wid;
    }

    public String getWord() {
        return word;
    }

    public String getWordCollocation() {
        return wordCollocation;
    }

    public String getWordCollocationDef() {
        return wordCollocationDef;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordCollocation(String wordCollocation) {
        this.wordCollocation = wordCollocation;
    }

    public void setWordCollocationDef(String wordCollocationDef) {
        this.wordCollocationDef = wordCollocationDef;
    }

    @Override
    public String toString() {
        return "BookwordCollocation{" +
                "id=" + id +
                "wid=" + wid +
                ", word='" + word + '\'' +
                ", wordCollocation='" + wordCollocation + '\'' +
                ", wordCollocationDef='" + wordCollocationDef + '\'' +
                '}';
    }
}
