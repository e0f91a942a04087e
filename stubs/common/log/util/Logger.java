package common.log.util;

import android.util.Log;

/** Stand-in for the logging library under the alias name the code calls. */
public class Logger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
