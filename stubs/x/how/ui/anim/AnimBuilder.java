package x.how.ui.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the view animation library's builder: property animations on its views, each
 * builder with its own duration and delay; andAnimate adds a builder for other views to the same
 * chain, and build() plays the whole chain together.
 */
public class AnimBuilder {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    private final List<AnimBuilder> chain;
    private long duration = 300;
    private long startDelay;

    AnimBuilder(View[] views) {
        this(views, new ArrayList<>());
    }

    private AnimBuilder(View[] views, List<AnimBuilder> chain) {
        this.views = views;
        this.chain = chain;
        chain.add(this);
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

    public AnimBuilder scale(float... values) {
        property("scaleX", values);
        return property("scaleY", values);
    }

    public AnimBuilder fadeIn() {
        return alpha(0, 1);
    }

    public AnimBuilder fadeOut() {
        return alpha(1, 0);
    }

    public AnimBuilder bounceIn() {
        alpha(0, 1, 1, 1);
        property("scaleX", 0.3f, 1.05f, 0.9f, 1);
        return property("scaleY", 0.3f, 1.05f, 0.9f, 1);
    }

    public AnimBuilder popIn() {
        alpha(0, 1, 1);
        property("scaleX", 0.4f, 1.1f, 1);
        return property("scaleY", 0.4f, 1.1f, 1);
    }

    public AnimBuilder bounce() {
        return property("translationY", 0, 0, -30, 0, -15, 0, 0);
    }

    /** A short swell and back, to draw the eye. */
    public AnimBuilder highlight() {
        property("scaleX", 1, 1.1f, 1);
        return property("scaleY", 1, 1.1f, 1);
    }

    public AnimBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public AnimBuilder startDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public AnimBuilder andAnimate(View... views) {
        return new AnimBuilder(views, chain);
    }

    public void start() {
        build().start();
    }

    /** The chain as one animation to time and play later. */
    public ViewAnim toAnimator() {
        return new ViewAnim(build());
    }

    public AnimatorSet build() {
        List<Animator> all = new ArrayList<>();
        for (AnimBuilder builder : chain) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(builder.animators);
            set.setDuration(builder.duration);
            set.setStartDelay(builder.startDelay);
            all.add(set);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(all);
        return set;
    }
}
