package x.how.ui.anim;

import android.view.View;

/**
 * Stand-in for a view animation library (ViewAnimator, not served) under the alias name the code
 * calls: animate(views) starts a builder of property animations on them.
 */
public class ViewAnim {
    public static AnimBuilder animate(View... views) {
        return new AnimBuilder(views);
    }
}
