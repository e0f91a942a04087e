package logging.core.util;

import android.util.Log;

/** Stand-in for the logging library: each line goes to android.util.Log. */
public class Logger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String message) {
        Log.d("Bece", message);
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
