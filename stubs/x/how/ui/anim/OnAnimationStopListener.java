package x.how.ui.anim;

/** Stand-in for the view animation library's listener (not served): onStop when an animation ends. */
public interface OnAnimationStopListener {
    void onStop();
}
