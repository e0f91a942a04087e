package com.db.chart.util;

import android.content.res.Resources;

/** Stand-in for the chart library's tools (williamchart, not served): dp in pixels. */
public class Tools {
    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
