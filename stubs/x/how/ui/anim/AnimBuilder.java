package x.how.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the view animation library's builder: property animations on its views, played together. */
public class AnimBuilder {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 300;

    AnimBuilder(View[] views) {
        this.views = views;
    }

    /** Nothing to make ready before the animations are added. */
    public AnimBuilder prepare() {
        return this;
    }

    private AnimBuilder property(String name, float... values) {
        for (View view : views) {
            animators.add(ObjectAnimator.ofFloat(view, name, values));
        }
        return this;
    }

    public AnimBuilder translationY(float... values) {
        return property("translationY", values);
    }

    public AnimBuilder alpha(float... values) {
        return property("alpha", values);
    }

    public AnimBuilder fadeIn() {
        return alpha(0, 1);
    }

    public AnimBuilder fadeOut() {
        return alpha(1, 0);
    }

    public AnimBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimatorSet build() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        return set;
    }
}
