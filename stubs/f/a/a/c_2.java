package f.a.a;

import android.util.Log;

/** Stand-in for the logging library under the alias name the code calls: c = debug, a = a bare line. */
public class c_2 {
    public static void a(String message) {
        Log.d("Bece", message);
    }

    public static void a(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
