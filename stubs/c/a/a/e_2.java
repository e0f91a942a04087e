package c.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the toast library (Toasty, not served) under the alias name the code calls:
 * a = error, b = info, c = success, d = warning. Each shows a plain Toast with the message; the
 * duration and icon flag are passed on as Toasty does.
 */
public class e_2 {
    public static Toast a(Context context, CharSequence message) {
        return make(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast a(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast b(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast c(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast c(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    public static Toast d(Context context, CharSequence message, int duration) {
        return make(context, message, duration);
    }

    public static Toast d(Context context, CharSequence message, int duration, boolean withIcon) {
        return make(context, message, duration);
    }

    private static Toast make(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
