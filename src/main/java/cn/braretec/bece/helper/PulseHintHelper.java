package cn.braretec.bece.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import cn.braretec.bece.view.pulseindicator.layouts.PulsingView;

/**
 * Points the user at a button: the pulsing view around it pulses, and the hint shows above it.
 */
public class PulseHintHelper {

    public static void show(Activity activity, PulsingView pulsingView, View target, String hint) {
        pulsingView.startPulse(3);
        // Posted so the target is laid out and its height is known for the TOP offset. Skipped if
        // the activity is finishing by then.
        target.post(() -> {
            if (!activity.isFinishing()) {
                ConfirmDialogHelper.show(activity, target, hint, Gravity.TOP);
            }
        });
    }
}
