/*
 * BookwordMemoType is a LiteOrm entity stored in table "memo_type", describing one kind of word
 * note by a number (tid), a name, an explanation and an example. It has only the implicit no-arg
 * constructor and plain accessors, and unlike most entities here it is not Serializable.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("memo_type")
public class BookwordMemoType {
    /**
     * The auto-increment row key, set on insert and with no accessor in this class.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int tid;
    private String noteType;
    private String intro;
    private String example;

    public String getExample() {
        return example;
    }

    public String getIntro() {
        return intro;
    }

    public String getNoteType() {
        return noteType;
    }

    public int getTid() {
        return tid;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }
}
