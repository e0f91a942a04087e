package x.how.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

/**
 * Stand-in for a view animation library (ViewAnimator, not served) under the alias name the code
 * calls: animate(views) starts a builder of property animations on them; a built chain is timed
 * with duration, heard with setOnStopListener and started with play.
 */
public class ViewAnim {
    private final AnimatorSet set;

    ViewAnim(AnimatorSet set) {
        this.set = set;
    }

    public static AnimBuilder animate(View... views) {
        return new AnimBuilder(views);
    }

    public ViewAnim duration(long duration) {
        set.setDuration(duration);
        return this;
    }

    public ViewAnim setOnStopListener(OnAnimationStopListener listener) {
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onStop();
            }
        });
        return this;
    }

    public void play() {
        set.start();
    }
}
