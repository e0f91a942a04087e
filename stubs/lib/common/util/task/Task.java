package lib.common.util.task;

/** Stand-in for a background task library (not served): the work to run off the main thread. */
public interface Task<T> {
    T call() throws Exception;
}
