package logging.core.util;

import android.util.Log;

/** Stand-in for the logging library under the alias name the code calls. */
public class Logger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
