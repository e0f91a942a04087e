package b.a.a.d;

import android.content.res.Resources;

/** Stand-in for the chart library's tools (williamchart, not served), under the alias name the code calls: a(dp) in pixels. */
public class b_2 {
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
