package com.tapadoo.alerter;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the alert banner library (Alerter, not served): an AlertDialog with the title and
 * text, on the given ground, that goes by itself after the duration.
 */
public class Alerter {
    private final Activity activity;
    private String title, text;
    private long duration = 3000;
    private int colorRes;
    private View.OnClickListener listener;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        this.title = title;
        return this;
    }

    public Alerter setText(String text) {
        this.text = text;
        return this;
    }

    public Alerter setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Alert show() {
        // An AlertDialog stands in for Alerter's banner view, which appears at the top of the
        // activity; the background colour goes on the dialog's window.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(text).show();
        if (colorRes != 0) {
            dialog.getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
        if (listener != null) {
            // Only the message text takes the click in this stub, and the click closes the dialog
            // before calling the listener; in Alerter the whole alert takes the click.
            dialog.findViewById(android.R.id.message).setOnClickListener(v -> {
                dialog.dismiss();
                listener.onClick(v);
            });
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing() && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }, duration);
        return new Alert(dialog);
    }
}
