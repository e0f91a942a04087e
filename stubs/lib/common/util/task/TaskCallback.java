package lib.common.util.task;

import android.content.Context;

/** Stand-in for a background task library (not served): the task's result or error, on the main thread. */
public interface TaskCallback<T> {
    void onSuccess(Context context, T result);

    void onError(Context context, Exception e);
}
