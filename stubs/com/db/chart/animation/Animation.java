package com.db.chart.animation;

import android.animation.TimeInterpolator;

/** Stand-in for the chart library's entry animation (williamchart, not served): its interpolator and end action. */
public class Animation {
    public TimeInterpolator interpolator;
    public Runnable endAction;

    public Animation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public Animation withEndAction(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }
}
