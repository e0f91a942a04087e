package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for a dialog library (LovelyDialog, not served): an AlertDialog with the title, message,
 * icon and buttons given; the colours go to the title bar's buttons.
 */
public class LovelyStandardDialog {
    public enum ButtonLayout {HORIZONTAL, VERTICAL}

    private final Context context;
    private final AlertDialog.Builder builder;
    private int buttonsColor;

    /**
     * The button layout is ignored here, so AlertDialog places the buttons itself.
     */
    public LovelyStandardDialog(Context context, ButtonLayout layout) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        buttonsColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        builder.setIcon(iconRes);
        return this;
    }

    public LovelyStandardDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public LovelyStandardDialog setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int text, View.OnClickListener listener) {
        builder.setPositiveButton(text, clicks(listener));
        return this;
    }

    public LovelyStandardDialog setNegativeButton(int text, View.OnClickListener listener) {
        builder.setNegativeButton(text, clicks(listener));
        return this;
    }

    private DialogInterface.OnClickListener clicks(View.OnClickListener listener) {
        // The listener is handed null as its view, unlike LovelyDialog, which passes the button
        // that was clicked.
        return listener == null ? null : (dialog, which) -> listener.onClick(null);
    }

    public AlertDialog show() {
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonsColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonsColor);
        return dialog;
    }
}
