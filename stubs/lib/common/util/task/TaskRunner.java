package lib.common.util.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for a background task library (not served): runs the task on a worker thread and answers on the main thread. */
public class TaskRunner {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static <T> void run(Context context, Task<T> task, TaskCallback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKER.execute(() -> {
            try {
                T result = task.call();
                main.post(() -> callback.onSuccess(context, result));
            } catch (Exception e) {
                main.post(() -> callback.onError(context, e));
            }
        });
    }
}
