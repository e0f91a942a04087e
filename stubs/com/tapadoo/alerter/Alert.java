package com.tapadoo.alerter;

import android.app.Dialog;

/** Stand-in for the alert banner library's shown alert (Alerter, not served): its on-hide listener hears when it goes. */
public class Alert {
    private final Dialog dialog;

    public Alert(Dialog dialog) {
        this.dialog = dialog;
    }

    public Alert setOnHideListener(OnHideAlertListener onHide) {
        dialog.setOnDismissListener(d -> onHide.onHide());
        return this;
    }
}
