package cn.braretec.bece.view.layoutmanager.swipe;

import android.content.Context;

/**
 * How the card stack looks: how many cards show, and how much each one lower down is shrunk and
 * moved down.
 */
public class SwipeLayoutHelper {
    public static int maxShowCount = 4;
    public static float scaleGap = 0.05f;
    public static int transYGap;

    public static void initConfig(Context context) {
        // transYGap stays 0 until this runs. It is 12 dp in pixels, for example 36 at density 3.
        transYGap = (int) (12 * context.getResources().getDisplayMetrics().density);
    }
}
