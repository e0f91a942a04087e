/*
 * Records each exercise answer for a word and turns it into a learn-degree change on the word's
 * study record. Reads load every exercise for a word by its text and then scan the list in memory
 * for the earliest or latest entry by date. addExerciseHistory calls
 * BookwordRecordDao.saveRecordPlus before it stores the exercise row.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookwordExercise;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;

public class BookwordExerciseHistoryDao {
    public static LiteOrm liteOrm = App.liteOrm;

    /**
     * Builds a new exercise row from the word's bookid, word text and wid, stamps it with the
     * current date and time, and sorts the answer into a status and a degree bonus.
     */
    public static void addExerciseHistory(Bookword bookword, boolean isCorrect, int exerciseTime, int exerciseType) {
        RecordBookwordExercise exercise = new RecordBookwordExercise();
        exercise.setExerciseType(exerciseType);
        exercise.setBookId(bookword.getBookid());
        exercise.setWord(bookword.getWord());
        exercise.setWid(bookword.getWid());
        exercise.setExerciseDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        exercise.setExerciseTime(exerciseTime);

        // 练习状态: 0 答错, 1 答对但过快, 2 答对较快, 3 答对
        int learnDegree2Add = 0;
        if (!isCorrect) {
            exercise.setExerciseStatus(0);
            learnDegree2Add = Constants.degreeExerciseWrong;
        } else {
            // Only correct answers reach these thresholds. For example, exerciseTime 15 fails the
            // < 10 test and passes < 20, so it gives status 2 and Constants.degreeExerciseMedium.
            if (exerciseTime < 10) {
                exercise.setExerciseStatus(1);
                learnDegree2Add = Constants.degreeExerciseFast;
            } else if (exerciseTime < 20) {
                exercise.setExerciseStatus(2);
                learnDegree2Add = Constants.degreeExerciseMedium;
            } else {
                exercise.setExerciseStatus(3);
                learnDegree2Add = Constants.degreeExerciseSlow;
            }
        }
        // The degree bonus goes to the study record first, and that call may move the word to
        // review or done. The exercise row itself is saved afterwards.
        BookwordRecordDao.saveRecordPlus(bookword, learnDegree2Add);
        liteOrm.save(exercise);
    }

    public static void clearAll4debug() {
        liteOrm.deleteAll(RecordBookwordExercise.class);
    }

    public static int getExerciseCount(Bookword bookword) {
        // Loads every exercise row for the word just to count it; the lookup uses the word text,
        // not wid.
        ArrayList<RecordBookwordExercise> exercises = getExercises(bookword);
        return exercises.size();
    }

    public static ArrayList<RecordBookwordExercise> getExercises(Bookword bookword) {
        return getExercises(bookword.getWord());
    }

    public static ArrayList<RecordBookwordExercise> getExercises(String word) {
        return liteOrm.query(new QueryBuilder<>(RecordBookwordExercise.class)
                .whereEquals("word", word));
    }

    public static RecordBookwordExercise getFirstExercise(String word) {
        ArrayList<RecordBookwordExercise> exercises = getExercises(word);
        // With no exercises, the method returns a new, empty record rather than null, so callers
        // must check its fields.
        RecordBookwordExercise theFirstExercise = new RecordBookwordExercise();
        if (exercises.size() > 0) {
            theFirstExercise = exercises.get(0);
            for (RecordBookwordExercise exercise : exercises) {
                String exercisedDate = exercise.getExerciseDate();
                if (exercisedDate != null) {
                    // The !isAfter test also accepts an equal date, so when several rows share the
                    // earliest date, the last of them in list order wins. Rows with a null date
                    // are skipped unless the current pick has a null date too.
                    if (theFirstExercise.getExerciseDate() == null || !DateUtil.isAfter(exercisedDate, theFirstExercise.getExerciseDate())) {
                        theFirstExercise = exercise;
                    }
                }
            }
        } else {
            return theFirstExercise;
        }
        return theFirstExercise;
    }

    public static RecordBookwordExercise getLastExercise(String word) {
        ArrayList<RecordBookwordExercise> exercises = getExercises(word);
        RecordBookwordExercise bookwordExercise = new RecordBookwordExercise();
        if (exercises.size() > 0) {
            bookwordExercise = exercises.get(0);
            for (RecordBookwordExercise exercise : exercises) {
                String exercisedDate = exercise.getExerciseDate();
                if (exercisedDate != null) {
                    // Here only a strictly later date replaces the pick, so when dates tie, the
                    // first of them in list order is kept.
                    if (bookwordExercise.getExerciseDate() == null || DateUtil.isAfter(exercisedDate, bookwordExercise.getExerciseDate())) {
                        bookwordExercise = exercise;
                    }
                }
            }
        } else {
            return bookwordExercise;
        }
        return bookwordExercise;
    }

    public static boolean isExerciseLastWrong(String word) {
        // getLastExercise returns an empty record rather than null when the word has no exercises,
        // so the status check decides the result.
        RecordBookwordExercise eHistoryLast = getLastExercise(word);
        if (eHistoryLast != null && eHistoryLast.getExerciseStatus() == 0) {
            return true;
        }
        return false;
    }
}
