package f.a.a;

import android.content.Context;

/** Stand-in for the density helper under the alias name the code calls: a(context, dp) in pixels. */
public class b_2 {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
