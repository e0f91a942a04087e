package com.tapadoo.alerter;

import android.app.Dialog;

/** Stand-in for the alert banner library's shown alert (Alerter, not served): a(listener) hears when it goes. */
public class Alert {
    private final Dialog dialog;

    public Alert(Dialog dialog) {
        this.dialog = dialog;
    }

    public Alert a(b_2 onHide) {
        dialog.setOnDismissListener(d -> onHide.a());
        return this;
    }
}
