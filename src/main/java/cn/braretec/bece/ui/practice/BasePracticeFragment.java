/*
 * Base class for the practice card fragments. It holds a public answered flag, which CardFragment
 * sets on its first correct answer, and helpers for saving exercise history and debug logging.
 */
package cn.braretec.bece.ui.practice;

import androidx.fragment.app.Fragment;

import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BeceActivity;

import logging.core.util.Logger;

public class BasePracticeFragment extends Fragment {
    public static final String TAG = BeceActivity.class.getSimpleName();

    public boolean answered = false;



    protected void saveHistory(final Bookword word, final boolean correct, final int type) {
        // The third argument is always 0 here; the caller supplies only the word, the correctness
        // and the exercise type.
        BookwordExerciseHistoryDao.addExerciseHistory(word, correct, 0, type);
    }
    protected void log(final Object msg) {
          Logger.debug(TAG, "log: " + msg);
    }
}
