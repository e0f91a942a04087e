/*
 * Runs tasks repeatedly on a Handler by wrapping each in a runnable that runs it and then reposts
 * itself after the delay.
 */
package cn.braretec.bece.util;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelayedTaskScheduler {

    List<Runnable> pendingTasks = new ArrayList<>();
    private Handler handler;

    private Map<Runnable, Runnable> scheduledTasks = new HashMap<>();

    public DelayedTaskScheduler(Handler handler) {
        this.handler = handler;
    }

    public void schedule(Runnable task, long delay, boolean firstRun) {
        pendingTasks.add(task);
        if(firstRun) {
            task.run();
        }
        //create a task if didn't exist
        Runnable taskRunnable = scheduledTasks.get(task);
        // There is one wrapper per task. A later schedule call reuses it, and the wrapper keeps
        // its first delay for repeats.
        if (taskRunnable == null) {
            taskRunnable = new Runnable() {
                @Override
                public void run() {
                    //run the original task
                    task.run();
                    //and schedule the next run
                    reschedule(task, delay);
                }
            };
            scheduledTasks.put(task, taskRunnable);
        }
        reschedule(task, delay);
    }

    public void cancel(Runnable task){
        if(scheduledTasks.containsKey(task)){
            // Only the pending post is removed, and the wrapper stays in the map for reuse.
            handler.removeCallbacks(scheduledTasks.get(task));
        }
    }

    private void reschedule(Runnable task, long delay) {
        Runnable taskRunnable = scheduledTasks.get(task);
        // Removing before posting leaves at most one pending post per task, so a repeated schedule
        // does not double the rate.
        handler.removeCallbacks(taskRunnable);
        handler.postDelayed(taskRunnable, delay);
    }

    public void cancelAll() {
        for (Runnable task: pendingTasks) {
            cancel(task);
        }
    }
}
