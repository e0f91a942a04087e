package x.how.ui.explosionfield;

import android.app.Activity;
import android.view.View;

/** Stand-in for the explosion effect library (ExplosionField, not served): the view swells and fades away. */
public class ExplosionField {
    /**
     * The activity is ignored; the library overlays it.
     */
    public static ExplosionField attach(Activity activity) {
        return new ExplosionField();
    }

    public void explode(View view) {
        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0).setDuration(300)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)).start();
    }
}
