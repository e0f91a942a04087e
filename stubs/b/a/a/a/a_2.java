package b.a.a.a;

import android.animation.TimeInterpolator;

/** Stand-in for the chart library's entry animation (williamchart, not served), under the alias name the code calls: a(interpolator), a(end action). */
public class a_2 {
    public TimeInterpolator interpolator;
    public Runnable endAction;

    public a_2 a(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public a_2 a(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }
}
