package x.how.liteui.popview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for a view-popping effect library (PopField, not served) under the alias name the code
 * calls: a(activity) attaches it, a(view) removes the view from the screen.
 */
public class PopField {
    public static PopField a(Activity activity) {
        return new PopField();
    }

    public void a(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
