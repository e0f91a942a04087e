package x.how.kit.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Stand-in for the device-kit library under the alias name the code calls. */
public class ScreenUtils {
    /** The screen's width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
