/*
 * RecordBookwordExercise is a LiteOrm entity stored in table "record_bookword_exercise", one row
 * per exercise result for a word: book, word id and text, exercise type, status, time and date. It
 * declares no defaults or constructor, so ints start at 0 and strings at null until the setters
 * run. It is not Serializable, unlike most of the other entities here.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("record_bookword_exercise")
public class RecordBookwordExercise {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    /**
     * Named bookId with a capital I, unlike the bookid fields of the other entities; any code that
     * refers to it by name must use this spelling.
     */
    private int bookId;
    private int wid;
    private String word;
    /**
     * Type, status and time are bare ints; their meaning is not defined in this class.
     */
    private int exerciseType;
    private int exerciseStatus;
    private int exerciseTime;
    /**
     * Held as a String, like the other date fields in these entities.
     */
    private String exerciseDate;

    public int getBookId() {
        return bookId;
    }

    public String getExerciseDate() {
        return exerciseDate;
    }

    public int getExerciseStatus() {
        return exerciseStatus;
    }

    public int getExerciseTime() {
        return exerciseTime;
    }

    public int getExerciseType() {
        return exerciseType;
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

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setExerciseDate(String exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    public void setExerciseStatus(int exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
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
}
