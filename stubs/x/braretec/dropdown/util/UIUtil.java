package x.braretec.dropdown.util;

import android.content.Context;

/** Stand-in for the drop-down menu library's helpers (not served): dp in pixels. */
public class UIUtil {
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
