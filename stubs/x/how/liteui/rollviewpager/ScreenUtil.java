package x.how.liteui.rollviewpager;

import android.content.Context;

/** Stand-in for the view-pager library's helper: dp to pixels. */
public class ScreenUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
