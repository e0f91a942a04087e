/*
 * Converts dp to pixels with the system density; for example, 8 dp at density 2.0 gives 16.
 */
package cn.braretec.bece.helper.swipe;

import android.content.res.Resources;

class DimenUtils {

    static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
