package cn.braretec.bece.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.tapadoo.alerter.Alert;

/**
 * Messages that show for a while and go away by themselves.
 */
public class DialogHelper {

    /**
     * Shows the title and message with the icon, for the given seconds; the alert tells when it goes.
     */
    public static Alert showMessage(Activity activity, String title, String message, int seconds, int icon) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).show();
        // Closes itself on the main thread after seconds * 1000 ms, so 3 gives 3000. A value of 0
        // or less closes it as soon as the queue allows.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Skipped when the dialog is already closed or the activity is finishing.
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }, seconds * 1000L);
        return new Alert(dialog);
    }
}
