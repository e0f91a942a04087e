package support.dialog.theme;

import android.app.Activity;

/** Stand-in for a dialog theming helper (not served): the given style is applied to the activity's theme, so its dialogs take it. */
public class DialogTheme {
    public static void init(Activity activity) {
    }

    public static void setStyle(Activity activity, int style) {
        activity.getTheme().applyStyle(style, true);
    }
}
